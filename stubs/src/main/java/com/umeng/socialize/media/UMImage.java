// Stand-in for the Umeng share SDK (not served): an image to share. No platform client receives
// it, so its content is not kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /** Largest width and height, in px, an image is sent at. */
    public static final float MAX_WIDTH = 768f;
    public static final float MAX_HEIGHT = 1024f;

    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }
}
