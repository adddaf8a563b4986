package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.zqzs.data.Game;

/**
 * Every child (divider, container, icon, name) is found by id, so only the root LinearLayout is
 * tag-cleared. No view has a binding expression, and executeBindings only clears the flags.
 */
public class ItemSearchGameLiteOrHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296360, 1);
        // This entry uses R.id.container from the support design library, so the container view in
        // the layout must carry that id.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(2131296410, 3);
        sViewsWithIds.put(2131296586, 4);
    }

    public final RelativeLayout container;
    public final View divider;
    public final ImageView icon;
    public final TextView name;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    private Game mGame;

    public ItemSearchGameLiteOrHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the children at 1–4, as mapped in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[2];
        this.divider = (View) bindings[1];
        this.icon = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setGame(Game game) {
        this.mGame = game;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
