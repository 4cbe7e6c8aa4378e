// Stand-in for Banner 1.4 (com.youth.banner, not served): a pager of images that turns to the next one every few seconds once started.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager mViewPager;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // From the last image it scrolls back to the first, while the library pads the pager
            // with an extra page at each end so turning keeps going forward.
            if (mImages.size() > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size());
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows the images and starts turning them. */
    public Banner start() {
        // No indicator dots are drawn and touches don't pause the turning, unlike the library's
        // default circle indicator and touch handling.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mImageLoader != null) mImageLoader.displayImage(getContext(), mImages.get(position), image);
                image.setOnClickListener(v -> {
                    if (mListener != null) mListener.OnBannerClick(position);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(mTurn);
        postDelayed(mTurn, mDelayTime);
        return this;
    }
}
