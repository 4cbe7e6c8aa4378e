/*
 * Shows one image in a frame layout. The image is shown through a BigImageView, with an optional
 * front (preview) view and an optional progress indicator stacked on top. loadImage tags the view
 * with the requested uri and installs a loader callback. The callback sends progress and end
 * events into handleProgress and onLoadError only while that tag still matches, so stale loads are
 * ignored. Showing the indicator is deferred by a main-thread Runnable that later events cancel.
 * updateFrontViewLayout sizes the front view to match the decoded image's on-screen height.
 */
package indi.liyi.viewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.BigImageView;

import indi.liyi.viewer.progress.ProgressIndicator;
import indi.liyi.viewer.scimgv.PhotoView;

public class ImageDrawee extends FrameLayout {
    /**
     * Created in initView but never added as a child; the scale getters and setters read and write
     * its limits only.
     */
    private PhotoView photoView;
    private BigImageView bigImageView;

    /**
     * Supplies the progress view and receives progress updates; while it or progressView is null,
     * handleProgress and onLoadError do nothing.
     */
    private ProgressIndicator progressUi;
    private View progressView;
    /**
     * Value returned by bindView for progressView, passed back unchanged on every onProgress call.
     */
    private Object progressTag;

    // 预览图
    @Nullable
    private View imageFrontView;

    /**
     * Both flags are set only from outside through their setters, and isReady needs both to be
     * true.
     */
    private boolean imageLoaded = false;
    private boolean animPlayed = false;

    /**
     * 是否以Bitmap方式显示图片
     */
    private boolean useBitmap = false;

    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whichever thread
     * reported progress.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The most recent delayed show, kept so that a newer start, a completion or an error can
     * cancel it before it runs.
     */
    private Runnable pendingShow;

    public ImageDrawee(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        photoView = new PhotoView(getContext());

        bigImageView = new BigImageView(getContext());
        bigImageView.setImageViewFactory(new com.github.piasy.biv.view.ImageViewFactory());
        bigImageView.setOptimizeDisplay(false);
        bigImageView.setFailureImage(getResources().getDrawable(R.drawable.img_error_ic));
        addView(bigImageView);
    }

    public void hideFrontView(){
        if(imageFrontView!= null){
            imageFrontView.setVisibility(View.GONE);
        }
    }

    /**
     * 当图片加载中的回调
     */
    public void handleProgress(float progress) {
        if (progressUi != null && progressView != null) {
            Log.e("viewer_dev", "handleProgress progress=" + progress);
            // Exact float comparisons: only 0 schedules the show and only 100 hides it. Values in
            // between change nothing here and only reach onProgress below.
            if (progress == 0) {
                if (pendingShow != null) {
                    mainHandler.removeCallbacks(pendingShow);
                }
                pendingShow = new Runnable() {
                    @Override
                    public void run() {
                        progressUi.showProgress(progressView);
                    }
                };
                // The 200 ms delay means a load that reaches 100 within 200 ms removes this
                // Runnable first, so the indicator never appears.
                mainHandler.postDelayed(pendingShow, 200);
            } else if (progress == 100) {
                if (pendingShow != null) {
                    mainHandler.removeCallbacks(pendingShow);
                }
                pendingShow = null;
                progressUi.hideProgress(progressView);
            }
            // Runs for every value, including 0 and 100, after the show or hide decision.
            progressUi.onProgress(progress, progressTag);
        }
    }

    /**
     * 隐藏加载进度
     */
    public void onLoadError() {
        // Cancels a pending show as well as hiding, so an indicator scheduled by a start cannot
        // appear after the load has ended.
        if (progressUi != null && progressView != null) {
            if (pendingShow != null) {
                mainHandler.removeCallbacks(pendingShow);
            }
            pendingShow = null;
            progressUi.hideProgress(progressView);
        }
    }

    public BigImageView getBigImageView() {
        return bigImageView;
    }

    public View getImageFrontView() {
        return imageFrontView;
    }

    public float getMaxScale(){
        return photoView.getMaximumScale();
    }

    public float getMinScale(){
        return photoView.getMinimumScale();
    }

    public float getScale(){
        return photoView.getScale();
    }

    /**
     *
     * @return 如果 入场动画播放完了 且 图片已加载完成
     */
    public boolean isReady() {
        return animPlayed && imageLoaded;
    }

    public void hideImageFrontView(){
        if(imageFrontView != null){
            imageFrontView.setVisibility(View.GONE);
        }
    }

