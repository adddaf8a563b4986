/*
 * Binds a Game to a search result row: icon, name, apk size and up to three tags. setGame records
 * a dirty bit and requests a rebind; executeBindings later takes and clears the bits under the
 * lock, reads the game once and pushes its values into the views. The constructor maps the
 * inflated views into fields and calls invalidateAll, so the first pass binds every view even
 * before a game is set.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.Game;
import com.gh.zqzs.data.Tag;

import java.util.List;

public class ItemSearchGameNormalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression. The download button fills slot 7 of the
        // bindings array and executeBindings never touches it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_download, 7);
    }

    private Game game;
    // bit 0: game changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;
    public final ProgressView btnDownload;
    public final ConstraintLayout root;
    public final ImageView icon;
    private final TagView firstTag;
    private final TagView secondTag;
    private final TagView thirdTag;
    public final TextView sizeText;
    public final TextView nameText;

    public ItemSearchGameNormalBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Eight slots: the bound views at 0 to 6 plus the download button at 7.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.btnDownload = (ProgressView) bindings[7];
        this.root = (ConstraintLayout) bindings[0];
        // Each bound view loses the binding marker tag from inflation once it is mapped. The
        // download button keeps its tag.
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.firstTag = (TagView) bindings[3];
        this.firstTag.setTag(null);
        this.secondTag = (TagView) bindings[4];
        this.secondTag.setTag(null);
        this.thirdTag = (TagView) bindings[5];
        this.thirdTag.setTag(null);
        this.sizeText = (TextView) bindings[6];
        this.sizeText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(view);
        // With no game set yet, this first full pass gives every view null.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void setGame(Game game) {
        this.game = game;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Uses the same id that setVariable routes here, then requests the rebind that lets
        // executeBindings pick up the new game.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public Game getGame() {
        return this.game;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this layout has no such variable; a
        // non-Game value under id 2 fails the cast.
        switch (variableId) {
            case 2:
                this.setGame((Game) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // A setGame that lands after this copy sets its bit again and gets another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Tag firstTag = null;
        List<Tag> tagList = null;

        String sizeText = null;
        String name = null;
        String icon = null;

        Tag secondTag = null;
        Tag thirdTag = null;

        Game game = this.game;
        if ((dirtyFlags & 3L) != 0L) {
            // A null game leaves every value null, and null goes to each view below; a null apk
            // still binds icon, name and tags, with size left null.
            if (game != null) {
                List<Tag> tags = game.getTags();
                Apk apk = game.getApk();
                icon = game.getIcon();
                name = game.getName();

                tagList = tags;
                if (apk != null) {
                    sizeText = apk.getSize();
                }
            }
            // getFromList gives null past the end of the list. Note the swapped local names:
            // firstTag holds index 1 and secondTag holds index 0.
            if (tagList != null) {
                firstTag = getFromList(tagList, 1);
                secondTag = getFromList(tagList, 0);
                thirdTag = getFromList(tagList, 2);
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingUtils.loadRoundedImage(this.icon, icon);
            // The views end up in list order; for tags [A, B] the view firstTag shows A, secondTag
            // shows B and thirdTag gets null.
            BindingUtils.bindTag(this.firstTag, secondTag);
            BindingUtils.bindTag(this.secondTag, firstTag);
            BindingUtils.bindTag(this.thirdTag, thirdTag);
            TextViewBindingAdapter.setText(this.sizeText, sizeText);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}
