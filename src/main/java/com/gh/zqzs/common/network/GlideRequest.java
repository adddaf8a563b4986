/*
 * Glide request builder that keeps every chained call typed as GlideRequest, so its own
 * placeholder method stays reachable after load or apply. Instances are created by
 * GlideRequests.asType. Loading and applying options go through the superclass and are cast back.
 * Placeholder handling converts plain options into GlideOptions first.
 */
package com.gh.zqzs.common.network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestBuilder subclass whose overrides forward to named methods. Those call the
 * superclass and cast back, so chains stay GlideRequest.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public GlideRequest<TranscodeType> apply(RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object object) {
        return loadModel(object);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return loadString(string);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return copyRequest();
    }

    /**
     * Package-private, so only code in this package, such as GlideRequests.asType, constructs
     * requests.
     */
    GlideRequest(Glide glide, RequestManager requestManager,
                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequest<TranscodeType> placeholder(int i) {
        // When the builder already holds GlideOptions the placeholder is set on them directly.
        // Otherwise a fresh GlideOptions copies the current options and then takes the
        // placeholder, and the builder's options field is replaced by it.
        if (getMutableOptions() instanceof GlideOptions)
            requestOptions = ((GlideOptions) getMutableOptions()).setPlaceholder(i);
        else
            requestOptions = new GlideOptions().applyOptions(requestOptions).setPlaceholder(i);

        // Returns the same builder rather than a copy, so the change applies to this request.
        return this;
    }

    public GlideRequest<TranscodeType> applyOptions(RequestOptions requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    public GlideRequest<TranscodeType> loadModel(Object object) {
        return (GlideRequest<TranscodeType>) super.load(object);
    }

    public GlideRequest<TranscodeType> loadString(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    public GlideRequest<TranscodeType> copyRequest() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
