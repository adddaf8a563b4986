/*
 * Glide request options type that the rest of this package keeps as the single options class.
 * GlideRequests.setRequestOptions and GlideRequest.placeholder convert any plain RequestOptions
 * into a GlideOptions through applyOptions, so later calls can cast to it. Callers chain the
 * unprefixed methods; the named final methods hold the actual call to RequestOptions.
 */
package com.gh.zqzs.common.network;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions subclass that keeps chained calls typed as GlideOptions. Each override
 * forwards to a named method, and each named method calls the superclass version and
 * casts the result back.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideOptions sizeMultiplier(float f) {
        return setSizeMultiplier(f);
    }

    @Override
    public GlideOptions placeholder(int i) {
        return setPlaceholder(i);
    }

    /**
     * The two arguments are the target width and height, handed to Glide unchanged.
     */
    @Override
    public GlideOptions override(int i, int i1) {
        return setOverrideSize(i, i1);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return setPriority(priority);
    }

    @Override
    public GlideOptions format(DecodeFormat decodeFormat) {
        return setDecodeFormat(decodeFormat);
    }

    /**
     * The raw Option and Object reach the generic setOption without a compile-time check that the
     * value matches the option's type.
     */
    @Override
    public GlideOptions set(Option option, Object o) {
        return setOption(option, o);
    }

    @Override
    public GlideOptions transform(Transformation transformation) {
        return setTransformation(transformation);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
        return setDownsample(downsampleStrategy);
    }

    /**
     * Merges another options object into this one. The sibling classes use this to turn a plain
     * RequestOptions into a GlideOptions.
     */
    @Override
    public GlideOptions apply(RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public GlideOptions onlyRetrieveFromCache(boolean b) {
        return setOnlyRetrieveFromCache(b);
    }

    /**
     * The array becomes the varargs parameter of setTransformations, so its elements must be
     * Bitmap transformations at run time.
     */
    @Override
    public GlideOptions transforms(Transformation[] transformations) {
        return setTransformations(transformations);
    }

    @Override
    public GlideOptions signature(Key key) {
        return setSignature(key);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return setDiskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Sets the resource class the request decodes to; the class is passed through without checks.
     */
    @Override
    public GlideOptions decode(Class aClass) {
        return setResourceClass(aClass);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean b) {
        return setSkipMemoryCache(b);
    }

    /**
     * Cloning goes through copyOptions, not Object.clone.
     */
    @Override
    public GlideOptions clone() {
        return copyOptions();
    }

    /**
     * The no-argument variants forward to copy-prefixed methods. Whether a new object comes back
     * depends on RequestOptions, not on the prefix.
     */
    @Override
    public GlideOptions dontAnimate() {
        return copyDontAnimate();
    }

    @Override
    public GlideOptions dontTransform() {
        return copyDontTransform();
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return copyOptionalCenterCrop();
    }

    @Override
    public GlideOptions disallowHardwareConfig() {
        return copyDisallowHardwareConfig();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return copyOptionalFitCenter();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return copyOptionalCenterInside();
    }

    /**
     * The named methods are final, so a subclass cannot redirect the forwarding overrides. Each
     * cast holds only while RequestOptions returns this object or a clone of it.
     */
    public final GlideOptions setSizeMultiplier(float f) {
        return (GlideOptions) super.sizeMultiplier(f);
    }

    public final GlideOptions setOnlyRetrieveFromCache(boolean b) {
        return (GlideOptions) super.onlyRetrieveFromCache(b);
    }

    public final GlideOptions setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    public final GlideOptions setPriority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    public final GlideOptions setPlaceholder(int i) {
        return (GlideOptions) super.placeholder(i);
    }

    public final GlideOptions setSkipMemoryCache(boolean b) {
        return (GlideOptions) super.skipMemoryCache(b);
    }

    public final GlideOptions setOverrideSize(int i, int i1) {
        return (GlideOptions) super.override(i, i1);
    }

    public final GlideOptions setSignature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    /**
     * The cast relies on the clone keeping the runtime class GlideOptions.
     */
    public final GlideOptions copyOptions() {
        return (GlideOptions) super.clone();
    }

    /**
     * The generic form ties the value type to the option; calls through the raw set(Option, Object)
     * override get no such check.
     */
    public final <T> GlideOptions setOption(Option<T> option, T t) {
        return (GlideOptions) super.set(option, t);
    }

    public final GlideOptions setResourceClass(Class<?> aClass) {
        return (GlideOptions) super.decode(aClass);
    }

    public final GlideOptions setDecodeFormat(DecodeFormat decodeFormat) {
        return (GlideOptions) super.format(decodeFormat);
    }

    public final GlideOptions setDownsample(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    public final GlideOptions copyDontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    public final GlideOptions copyDontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    public final GlideOptions copyOptionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    public final GlideOptions copyDisallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    /**
     * Typed to Bitmap transformations; the raw transform(Transformation) override accepts any kind.
     */
    public final GlideOptions setTransformation(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @SafeVarargs
    public final GlideOptions setTransformations(Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    /**
     * Options from the argument are layered onto this object; the result is cast back to keep the
     * chain typed.
     */
    public final GlideOptions applyOptions(RequestOptions options) {
        return (GlideOptions) super.apply(options);
    }

    public final GlideOptions copyOptionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    public final GlideOptions copyOptionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }
}
