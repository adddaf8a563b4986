/*
 * Exposes the root LinearLayout of a history list item and binds no variables. setVariable rejects
 * every id and executeBindings only clears the pending bits, so the caller sets any content on
 * llRoot.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemCleanHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    public final LinearLayout llRoot;

    /**
     * Uses a single slot, the tagged root. Its binding tag is cleared, and then the root is tagged
     * with this binding.
     */
    public ItemCleanHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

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

    /**
     * There is nothing to bind; clearing the bits under the lock only makes hasPendingBindings
     * return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this){
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

}
