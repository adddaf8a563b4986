/*
 * Draws a CheckedTextView's text with a horizontal two-color gradient while it is checked or
 * pressed, and in the plain text color otherwise. onDraw sets or clears the paint's shader just
 * before the normal text drawing runs. The gradient is built lazily and then kept in a field.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.CheckedTextView

class GradientCheckTextView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : CheckedTextView(context, attrs, defStyle) {

    /**
     * Null until the first checked or pressed draw with non-empty text; after that it is reused on
     * every later draw.
     */
    private var gradient: LinearGradient? = null
    private val textBounds = Rect()

    override fun onDraw(canvas: Canvas?) {
        if (isChecked || isPressed) {
            if (!TextUtils.isEmpty(text.toString()) && gradient == null) {
                gradient = getTextShader()
            }
            paint.shader = gradient
        } else {
            paint.shader = null
        }
        super.onDraw(canvas)
    }

    private fun getTextShader(): LinearGradient {
        text.toString().let {
            paint.getTextBounds(it, 0, it.length, textBounds)
        }
        // Spans the measured text width, centered on the view using integer halves: width 200 and
        // text width 80 give x from 60 to 140. CLAMP holds the end colors beyond that range.
        return LinearGradient((width / 2 - textBounds.width() / 2).toFloat(),
                0f,
                (width / 2 + textBounds.width() / 2).toFloat(),
                0f,
                Color.parseColor("#5386ff"),
                Color.parseColor("#6252ff"),
                Shader.TileMode.CLAMP)
    }

}
