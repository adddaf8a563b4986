/*
 * Binds a download entry's icon and display name into a download list item. setEntity stores the
 * entity, raises bit 0 and schedules a rebind, and executeBindings then loads the rounded icon and
 * sets the name. The status button, version, progress bar, status and percentage views are public
 * and are never written here, so the caller updates them as the download changes.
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
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.GradientProgressView;
import com.gh.zqzs.common.widget.ProgressView;

public class ItemDownloadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    public final ProgressView btnStatus;
    public final RelativeLayout container;
    public final ImageView ivIcon;
    public final GradientProgressView progressView;
    public final TextView tvName;
    public final TextView tvPercentage;
    public final TextView tvStatus;
    public final TextView tvVersion;
    private DownloadEntity entity;

    public ItemDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: slots 0–2 are tagged (container, icon and name) and slots 3–7 are found by
        // id through the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnStatus = (ProgressView)bindings[3];
        this.container = (RelativeLayout)bindings[0];
        this.container.setTag(null);
        this.ivIcon = (ImageView)bindings[1];
        this.ivIcon.setTag(null);
        this.progressView = (GradientProgressView)bindings[5];
        this.tvName = (TextView)bindings[2];
        this.tvName.setTag(null);
        this.tvPercentage = (TextView)bindings[7];
        this.tvStatus = (TextView)bindings[6];
        this.tvVersion = (TextView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 1 alone makes the next pass bind the entity's fields.
     */
    public void invalidateAll() {
        synchronized(this){
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Stores the entity first, then raises bit 0, reports property id 1 and requests the rebind.
     */
    public void setEntity(DownloadEntity entity) {
        this.entity = entity;
        synchronized(this){
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public DownloadEntity getEntity() {
        return this.entity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted; any other id returns false.
        switch(variableId) {
            case 1:
                this.setEntity((DownloadEntity)variable);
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
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DownloadEntity entity = this.entity;
        // bit 0: entity, bit 1: full rebind
        long entityFlags = dirtyFlags & 3L;
        String displayName = null;
        String icon = null;
        // With a null entity, both values stay null. The icon loader and the name setter are still
        // called, with null, and are not skipped.
        if(entityFlags != 0L && entity != null) {
            displayName = entity.getDisplayName();
            icon = entity.getIcon();
        }

        if(entityFlags != 0L) {
            BindingUtils.loadRoundedImage(this.ivIcon, icon);
            TextViewBindingAdapter.setText(this.tvName, displayName);
        }

    }

    static {
        // Slots 3–7 (status button, version, progress, status, percentage) are found by id and bind
        // nothing.
        sViewsWithIds.put(R.id.btn_status, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.tv_percentage, 7);
    }
}
