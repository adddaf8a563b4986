/*
 * Shows progress by painting a white rectangle over the unfinished part of the view, inset by a
 * padding, so the background shows only up to the progress point. Progress and padding come from
 * styled attributes at construction, and progress can be changed later. Both layout and
 * setProgress recompute the rectangle and request a redraw.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.gh.zqzs.R

class GradientProgressView @JvmOverloads constructor(
        context: Context,
        var attrs: AttributeSet? = null,
        var defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val progressRect = RectF()
    //0-100
    private var progress = 0f
    private var padding = 0f
    private val paint = Paint()

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.GradientProgressView, defStyleAttr, 0).also {
            progress = it.getFloat(R.styleable.GradientProgressView_progress, 0f)
            // Padding defaults to 1dp when the attribute is absent.
            padding = it.getDimension(R.styleable.GradientProgressView_progress_padding, dpToPx(1))
        }.recycle()
        paint.color = Color.WHITE
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateRect()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(progressRect, paint)
        super.onDraw(canvas)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        updateRect()
    }

    private fun updateRect() {
        // The covered area starts after the filled share of the inner width: width 102, padding 1
        // and progress 50 give a rectangle from 51 to 101.
        val rectWidth = (width - 2 * padding) * (progress / 100)
        progressRect.set(rectWidth + padding, padding, width - padding, height - padding)
        // postInvalidate queues the redraw rather than drawing immediately, for both the layout
        // path and setProgress.
        postInvalidate()
    }

    private fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
    }
}
