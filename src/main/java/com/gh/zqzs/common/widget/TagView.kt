/*
 * Shows a small fixed-style label: 9sp centered text, a bordered background, 15dp height, 4dp side
 * padding and a set text color.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import com.gh.zqzs.R
import com.gh.zqzs.common.util.DisplayUtils

class TagView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the TextView constructor has applied XML attributes, so these settings replace
     * any given in the layout. context!! throws if the view is built with a null context.
     */
    init {
        with(this) {
            textSize = 9f
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.background_tag_border)
            height = DisplayUtils.dpToPx(context, 15f)
            setPadding(DisplayUtils.dpToPx(context, 4f), 0, DisplayUtils.dpToPx(context, 4f), 0)
            setTextColor(ContextCompat.getColor(context!!, R.color.colorDetailText))
        }
    }
}
