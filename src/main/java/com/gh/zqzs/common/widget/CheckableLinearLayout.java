/*
 * Linear layout that is Checkable itself and pushes its checked flag down to its descendants:
 * setChecked stores the flag, refreshes its own drawable state (adding state_checked in
 * onCreateDrawableState), then walks the child tree so nested checkable views match the layout.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked = false;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // There is no change check here, so every call refreshes and repropagates even when the
        // value is unchanged.
        this.checked = checked;
        refreshDrawableState();
        setChildrenChecked(this, checked);
    }

    /**
     * Depth-first walk: each child is set if it is Checkable and searched if it is a ViewGroup, so
     * checkable views at any depth are reached.
     */
    private void setChildrenChecked(ViewGroup viewGroup, boolean checked) {
        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            }
            if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
