/*
 * Lets the ad SDK load remote images through Glide, with each request tied to the target
 * ImageView.
 */
package com.fennovo.jizhang.ad;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennovo.ad.SharkAdImageLoader;

public class GlideImageLoader implements SharkAdImageLoader.ImageLoaderDelegate {

  @Override
  public void load(String url, ImageView imageView) {
    Glide.with(imageView).load(url).into(imageView);
  }
}
