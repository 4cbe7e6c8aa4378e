// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): the pages of a picture preview, one picture each; a tap on a page goes to the activity.
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentAdapter extends PagerAdapter {
    protected List<LocalMedia> images;
    protected Context context;
    protected OnCallBackActivity onBackPressed;

    public SimpleFragmentAdapter(List<LocalMedia> images, Context context, OnCallBackActivity onBackPressed) {
        this.images = images == null ? new ArrayList<>() : images;
        this.context = context;
        this.onBackPressed = onBackPressed;
    }

    /** The layout of a page, for subclasses that inflate their own pages; this base builds an ImageView. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LocalMedia media = images.get(position);
        String path = media.isCut() && !media.isCompressed() ? media.getCutPath()
                : media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(container.getContext()).load(path).into(view);
        view.setOnClickListener(v -> {
            if (onBackPressed != null) {
                onBackPressed.onActivityBackPressed();
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnCallBackActivity {
        /** A page was tapped. */
        void onActivityBackPressed();
    }
}
