/*
 * Glide loader for the banner: each picture is cropped to fill its view and then given rounded
 * corners.
 */
package com.fennovo.tradesdk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads home banner pictures with Glide, cropped and with rounded corners.
 */
public class RoundGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Radius is 8dp in pixels, truncated, e.g. density 2.75 gives 22; the crop runs first so
        // the corners round the visible image.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
