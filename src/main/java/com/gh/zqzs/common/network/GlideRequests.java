/*
 * Glide request manager that hands out GlideRequest builders instead of plain ones. Typed requests
 * come from as(), which delegates to asType to build a GlideRequest tied to this manager.
 * asBitmap, asDrawable and load cast the superclass result on the assumption that it was built
 * through that override. setRequestOptions ensures the stored default options are always
 * GlideOptions, which GlideRequest.placeholder checks for.
 */
package com.gh.zqzs.common.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceType) {
        return asType(resourceType);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return loadString(string);
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> GlideRequest<ResourceType> asType(Class<ResourceType> resourceType) {
        // Passes this manager as the owner, so the request follows this manager's lifecycle.
        return new GlideRequest<>(glide, this, resourceType, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    public GlideRequest<Drawable> loadString(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Plain RequestOptions are copied into a new GlideOptions, so the stored options are
        // always of that type. Options that are already GlideOptions pass through unwrapped.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(requestOptions));
        }
    }
}
