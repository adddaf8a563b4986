package com.gh.zqzs.common.network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestBuilder subclass whose single-letter overrides forward to named methods. Those call the
 * superclass and cast back, so chains stay GlideRequest.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public RequestBuilder a(RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    public RequestBuilder a(Object object) {
        return loadModel(object);
    }

    @Override
    public RequestBuilder a(String string) {
        return loadString(string);
    }

    @Override
    public RequestBuilder b() {
        return copyRequest();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyRequest();
    }

    /**
     * Package-private, so instances come from this package, such as GlideRequests.asType.
     */
    GlideRequest(Glide glide, RequestManager requestManager,
                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequest<TranscodeType> placeholder(int i) {
        // Only GlideOptions has setPlaceholder, so other option types are first copied into a new
        // GlideOptions. The builder itself is returned, not a copy.
        if (getMutableOptions() instanceof GlideOptions)
            requestOptions = ((GlideOptions) getMutableOptions()).setPlaceholder(i);
        else
            requestOptions = new GlideOptions().applyOptions(requestOptions).setPlaceholder(i);

        return this;
    }

    public GlideRequest<TranscodeType> applyOptions(RequestOptions requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    public GlideRequest<TranscodeType> loadModel(Object object) {
        return (GlideRequest<TranscodeType>) super.a(object);
    }

    public GlideRequest<TranscodeType> loadString(String string) {
        return (GlideRequest<TranscodeType>) super.a(string);
    }

    public GlideRequest<TranscodeType> copyRequest() {
        return (GlideRequest<TranscodeType>) super.b();
    }
}
