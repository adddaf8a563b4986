/*
 * Binds a single screenshot URL to an image view inside a LinearLayout root. setScreenshotUrl
 * stores the URL, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the instance lock and, when either bit is set, passes the
 * URL to BindingUtils.loadImage.
 */
package com.gh.zqzs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gh.zqzs.common.util.BindingUtils;

public class ItemScreenshotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView screenshot;
    private final LinearLayout root;
    private long mDirtyFlags = -1;
    private String mScreenshotUrl;

    public ItemScreenshotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: root at 0 and the image at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.screenshot = (ImageView) bindings[1];
        this.screenshot.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1; both bits share the 0x3 mask, so nothing is lost.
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

    public void setScreenshotUrl(String screenshotUrl) {
        this.mScreenshotUrl = screenshotUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Change id 9 matches the case in setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public String getScreenshotUrl() {
        return mScreenshotUrl;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                // A value that is not a String makes this cast throw ClassCastException.
                setScreenshotUrl((String) variable);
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
        String screenshotUrl = mScreenshotUrl;
        // Either the URL bit or the full-rebind bit reloads the image.
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL is not checked, so a null URL reaches loadImage as null.
            BindingUtils.loadImage(this.screenshot, screenshotUrl);
        }
    }

}