    /**
     * 同步startView和 BigImageView图片
     */
    public void updateFrontViewLayout(){
        SubsamplingScaleImageView ssiv = bigImageView.getSSIV();
        int ssivWidth = bigImageView.getSSIV().getSWidth();
        int ssivHeight = bigImageView.getSSIV().getSHeight();
        int bigViewWidth = bigImageView.getSSIV().getWidth();
        int bigViewHeight = bigImageView.getSSIV().getHeight();

        // Height-to-width ratio of the source image, applied to the view width. Example: a
        // 1000x2000 image in a 1080x1920 view gives 2.0 and a height of 2160.
        float scale = (float) ssivHeight / ssivWidth;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (bigViewWidth * scale));
        // Follow the same vertical placement as the image, so the front view lines up with it.
        // SSIV 3.10.0 has no isFitTop: a width-fitted image taller than the view sits at the top.
        if(layoutParams.height >= bigViewHeight){
            layoutParams.gravity = Gravity.TOP;
        }else {
            layoutParams.gravity = Gravity.CENTER;
        }
        // The layout is computed even when there is no front view; it is applied only if one
        // exists, and that also makes the front view visible.
        if(imageFrontView != null){
            imageFrontView.setLayoutParams(layoutParams);
            imageFrontView.setVisibility(View.VISIBLE);
        }
    }

    public void recycleImage(){
        SubsamplingScaleImageView ssiv = bigImageView.getSSIV();
        if(ssiv != null){
            ssiv.recycle();
        }
    }

    public void showFrontView() {
        if (imageFrontView != null) {
            imageFrontView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载图片
     * @param targetUri 目标图片的uri
     * @param loaderCallback 图片加载监听器
     */
    public void loadImage(Object targetUri, com.github.piasy.biv.loader.ImageLoader.Callback loaderCallback){
        // The tag marks the current load. Each callback compares it with its own uri, so events
        // from an earlier load on this view are dropped.
        bigImageView.setTag(targetUri);
        // BigImageViewer 1.8.1 passes no uri to the callback; it is the uri of this load.
        final Uri url = Uri.parse(targetUri.toString());

        bigImageView.setImageLoaderCallback(new com.github.piasy.biv.loader.ImageLoader.Callback() {
            @Override
            public void onFail(Exception error) {
                // A failure of the current load hides the indicator through onLoadError.
                Object tag = bigImageView.getTag();
                // Compared as text, so this matches when the tag's text is the same as the uri's.
                if(url.toString().equals(String.valueOf(tag))){
                    onLoadError();
                }
            }

            @Override
            public void onStart() {
                // Start is not checked against the tag, so any start schedules the delayed
                // indicator.
                handleProgress(0);
            }

            @Override
            public void onProgress(int progress) {
                Object tag = bigImageView.getTag();
                if(url.toString().equals(String.valueOf(tag))){
                    // Progress arrives as an int and is widened to float, so the 0 and 100 checks
                    // in handleProgress apply.
                    handleProgress(progress);
                }else {
                    Log.e("viewer_dev", "onProgress tag=" + tag);
                    Log.e("viewer_dev", "onProgress oriUri=" + url);
                }
            }

            @Override
            public void onFinish() {
                Object tag = bigImageView.getTag();
                if(url.toString().equals(String.valueOf(tag))){
                    // Finishing is handled like an error, which only cancels the pending show and
                    // hides the indicator.
                    onLoadError();
                }
            }

            @Override
            public void onCacheHit(int imageType, java.io.File image) {
            }

            @Override
            public void onCacheMiss(int imageType, java.io.File image) {
            }

            @Override
            public void onSuccess(java.io.File image) {
            }
        });

        // BigImageViewer 1.8.1 has no bitmap display (showImageBitmap); both modes show the file.
        if (useBitmap) {
            bigImageView.showImage(Uri.parse(targetUri.toString()));
        } else {
            bigImageView.showImage(Uri.parse(targetUri.toString()));
        }
    }

    public void refreshTileMap(){
        // BigImageViewer 1.8.1 has no updateTileMap; redrawing the SSIV is the nearest step.
        SubsamplingScaleImageView ssiv = bigImageView.getSSIV();
        if (ssiv != null) {
            ssiv.invalidate();
        }
    }

    public void setAnimPlayed(boolean animPlayed) {
        this.animPlayed = animPlayed;
    }

    /**
     * The front view is added hidden, after bigImageView, so a FrameLayout draws it on top of the
     * image.
     */
    public void setImageFrontView(@Nullable View imageFrontView) {
        this.imageFrontView = imageFrontView;
        if (imageFrontView != null) {
            imageFrontView.setVisibility(View.GONE);
            addView(imageFrontView);
        }
    }

    public void setImageLoaded(boolean imageLoaded) {
        this.imageLoaded = imageLoaded;
    }

    public void setMaxScale(float maxScale) {
        photoView.setMaximumScale(maxScale);
    }

    public void setMinScale(float minScale) {
        photoView.setMinimumScale(minScale);
    }

    public void setProgressUI(ProgressIndicator progressUi) {
        this.progressUi = progressUi;
        if (progressUi != null) {
            // The old progress view is removed before a new one is created, so indicators do not
            // pile up when this is called more than once.
            if (progressView != null) {
                removeView(progressView);
            }
            progressView = progressUi.createView(this);

            // Passing null keeps the previous progressView, but the null progressUi turns the
            // progress handlers into no-ops.
            progressTag = progressUi.bindView(progressView);
        }
    }

    public void setScale(float scale) {
        photoView.setScale(scale);
    }

    /**
     * 设置是否以Bitmap方式显示图片
     */
    public void setUseBitmap(boolean useBitmap) {
        this.useBitmap = useBitmap;
    }

    public void setZoomEnabled(boolean enabled){
        if(bigImageView != null){
            // BigImageViewer 1.8.1 has no setZoomEnabled; zoom is the SSIV's, which exists once shown.
            SubsamplingScaleImageView ssiv = bigImageView.getSSIV();
            if (ssiv != null) {
                // Has no effect before the image view has created its SSIV.
                ssiv.setZoomEnabled(enabled);
            }
        }
    }
}
