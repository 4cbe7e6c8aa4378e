package com.fennovo.ad;

import android.widget.ImageView;

/**
 * Image loading of the ad views, done by the app's image library.
 */
public class SharkAdImageLoader {

    public interface ImageLoaderDelegate {
        void load(String url, ImageView imageView);
    }
}
