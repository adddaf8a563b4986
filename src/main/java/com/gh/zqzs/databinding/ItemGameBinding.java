/*
 * Binds one Game to a list row: the game's icon, name, brief and up to three of its tags are
 * pushed into the row's views. setGame stores the game, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * instance lock. When either bit is set, it reads the game and writes every bound view, so any
 * change redraws the whole row.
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

import com.gh.zqzs.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.data.Game;
import com.gh.zqzs.data.Tag;

import java.util.List;

public class ItemGameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The download button is found by resource id rather than by a binding tag, which is why it
        // is not tag-cleared in the constructor.
        sViewsWithIds.put(R.id.btn_download, 7);
    }

    public final ProgressView btnDownload;
    private final TagView tagFirst;
    private final TagView tagSecond;
    private final TagView tagThird;
    public final TextView brief;
    public final ImageView icon;
    public final TextView name;
    public final RelativeLayout root;
    /**
     * Bit 0x1 means the game changed and bit 0x2 means a full rebind was asked for. The starting
     * -1 is replaced by the constructor's invalidateAll before any pass reads it.
     */
    private long mDirtyFlags = -1;
    private Game mGame;

    public ItemGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 to 6 are the views tagged for binding, and 7 is the
        // download button placed through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnDownload = (ProgressView) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        // The layout's binding tags are only needed by mapBindings, so each bound view's tag is
        // cleared once the view is found.
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.tagFirst = (TagView) bindings[4];
        this.tagFirst.setTag(null);
        this.tagSecond = (TagView) bindings[5];
        this.tagSecond.setTag(null);
        this.tagThird = (TagView) bindings[6];
        this.tagThird.setTag(null);
        this.brief = (TextView) bindings[3];
        this.brief.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the views are filled even before setGame is
        // called; with no game they get null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bit 0x1. Nothing is lost, because
            // executeBindings checks both bits with the same 0x3 mask.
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
        // Raises change id 2, the same id that setVariable routes to this setter.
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
            // Taking and zeroing the flags in one synchronized step means a setGame that arrives
            // during binding sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Game game = mGame;
        String gameBrief = null;
        String gameIcon = null;
        String gameName = null;
        Tag tagFirst = null;
        Tag tagSecond = null;
        Tag tagThird = null;
        List<Tag> gameTags = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (game != null) {
                // read game.tags
                gameTags = game.getTags();
                // read game.brief
                gameBrief = game.getBrief();
                // read game.icon
                gameIcon = game.getIcon();
                // read game.name
                gameName = game.getName();
            }

            // getFromList returns null for an index past the list's end. A game with one tag
            // therefore leaves tagSecond and tagThird null, and bindTag receives null for them.
            if (gameTags != null) {
                // read game.tags.get(1)
                tagSecond = getFromList(gameTags, 1);
                // read game.tags.get(0)
                tagFirst = getFromList(gameTags, 0);
                // read game.tags.get(2)
                tagThird = getFromList(gameTags, 2);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when game is null, so a reused row has its old content replaced by null
            // values.
            BindingUtils.loadRoundedImage(this.icon, gameIcon);
            BindingUtils.bindTag(this.tagFirst, tagFirst);
            BindingUtils.bindTag(this.tagSecond, tagSecond);
            BindingUtils.bindTag(this.tagThird, tagThird);
            TextViewBindingAdapter.setText(this.brief, gameBrief);
            TextViewBindingAdapter.setText(this.name, gameName);
        }
    }

}
