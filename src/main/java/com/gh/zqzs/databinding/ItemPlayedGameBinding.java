/*
 * Binds one Game to a row showing the icon, the name and a version line built from the game's apk
 * version. setGame stores the game, sets bit 0x1 and schedules a rebind, while invalidateAll sets
 * bit 0x2. executeBindings swaps the flags to zero under the instance lock. If either bit is set,
 * it reads the game, then its apk, then the version, and writes all three views together.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.Game;

public class ItemPlayedGameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached through its binding tag; none is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView icon;
    public final TextView name;
    public final TextView version;
    public final RelativeLayout root;
    private long mDirtyFlags = -1;
    private Game mGame;

    public ItemPlayedGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, then icon, name and version at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.version = (TextView) bindings[3];
        this.version.setTag(null);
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
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Change id 2 matches the case in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public Game getGame() {
        return mGame;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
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
        Game game = mGame;
        String versionJavaLangObjectNull = null;
        Apk apk = null;
        String gameIcon = null;
        String gameName = null;
        String versionName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (game != null) {
                // read game.apk
                apk = game.getApk();
                // read game.icon
                gameIcon = game.getIcon();
                // read game.name
                gameName = game.getName();
            }
            // apk is checked on its own because a non-null game can still return no apk; either
            // null leaves versionName null. String.format renders a null argument as the text
            // null, so the version line is still written, with null where the version goes.
            if (apk != null) {
                // read apk.version
                versionName = apk.getVersion();
            }

            // format the current version label with apk.version
            versionJavaLangObjectNull = String.format("\u5f53\u524d\u7248\u672c\uff1a %s", versionName);
        }
        // Both mask checks use 0x3, so any change rewrites the icon, name and version line in one
        // go.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadRoundedImage(this.icon, gameIcon);
            TextViewBindingAdapter.setText(this.name, gameName);
            TextViewBindingAdapter.setText(this.version, versionJavaLangObjectNull);
        }
    }

}
