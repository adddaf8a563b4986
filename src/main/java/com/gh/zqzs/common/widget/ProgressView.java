/*
 * Text view drawn as a rounded outline with a bar that fills from the left, whose label changes
 * color where the bar covers it. onLayout caches the size and builds the gradient shared by
 * outline and fill; setProgress turns a percentage into a pixel edge, and setProgressByPixels
 * resizes the fill rect and shifts the text gradient by how far that edge has passed the text.
 * onDraw applies deferred progress, builds the text gradient once text exists, then draws outline,
 * fill and text in that order.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.gh.zqzs.R;

public class ProgressView extends AppCompatTextView {
    private int width;
    private int height;

    private float progress = 0;
    /**
     * Fraction waiting for a known width; the next onDraw applies it and resets it to 0.
     */
    private float initialProgress;

    private float cornerRadius;
    private float strokeWidth;

    private Matrix shaderMatrix;
    private LinearGradient textShader;
    private LinearGradient backgroundShader;

    /**
     * Set on every setProgressByPixels call; onDraw replays pendingPixels once, when the text
     * shader is first built, because the earlier shift was computed from empty textBounds.
     */
    private boolean progressPending;
    private int pendingPixels;

    private RectF progressRect;
    private RectF backgroundRect;
    private Rect textBounds = new Rect();

    private Paint fillPaint;
    private Paint strokePaint;

    /**
     * 是否以继续下载去计算进度
     */
    private boolean fixedText;

    public ProgressView(Context context) {
        this(context, null, 0);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0);
        cornerRadius = ta.getDimension(R.styleable.ProgressView_progressCornerRadius, 0);
        strokeWidth = ta.getDimension(R.styleable.ProgressView_progressStrokeWidth, dpToPx(3));
        // The attribute is a percentage, so 50 becomes 0.5; anything above 100 is capped at 1 just
        // below.
        initialProgress = ta.getFloat(R.styleable.ProgressView_progress, 0) / 100f;
        fixedText = ta.getBoolean(R.styleable.ProgressView_fixedText, false);
        initialProgress = initialProgress > 1 ? 1 : initialProgress;
        ta.recycle();

        shaderMatrix = new Matrix();
        progressRect = new RectF();
        backgroundRect = new RectF();
        fillPaint = new Paint();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

        float strokeOffset = strokeWidth / 2;

        backgroundShader = getBackgroundShader();

        fillPaint.setShader(backgroundShader);
        strokePaint.setShader(backgroundShader);

        // Insetting by half the stroke keeps the outline, which is drawn centered on the rect
        // edge, inside the view.
        backgroundRect.set(strokeOffset, strokeOffset, width - strokeOffset, height - strokeOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (initialProgress > 0) {
            setProgressByPixels((int) (width * initialProgress));
            initialProgress = 0;
        }

        getPaint().setStyle(Paint.Style.FILL);

        // The text gradient depends on measured text bounds, so it is built on the first draw that
        // has text and then kept.
        if (!TextUtils.isEmpty(getText()) && textShader == null) {
            textShader = getTextShader();
            textShader.setLocalMatrix(shaderMatrix);
            if (progressPending) {
                setProgressByPixels(pendingPixels);
                progressPending = false;
            }
        }

        getPaint().setShader(textShader);

        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, strokePaint);
        canvas.drawRect(progressRect, fillPaint);

        super.onDraw(canvas);
    }

    private LinearGradient getTextShader() {
        // Measuring the fixed label keeps the gradient geometry the same whatever text is shown.
        if (fixedText) {
            getPaint().getTextBounds("继续下载", 0, "继续下载".length(), textBounds);
            // The gradient runs from a little left of the text (stroke width plus a ninth of the
            // text width) to its right edge; CLAMP keeps everything left of the start white, so
            // shifting it right whitens the label up to the bar edge.
            return new LinearGradient(width / 2 - textBounds.width() / 2 - strokeWidth -
                    textBounds.width() / 9, 0, width / 2 + textBounds.width() / 2,
                    0, new int[]{Color.WHITE, Color.WHITE, Color.parseColor("#5386ff"),
                    Color.parseColor("#6252ff")}, new float[]{0, 0.01f, 0.03f, 1.0f},
                    Shader.TileMode.CLAMP);
        }

        getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
        return new LinearGradient(width / 2 - textBounds.width() / 2 - strokeWidth -
                textBounds.width() / 9, 0, width / 2 + textBounds.width() / 2,
                0, new int[]{Color.WHITE, Color.WHITE, Color.parseColor("#5386ff"),
                Color.parseColor("#6252ff")}, new float[]{0, 0.1f, 0.13f, 1.0f},
                Shader.TileMode.CLAMP);
    }

    private LinearGradient getBackgroundShader() {
        return new LinearGradient(0, 0, width, 0, Color.parseColor("#5386ff"),
                Color.parseColor("#6252ff"), Shader.TileMode.CLAMP);
    }

    public void setProgress(float progress) {
        progress = progress / 100f;

        // Before layout width is 0, so the fraction is kept for onDraw instead of being turned
        // into pixels.
        if (width == 0) {
            initialProgress = progress;
        } else {
            this.progress = progress;
            setProgressByPixels((int) (width * this.progress));
            postInvalidate();
        }
    }

    private void setProgressByPixels(int pixels) {
        updateProgressRect(pixels);
        progressPending = true;
        pendingPixels = pixels;

        // Shift the text gradient once the progress edge reaches the text
        if (fixedText) {
            // Example: width 300 and text 90 px wide give text start 105 and threshold 95 (integer
            // division), so a 150 px edge shifts the gradient 55 px right.
            if (pixels >= width / 2 - textBounds.width() / 2 - textBounds.width() / 9) {
                shaderMatrix.setTranslate(pixels - (width / 2 - textBounds.width() / 2 -
                        textBounds.width() / 9), 0);
            } else {
                shaderMatrix.setTranslate(0, 0);
            }
        } else {
            // Here the threshold is the text start itself: 105 in the same example, giving a 45 px
            // shift at 150 px.
            if (pixels >= width / 2 - textBounds.width() / 2) {
                shaderMatrix.setTranslate(pixels - (width / 2 - textBounds.width() / 2), 0);
            } else {
                shaderMatrix.setTranslate(0, 0);
            }
        }

        if (textShader != null) {
            textShader.setLocalMatrix(shaderMatrix);
        }
    }

    private void updateProgressRect(float right) {
        // The fill is inset by the full stroke width at top, bottom and left, and its right edge
        // stops one stroke width short of the pixel edge.
        progressRect.set(strokeWidth, strokeWidth, (int) right - strokeWidth, height - strokeWidth);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
