/*
 * Stand-in for com.asksira:loopingviewpager (not served by any registry): a pager adapter whose pages loop.
 * With isInfinite and more than one item it adds a copy of the last item before the first and of the first
 * after the last, so LoopingViewPager can jump between the copies and the real pages unseen.
 */
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected ArrayList<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    public void setItemList(ArrayList<T> itemList) {
        this.itemList = itemList;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /** True when the pages carry the two extra copies at the ends. */
    boolean loops() {
        return isInfinite && getListCount() > 1;
    }

    /** The item shown at a pager position. */
    public int getListPosition(int position) {
        if (!loops()) return position;
        if (position == 0) return getListCount() - 1;
        if (position == getListCount() + 1) return 0;
        return position - 1;
    }

    @Override
    public int getCount() {
        return loops() ? getListCount() + 2 : getListCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
