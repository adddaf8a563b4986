package com.gh.zqzs.common.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestManager subclass that hands out GlideRequest builders instead of plain RequestBuilders.
 */
public class GlideRequests extends RequestManager {
    @Override
    public RequestBuilder a(Class resourceType) {
        return asType(resourceType);
    }

    @Override
    public RequestBuilder a(String string) {
        return loadString(string);
    }

    @Override
    public RequestBuilder f() {
        return asBitmap();
    }

    @Override
    public RequestBuilder g() {
        return asDrawable();
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> GlideRequest<ResourceType> asType(Class<ResourceType> resourceType) {
        // Built here rather than by the superclass, so the type is certain; asBitmap, asDrawable
        // and loadString cast the superclass result instead.
        return new GlideRequest<>(glide, this, resourceType, context);
    }

    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.f();
    }

    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.g();
    }

    public GlideRequest<Drawable> loadString(String string) {
        return (GlideRequest<Drawable>) super.a(string);
    }

    @Override
    protected void a(RequestOptions requestOptions) {
        // Options passed on are always GlideOptions; any other kind is first copied into a new
        // one.
        if (requestOptions instanceof GlideOptions) {
            super.a(requestOptions);
        } else {
            super.a(new GlideOptions().applyOptions(requestOptions));
        }
    }
}
