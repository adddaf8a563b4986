/*
 * ViewPager whose touch paging can be switched off: the scrollable flag, read from the scrollable
 * XML attribute or set through setScrollable, gates both touch interception and touch handling.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gh.zqzs.R;

public class ControllableViewPager extends ViewPager {
    private boolean scrollable;

    public ControllableViewPager(Context context) {
        // Null attrs leave every styled attribute at its default, so this constructor starts with
        // scrolling enabled.
        this(context, null);
    }

    public ControllableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ControllableViewPager, 0, 0);
        // Scrolling stays enabled when the attribute is absent.
        scrollable = ta.getBoolean(R.styleable.ControllableViewPager_scrollable, true);
        ta.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrollable false the pager neither intercepts nor consumes touches, so swipes pass
        // to its children and pages change only from code.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
