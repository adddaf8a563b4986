/*
 * Paints a TextView's text with a horizontal two-color gradient stretched across the full view
 * width. The gradient is rebuilt on every layout so it follows width changes, and onDraw only
 * installs it on the paint.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView

class GradientTextView @JvmOverloads constructor(context: Context?,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) : TextView(context, attrs, defStyle) {

    /**
     * Assigned in onLayout, so a draw before the first layout would throw because this lateinit
     * field is still unset.
     */
    private lateinit var mTextGradient: LinearGradient

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mTextGradient = LinearGradient(0f,
                0f,
                (width).toFloat(),
                0f,
                Color.parseColor("#5386ff"),
                Color.parseColor("#6252ff"),
                Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas?) {
        paint.shader = mTextGradient
        super.onDraw(canvas)
    }
}
