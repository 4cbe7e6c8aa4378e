/*
 * Provides a Glide bitmap transformation; Glide calls transform with its bitmap pool and target
 * size, and both steps take their output bitmaps from that pool, using the radius stored at
 * construction.
 */
package com.fennovo.jizhang.module.sns.pictureselecter

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Applies TransformationUtils.centerCrop at the output size, then rounds the resulting bitmap's corners by
 * radius pixels.
 */
class RoundedCornersTransformation2 (radius:Int): BitmapTransformation() {
    private var radius:Int = 0
    init{
        this.radius = radius
    }
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The crop runs first so the corners are rounded on the final output rectangle; rounding
        // first would let the crop cut the curves away.
        var bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, bitmap, radius)
    }
}
