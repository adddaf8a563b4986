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
 * RequestOptions subclass that keeps chained calls typed as GlideOptions. Each single-letter
 * override forwards to a named method, and each named method calls the superclass version and
 * casts the result back.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * The named methods must call super, never this. The override with the same signature calls
     * the named method, so a this-call would recurse forever.
     */
    @Override
    public RequestOptions a() {
        return copyOptions();
    }

    @Override
    public RequestOptions a(float f) {
        return setSizeMultiplier(f);
    }

    @Override
    public RequestOptions a(int i) {
        return setPlaceholder(i);
    }

    @Override
    public RequestOptions a(int i, int i1) {
        return setOverrideSize(i, i1);
    }

    @Override
    public RequestOptions a(Priority priority) {
        return setPriority(priority);
    }

    @Override
    public RequestOptions a(DecodeFormat decodeFormat) {
        return setDecodeFormat(decodeFormat);
    }

    @Override
    public RequestOptions a(Option option, Object o) {
        return setOption(option, o);
    }

    @Override
    public RequestOptions a(Transformation transformation) {
        return setTransformation(transformation);
    }

    @Override
    public RequestOptions a(DownsampleStrategy downsampleStrategy) {
        return setDownsample(downsampleStrategy);
    }

    @Override
    public RequestOptions a(RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public RequestOptions a(boolean b) {
        return setBooleanOption(b);
    }

    @Override
    public RequestOptions a(Transformation[] transformations) {
        return setTransformations(transformations);
    }

    @Override
    public RequestOptions b(Key key) {
        return setSignature(key);
    }

    @Override
    public RequestOptions b(DiskCacheStrategy diskCacheStrategy) {
        return setDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions b(Class aClass) {
        return setResourceClass(aClass);
    }

    @Override
    public RequestOptions b(boolean b) {
        return setFlagOption(b);
    }

    /**
     * Cloning goes through copyOptions, not Object.clone. It cannot throw
     * CloneNotSupportedException despite the declaration, since copyOptions declares no checked
     * exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyOptions();
    }

    @Override
    public RequestOptions d() {
        return copyDontAnimate();
    }

    @Override
    public RequestOptions e() {
        return copyDontTransform();
    }

    @Override
    public RequestOptions f() {
        return copyOnlyRetrieveFromCache();
    }

    @Override
    public RequestOptions g() {
        return copyDisallowHardwareConfig();
    }

    @Override
    public RequestOptions h() {
        return copyOptionalDefault();
    }

    @Override
    public RequestOptions i() {
        return copyOptionalFallback();
    }

    /**
     * Each cast assumes the superclass returns this object or a copy of the same class; any other
     * RequestOptions would throw ClassCastException.
     */
    public final GlideOptions setSizeMultiplier(float f) {
        return (GlideOptions) super.a(f);
    }

    public final GlideOptions setBooleanOption(boolean b) {
        return (GlideOptions) super.a(b);
    }

    public final GlideOptions setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.b(diskCacheStrategy);
    }

    public final GlideOptions setPriority(Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    public final GlideOptions setPlaceholder(int i) {
        return (GlideOptions) super.a(i);
    }

    public final GlideOptions setFlagOption(boolean b) {
        return (GlideOptions) super.b(b);
    }

    public final GlideOptions setOverrideSize(int i, int i1) {
        return (GlideOptions) super.a(i, i1);
    }

    public final GlideOptions setSignature(Key key) {
        return (GlideOptions) super.b(key);
    }

    public final GlideOptions copyOptions() {
        return (GlideOptions) super.a();
    }

    /**
     * The generic form ties the value type to the option; calls through the raw a(Option, Object)
     * override get no such check.
     */
    public final <T> GlideOptions setOption(Option<T> option, T t) {
        return (GlideOptions) super.a(option, t);
    }

    public final GlideOptions setResourceClass(Class<?> aClass) {
        return (GlideOptions) super.b(aClass);
    }

    public final GlideOptions setDecodeFormat(DecodeFormat decodeFormat) {
        return (GlideOptions) super.a(decodeFormat);
    }

    public final GlideOptions setDownsample(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.a(downsampleStrategy);
    }

    public final GlideOptions copyDontAnimate() {
        return (GlideOptions) super.d();
    }

    public final GlideOptions copyDontTransform() {
        return (GlideOptions) super.e();
    }

    public final GlideOptions copyOnlyRetrieveFromCache() {
        return (GlideOptions) super.f();
    }

    public final GlideOptions copyDisallowHardwareConfig() {
        return (GlideOptions) super.g();
    }

    /**
     * Typed to Bitmap transformations; the raw a(Transformation) override accepts any kind.
     */
    public final GlideOptions setTransformation(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @SafeVarargs
    public final GlideOptions setTransformations(Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.a(transformations);
    }

    public final GlideOptions applyOptions(RequestOptions options) {
        return (GlideOptions) super.a(options);
    }

    public final GlideOptions copyOptionalDefault() {
        return (GlideOptions) super.h();
    }

    public final GlideOptions copyOptionalFallback() {
        return (GlideOptions) super.i();
    }
}
