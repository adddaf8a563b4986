/*
 * Takes the full width the parent offers and a height equal to the system status bar, so placing
 * it in a layout reserves that space.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.gh.zqzs.common.util.DisplayUtils

class StatusBarView @JvmOverloads constructor(context: Context?,
                                              attrs: AttributeSet? = null,
                                              defStyle: Int = 0) : View(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // Before KitKat the view collapses to zero height. From KitKat on, it uses what
        // DisplayUtils.getStatusBarHeight returns.
        val height = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            0
        } else {
            DisplayUtils.getStatusBarHeight(resources)
        }
        setMeasuredDimension(width, height)
    }
}
