package com.gh.zqzs.common.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Spacing around list items, in pixels. The first item gets the top and left spacing only with
 * firstEdgeEnabled; startEndEdgeHidden drops the left and right spacing; notDecorateLastItem leaves
 * the last item bare; paddingBottom puts a divider of dividerSize below each item.
 */
class SpacingItemDecoration(
        private val firstEdgeEnabled: Boolean = false,
        private val startEndEdgeHidden: Boolean = false,
        private val notDecorateLastItem: Boolean = false,
        private val left: Int = 0,
        private val top: Int = 0,
        private val right: Int = 0,
        private val bottom: Int = 0,
        private val paddingBottom: Boolean = false,
        private val dividerSize: Int = 0) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (notDecorateLastItem && position == count - 1) return
        val first = position == 0
        outRect.left = if (startEndEdgeHidden || (first && !firstEdgeEnabled)) 0 else left
        outRect.right = if (startEndEdgeHidden) 0 else right
        outRect.top = if (first && !firstEdgeEnabled) 0 else top
        outRect.bottom = bottom + if (paddingBottom) dividerSize else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!paddingBottom || dividerSize <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val dividerTop = child.bottom + bottom
            c.drawRect(child.left.toFloat(), dividerTop.toFloat(), child.right.toFloat(),
                    (dividerTop + dividerSize).toFloat(), dividerPaint)
        }
    }
}
