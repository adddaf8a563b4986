/*
 * Binds a Topic's name to a list row's text view. setTopic sets a dirty bit and requests a rebind;
 * executeBindings copies and clears the bits under the lock, then writes the name. The spacer is
 * mapped by id only and is never bound.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.data.Topic;

public class ItemTopicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_spacer, 2);
    }

    private Topic topic;
    // bit 0: topic changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;
    private final RelativeLayout root;
    private final TextView topicNameText;
    public final View topSpacer;

    public ItemTopicBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three slots: root at 0, name text at 1, the spacer at 2.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.topicNameText = (TextView) bindings[1];
        this.topicNameText.setTag(null);
        // Unlike the root and the name text, the spacer keeps its inflation tag because it takes
        // no binding.
        this.topSpacer = (View) bindings[2];
        setRootTag(view);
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

    public void setTopic(Topic topic) {
        this.topic = topic;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies with id 8, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    public Topic getTopic() {
        return this.topic;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a non-Topic value under id 8 fails the cast.
        switch (variableId) {
            case 8:
                this.setTopic((Topic) variable);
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String topicNameText = null;
        Topic topic = this.topic;
        // Either bit triggers the rebind; a null topic leaves the name null, and null is passed to
        // setText.
        if ((dirtyFlags & 3L) != 0L) {
            if (topic != null) {
                topicNameText = topic.getTopicName();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.topicNameText, topicNameText);
        }
    }
}
