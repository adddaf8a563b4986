/*
 * Binds a recommendation card with three variables: a topic whose name is the title, and two
 * games, each shown by its horizontal image, name and first tag. Each setter sets its own dirty
 * bit (game 0x1, topic 0x2, topicGame 0x4), and invalidateAll sets 0x8. executeBindings tests
 * three masks, each pairing one variable's bit with 0x8. A change to one variable therefore
 * rewrites only that variable's views, while a full rebind rewrites all of them.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.GradientTextView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.data.Game;
import com.gh.zqzs.data.Tag;
import com.gh.zqzs.data.Topic;

import java.util.List;

public class ItemRecomendTopicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The switch label and the two containers (indices 8–10) are found by id and are not
        // tag-cleared.
        sViewsWithIds.put(R.id.tv_switch, 8);
        sViewsWithIds.put(R.id.left_container, 9);
        sViewsWithIds.put(R.id.right_container, 10);
    }

    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final GradientTextView tvSwitch;
    private final LinearLayout root;
    private final TextView topicTitle;
    private final ImageView gameIcon;
    private final TextView gameName;
    private final TagView gameTag;
    private final ImageView topicGameIcon;
    private final TextView topicGameName;
    private final TagView topicGameTag;
    private Game mGame;
    private Topic mTopic;
    private Game mTopicGame;
    /**
     * Starts as -1, but the constructor's invalidateAll sets it to 0x8 before any pass reads it.
     */
    private long mDirtyFlags = -1;

    public ItemRecomendTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: root at 0, title at 1, game views at 2 to 4, topic-game views at 5 to 7,
        // and the three id-mapped views at 8 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.leftContainer = (LinearLayout) bindings[9];
        this.rightContainer = (LinearLayout) bindings[10];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.topicTitle = (TextView) bindings[1];
        this.topicTitle.setTag(null);
        this.gameIcon = (ImageView) bindings[2];
        this.gameIcon.setTag(null);
        this.gameName = (TextView) bindings[3];
        this.gameName.setTag(null);
        this.gameTag = (TagView) bindings[4];
        this.gameTag.setTag(null);
        this.topicGameIcon = (ImageView) bindings[5];
        this.topicGameIcon.setTag(null);
        this.topicGameName = (TextView) bindings[6];
        this.topicGameName.setTag(null);
        this.topicGameTag = (TagView) bindings[7];
        this.topicGameTag.setTag(null);
        this.tvSwitch = (GradientTextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies outside the three variable bits and is part of every mask, so this one bit
            // forces all views to refresh.
            mDirtyFlags = 0x8L;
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
        // The variable ids are 4 for game, 8 for topic and 7 for topicGame. Each setter raises its
        // own id, and setVariable routes the same three.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public Game getGame() {
        return mGame;
    }

    public void setTopic(Topic topic) {
        this.mTopic = topic;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public Topic getTopic() {
        return mTopic;
    }

    public void setTopicGame(Game topicGame) {
        this.mTopicGame = topicGame;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public Game getTopicGame() {
        return mTopicGame;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setGame((Game) variable);
                return true;
            case 8:
                setTopic((Topic) variable);
                return true;
            case 7:
                setTopicGame((Game) variable);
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
        Topic topic = mTopic;
        Game topicGame = mTopicGame;
        String topicTopicName = null;
        List<Tag> gameTag = null;
        Tag gameTagItem = null;
        String gameHorizontalImage = null;
        String gameName = null;
        List<Tag> topicGameTags = null;
        String topicGameHorizontalImage = null;
        String topicGameName = null;
        Tag topicGameTagItem = null;

        // 0x9 is game bit 0x1 plus the full-rebind bit 0x8. Example: after setTopic alone the
        // flags are 0x2, so 0x2 & 0x9 and 0x2 & 0xc are both 0 and only the branch under mask 0xa
        // runs.
        if ((dirtyFlags & 0x9L) != 0) {
            if (game != null) {
                // read game.tags
                gameTag = game.getTags();
                // read game.horizontalImage
                gameHorizontalImage = game.getHorizontalImage();
                // read game.name
                gameName = game.getName();
            }

            // Only the first tag is shown. getFromList yields null for an empty list, and bindTag
            // then receives null.
            if (gameTag != null) {
                // read game.tags.get(0)
                gameTagItem = getFromList(gameTag, 0);
            }
        }
        // 0xa is topic bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            if (topic != null) {
                // read topic.topicName
                topicTopicName = topic.getTopicName();
            }
        }
        // 0xc is topicGame bit 0x4 plus 0x8; a null topicGame or tag list is handled the same way
        // as for game.
        if ((dirtyFlags & 0xcL) != 0) {
            if (topicGame != null) {
                // read topicGame.name
                topicGameName = topicGame.getName();
                // read topicGame.horizontalImage
                topicGameHorizontalImage = topicGame.getHorizontalImage();
                // read topicGame.tags
                topicGameTags = topicGame.getTags();
            }

            if (topicGameTags != null) {
                // read topicGame.tags.get(0)
                topicGameTagItem = getFromList(topicGameTags, 0);
            }
        }
        // Each view is written only under the mask that loaded its value, so a view whose variable
        // did not change keeps its current content.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.topicTitle, topicTopicName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both game cards use loadImage with the horizontal image, not loadRoundedImage with
            // the icon.
            BindingUtils.loadImage(this.gameIcon, gameHorizontalImage);
            TextViewBindingAdapter.setText(this.gameName, gameName);
            BindingUtils.bindTag(this.gameTag, gameTagItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingUtils.loadImage(this.topicGameIcon, topicGameHorizontalImage);
            TextViewBindingAdapter.setText(this.topicGameName, topicGameName);
            BindingUtils.bindTag(this.topicGameTag, topicGameTagItem);
        }
    }

}
