/*
 * Draws a loading indicator: a gradient-stroked circle on the left that spins continuously, and a
 * gradient label to its right whose trailing dots cycle from one to three. A ValueAnimator started
 * in the constructor drives both. Its update listener stores the angle and invalidates, and its
 * repeat listener advances the dots. onMeasure sizes the view to its own content, onLayout fixes
 * the centre and the text shader, and onDraw paints the spinner, then the text. The animation
 * stops on detach or when hidden through setLoadingVisible, and restarts only when shown again.
 */
package com.gh.zqzs.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.gh.zqzs.common.util.DisplayUtils

class LoadingView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Current spinner angle in degrees, 0 to 360, written by the animator's update listener.
     */
    private var rotation = 0f

    private lateinit var mTextGradient: LinearGradient

    private val radius: Int = DisplayUtils.dpToPx(context, 7f)
    private val textSize: Float = DisplayUtils.dpToPx(context, 14f).toFloat()
    private val gap: Float = DisplayUtils.dpToPx(context, 10f).toFloat()
    private val strokeWidth: Float = DisplayUtils.dpToPx(context, 1.5f).toFloat()

    private var centerX = 0
    private var centerY = 0

    private val textPaint = Paint()
    private val circlePaint = Paint()

    private val textBounds = Rect()

    /**
     * Uses fixed coordinates near the circle's left side. Because drawSpinner rotates the canvas,
     * the gradient turns with the circle and makes the rotation visible.
     */
    private val circleShader = LinearGradient(radius + 5f, 2 * strokeWidth - 5,
            5f, 15f,
            Color.parseColor("#5386ff"),
            Color.parseColor("#6252ff"),
            Shader.TileMode.CLAMP)

    /**
     * Text actually drawn: the label plus one to three dots, rewritten by the animator listener.
     */
    private var animatedText = ""

    /**
     * Read when measuring and each time the dots restart.
     */
    var text = "加载中"

    private var animator: ValueAnimator

    init {
        with(textPaint) {
            textSize = this@LoadingView.textSize
            isAntiAlias = true
            color = Color.BLACK
        }

        circlePaint.let {
            it.isAntiAlias = true
            it.color = Color.BLACK
            it.style = Paint.Style.STROKE
            it.strokeWidth = strokeWidth
        }

        // One full turn every 500 ms, repeated forever. The repeat callback fires once per turn,
        // so the dots change twice a second.
        animator = ValueAnimator.ofFloat(0F, 360F)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.duration = 500
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                // Cycles the trailing dots: "text." -> "text.." -> "text..." -> "text."
                if (animatedText.contentEquals("$text.") || animatedText.contentEquals("$text..")) {
                    animatedText += "."
                } else {
                    animatedText = "$text."
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                animatedText = "$text."
            }
        })
        animator.addUpdateListener {
            val r = it.animatedValue as Float
            rotation = r
            invalidate()
        }
        animator.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures the label with four dots, so the width covers the longest animated text without
        // re-measuring.
        textPaint.getTextBounds("$text....", 0, "$text....".length, textBounds)
        // The size ignores the parent's specs: the label plus the circle's diameter, both strokes
        // and the gap. For example, text 100px, radius 14px, stroke 3px and gap 20px give 154 by
        // 34.
        setMeasuredDimension((textBounds.width() + 2 * radius + strokeWidth * 2 + gap).toInt(),
                (2 * radius + strokeWidth * 2).toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = (right - left) / 2
        centerY = (bottom - top) / 2

        // Runs from 40px past the text's start x to 40px before the right edge, and from the
        // bottom up to the top, so the colors shift diagonally across the text.
        mTextGradient = LinearGradient(gap + 2 * radius + 2 * strokeWidth + 40,
                height.toFloat(),
                width.toFloat() - 40,
                0f,
                Color.parseColor("#5386ff"),
                Color.parseColor("#6252ff"),
                Shader.TileMode.CLAMP)

        textPaint.shader = mTextGradient
        circlePaint.shader = circleShader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSpinner(canvas)
        drawText(canvas)
    }

    private fun drawSpinner(canvas: Canvas) {
        canvas.save()
        // Rotates around the circle's own centre, which sits the radius plus one stroke width from
        // the left edge.
        canvas.rotate(rotation, radius + strokeWidth, centerY.toFloat())
        canvas.drawCircle(radius + strokeWidth, centerY.toFloat(), radius.toFloat(), circlePaint)
        canvas.restore()
    }

    private fun drawText(canvas: Canvas) {
        // A baseline at centerY minus half of descent plus ascent centers the glyphs vertically.
        // The x position starts just past the spinner and the gap.
        canvas.drawText(animatedText,
                2 * radius + gap + 2 * strokeWidth,
                centerY - (textPaint.descent() + textPaint.ascent()) / 2,
                textPaint)
    }

    private fun show() {
        visibility = View.VISIBLE
        animator.start()
    }

    private fun hide() {
        visibility = View.GONE
        animator.cancel()
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Cancelling stops the infinite animator from invalidating a detached view. Reattaching does
     * not restart it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }
}
