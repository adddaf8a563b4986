/*
 * Exposes the views of a list footer: its root layout, a loading-more progress bar and a footer
 * text view. It declares no variables, so setVariable returns false for every id and
 * executeBindings only clears the pending bits. The caller shows the spinner or changes the text
 * through the public fields.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.zqzs.R;

public class ItemFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    public final RelativeLayout rlRoot;
    public final ProgressBar pgLoadingMore;
    public final TextView tvFooter;

    /**
     * Three slots: the tagged root at 0, and the progress bar and text at 1 and 2, which are found
     * by id through sViewsWithIds.
     */
    public ItemFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rlRoot = (RelativeLayout)bindings[0];
        this.rlRoot.setTag(null);
        this.pgLoadingMore = (ProgressBar)bindings[1];
        this.tvFooter = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the single full-rebind bit. With nothing bound, the pass only resets it.
     */
    public void invalidateAll() {
        synchronized(this){
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this){
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    static {
        // Slots 1 and 2 must match the casts to ProgressBar and TextView in the constructor.
        sViewsWithIds.put(R.id.pg_loading_more, 1);
        sViewsWithIds.put(R.id.tv_footer, 2);
    }
}
