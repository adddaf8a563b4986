/*
 * Sets app-wide Glide defaults: each request decodes to RGB_565, keeps both source and transformed
 * images in the disk cache, center-crops, and cross-fades Drawables in.
 */
package com.gh.zqzs.common.network

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.MemoryCacheAdapter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class GlideAppModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)

        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so a 1000x1000 image needs
        // about 2 MB rather than 4 MB.
        val requestOptions = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()

        // The disk cache prefers external cache storage, and MemoryCacheAdapter keeps no in-memory
        // cache.
        builder.setDefaultRequestOptions(requestOptions)
                .setDefaultTransitionOptions(Drawable::class.java, DrawableTransitionOptions.withCrossFade())
                .setDiskCache(ExternalPreferredCacheDiskCacheFactory(context))
                .setMemoryCache(MemoryCacheAdapter())
    }
}
