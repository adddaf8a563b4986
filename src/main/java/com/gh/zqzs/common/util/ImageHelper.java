/*
 * Loads images from a URL into an ImageView through GlideApp. The loads are plain, with a
 * placeholder resource, or centre-cropped with rounded corners. Each call starts a new request
 * bound to the given context.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gh.zqzs.common.network.GlideApp;

public class ImageHelper {
    public static void load(Context context, String url, ImageView target) {
        GlideApp.with(context)
                .loadString(url)
                .into(target);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView target,
                                           int resourceId) {
        GlideApp.with(context)
                .loadString(url)
                .placeholder(resourceId)
                .into(target);
    }

    public static void loadRounded(Context context, String url, ImageView target,
                                   int radius) {
        // Centre-crop runs before the rounding so the image fills the target before its corners
        // are cut. Reversing the order would round the corners of the uncropped bitmap.
        RequestOptions options = new RequestOptions().transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(radius)});
        GlideApp.with(context)
                .loadString(url)
                .applyOptions(options)
                .into(target);
    }
}
