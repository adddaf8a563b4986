/*
 * Holds the four child views of a search row and a Game variable. setGame only stores the value:
 * it sets no dirty bit and requests no rebind. Nothing in the binding reads the stored game back
 * except getGame, so no binding pass writes divider, container, ivIcon or tvTitle.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.data.Game;

/**
 * Every child (divider, container, ivIcon, tvTitle) is found by id, so only the root LinearLayout
 * is tag-cleared. No view has a binding expression, and executeBindings only clears the flags.
 */
public class ItemSearchGameLiteOrHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public final RelativeLayout container;
    public final View divider;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    private Game mGame;

    public ItemSearchGameLiteOrHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0 and the four id-mapped views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[2];
        this.divider = (View) bindings[1];
        this.ivIcon = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only keeps hasPendingBindings true until the next pass; no view depends on
            // it.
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
        // Unlike the other setters, this one calls neither notifyPropertyChanged nor
        // requestRebind, so setting a game schedules nothing.
        this.mGame = game;
    }

    public Game getGame() {
        return mGame;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 2, as in ItemGameBinding, routes to setGame.
            case 2:
                setGame((Game) variable);
                return true;
        }
        return false;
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
