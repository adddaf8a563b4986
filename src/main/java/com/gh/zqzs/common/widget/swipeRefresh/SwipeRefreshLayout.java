/*
 * Support-library pull-to-refresh layout whose spinner uses the app's accent colour resource; the
 * one-argument constructor delegates to the two-argument one.
 */
package com.gh.zqzs.common.widget.swipeRefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh container, in the app's accent colour.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(com.gh.zqzs.R.color.colorAccent);
    }
}
