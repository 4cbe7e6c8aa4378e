/*
 * Provides a WebView subclass that adds a thin top progress bar, a network-error overlay with
 * retry, external handling of downloads and a long-press option to save images. Page progress from
 * the chrome client is scaled into the bar's own range and animated forward by ProgressAnimation,
 * while loadUrl starts a slow CreepAnimation. When progress reaches 100, the bar waits for the
 * running animation and then fades out. showNetError loads about:blank as a placeholder history
 * entry, and canGoBack, goBack and the retry handler each treat that entry specially. loadUrl,
 * updateProgress and hideProgressBar leave the bar alone when loading animation is off.
 */
package com.fennovo.jizhang.common.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.webkit.DownloadListener;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.hjq.toast.ToastUtils;
import com.fennovo.jizhang.utils.ImageSaver2;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.widget.NetErrorView;

public class AFWebView extends WebView {

    /**
     * Current error overlay; each showNetError call replaces it and removeNetErrorView detaches
     * it.
     */
    private NetErrorView netErrorView;

    /**
     * Null until createProgressBar runs, which happens only while loading animation is enabled.
     */
    private ProgressBar progressBar;
    /**
     * Latest forward animation started by updateProgress; hideProgressBar checks whether it has
     * ended before fading the bar.
     */
    private ProgressAnimation progressAnimation;
    /**
     * Defaults to true; XML attributes or the boolean constructor can change it before
     * setupWebView reads it.
     */
    private boolean enableLoadingAnim = true;
    // 进度条的最大值取屏幕宽度的一半
    private final int maxProgress = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    // 开始加载时进度条缓慢前进的上限
    private final int creepLimit = (int)(maxProgress * 0.8);

    public AFWebView(Context context) {
        this(context, null);
    }

    public AFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView(context, attrs);
    }

    public AFWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupWebView(context, attrs);
    }

    /**
     * Lets code set the flag directly; setupWebView then gets null attrs and keeps this value.
     */
    public AFWebView(Context context, boolean enableLoadingAnim) {
        super(context);
        this.enableLoadingAnim = enableLoadingAnim;
        setupWebView(context, null);
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(Context context, AttributeSet attrs) {
        // Attributes, when present, override the flag, and a missing isEnableAnim attribute counts
        // as true.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AFWebView);
            enableLoadingAnim = typedArray.getBoolean(R.styleable.AFWebView_isEnableAnim, true);
            typedArray.recycle();
        }

        if (enableLoadingAnim) {
            createProgressBar(context);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        
        this.setDrawingCacheEnabled(true);
        
        final WebSettings webSettings = this.getSettings();

        String ua = webSettings.getUserAgentString();
        // Appends the package name and a fixed version suffix to the platform user agent, so every
        // request from this view carries the app's identity.
        webSettings.setUserAgentString(ua + "/" + this.getContext().getPackageName() + "/5.33.0");

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // On API levels from ECLAIR_MR1 up, this is replaced by SINGLE_COLUMN inside the try block
        // below.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        int sdkInt = Build.VERSION.SDK_INT;
        
        // Any exception here is swallowed, and the settings after the failing call are then
        // skipped.
        try {
            webSettings.setAllowFileAccess(true);

            if (sdkInt >= Build.VERSION_CODES.ECLAIR) {
                // 启用或禁用地理定位
                webSettings.setDatabaseEnabled(true);
                webSettings.setGeolocationEnabled(true);
            }
            if (sdkInt >= Build.VERSION_CODES.ECLAIR_MR1) {
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                webSettings.setAppCacheEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setUseWideViewPort(true);
            }
            
            if (sdkInt >= Build.VERSION_CODES.FROYO) {
                // 配置插件
                webSettings.setPluginState(WebSettings.PluginState.ON);
            }

            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        } catch (Exception e) {
        }

        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Works like ProgressChromeClient: each progress report animates the bar, and a value of
        // exactly 100 starts hiding it.
        this.setWebChromeClient(new WebChromeClient() {
            public void onLoadFinished() {
                hideProgressBar();
            }

            public void onProgressUpdate(int newProgress) {
                updateProgress(newProgress);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                onProgressUpdate(newProgress);
                if (100 == newProgress) {
                    onLoadFinished();
                }
            }
        });
        
        // Downloads are handed to whichever app can view the URL; NEW_TASK is needed because the
        // view's context may not be an Activity.
        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AFWebView.this.getContext().startActivity(intent);
                } catch (Exception e) {
                    timber.log.Timber.w(e, "onDownloadStart failed");
                    ToastUtils.show("无法打开下载链接");
                }
            }

        });

        this.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 长按的是图片时才提供保存
                final HitTestResult hitTestResult = AFWebView.this.getHitTestResult();
                if (hitTestResult.getType() == HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                    String[] items = new String[] {"保存图片到本地"};
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // 点击的按钮索引
                            // 点击的是 "保存图片到本地"
                            if (which == 0) {
                                //  获取图片的路径
                                String saveImgUrl = hitTestResult.getExtra();

                                // Fetches the decoded image through Fresco's pipeline;
                                // CallerThreadExecutor runs the subscriber on the thread that
                                // delivers the result.
                                DataSource<CloseableReference<CloseableImage>> dataSource =
                                        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(saveImgUrl), null);
                                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                    @Override
                                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                        timber.log.Timber.d("onFailureImpl dataSource %s", dataSource);
                                        ToastUtils.show("图片下载失败");
                                    }

                                    @Override
                                    protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                                        ImageSaver2.saveBitmapToGallery(AFWebView.this.getContext(),
                                                bitmap);
                                        if (AFWebView.this.getContext() != null) {
                                            ToastUtils.show("图片已保存到相册");
                                        }
                                    }
                                }, CallerThreadExecutor.getInstance());

                                //关闭dialog
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.show();
                    // Consuming the long press suppresses default handling, while other hit types
                    // return false so the WebView handles them as usual.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
    
    /**
     * When the current entry is the about:blank placeholder from showNetError, the answer comes
     * from canGoBackOrForward with a step of -(index + 1) instead of the default; at index 2 that
     * step is -3. Otherwise the WebView default applies.
     */
    @Override
    public boolean canGoBack() {
        WebBackForwardList mWebBackForwardList = copyBackForwardList();
        int index = mWebBackForwardList.getCurrentIndex();
        WebHistoryItem item = mWebBackForwardList.getItemAtIndex(index);
        if (item != null && "about:blank".equals(item.getUrl())) {
            return canGoBackOrForward(-(index + 1));
        }
        return super.canGoBack();
    }
    
    /**
     * Fades the bar out only after any running ProgressAnimation finishes, by making the hide step
     * that animation's listener; if nothing is running, the fade starts at once. The fade ends
     * with the bar GONE and reset to 0, so the next load starts from the left.
     */
    public void hideProgressBar() {
        if (!enableLoadingAnim) {
            return;
        }

        EmptyAnimationListener hideListener = new EmptyAnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                final Animation goneAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.web_progress_gone_anim);
                goneAnimation.setAnimationListener(new EmptyAnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        progressBar.setVisibility(View.GONE);
                        progressBar.setProgress(0);
                    }
                });
                progressBar.startAnimation(goneAnimation);
            }
        };
        if (progressAnimation != null && !progressAnimation.hasEnded()) {
            // setAnimationListener replaces any earlier listener, so only this hide step runs when
            // the animation ends.
            progressAnimation.setAnimationListener(hideListener);
        } else {
            // The listener ignores its argument, so null is passed.
            hideListener.onAnimationEnd(null);
        }
    }

    /**
     * Converts a WebView percentage into bar units and animates forward from the bar's current
     * value; a target at or below that value is ignored, so the bar never moves back. With
     * maxProgress 540, a report of 50 gives 50 * 540 / 100 = 270.
     */
    public void updateProgress(int newProgress) {
        if (!enableLoadingAnim) {
            return;
        }

        int currentProgress = progressBar.getProgress();
        // Values under 10 are raised to 10, so an early report still shows some progress (54 units
        // when maxProgress is 540).
        if (newProgress < 10) {
            newProgress = 10;
        }
        int progress = newProgress * maxProgress / 100;

        if (progress > currentProgress) {
            // The previous animation is cancelled before it is replaced, so two ProgressAnimations
            // never write to the bar at once.
            if (progressAnimation != null) {
                progressAnimation.cancel();
            }

            progressAnimation = new ProgressAnimation(currentProgress, progress);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.startAnimation(progressAnimation);
        }
    }
    
    /**
     * Detaches the overlay but keeps the field set; showNetError removes it again before creating
     * a new one.
     */
    public void removeNetErrorView() {
        if (netErrorView != null) {
            this.removeView(netErrorView);
        }
    }

    /**
     * Steps back past about:blank placeholders to the nearest real page. With history [A, blank,
     * blank] at index 2, step -1 reaches a blank, step -2 reaches A, and goBackOrForward(-2) is
     * called. If no earlier entry is a real page, the default goBack runs.
     */
    @Override
    public void goBack() {
        WebBackForwardList list = copyBackForwardList();
        int currentIndex = list.getCurrentIndex();

        boolean isSuccess = false;
        int back = -1;
        while (canGoBackOrForward(back)) {
            String url = list.getItemAtIndex(currentIndex + back).getUrl();
            if (!url.equals("about:blank")) {
                goBackOrForward(back);
                isSuccess = true;
                break;
            }
            back--;
        }
        if (!isSuccess) {
            super.goBack();
        }
    }
    
    /**
     * Replaces the page with about:blank, which hides the failed content and adds a placeholder
     * entry to history, then lays a fresh error view over the whole WebView.
     */
    public void showNetError(String redirectUrl) {
        AFWebView.this.loadUrl("about:blank");
        if (netErrorView != null) {
            this.removeView(netErrorView);
        }
        netErrorView = new NetErrorView(getContext());
        netErrorView.setOnRetryListener(new NetErrorView.NetErrorRetryListener() {

            @Override
            public void onRetry() {
                //重新加载网页
                int index = copyBackForwardList().getCurrentIndex();
                WebBackForwardList mWebBackForwardList = copyBackForwardList();
                WebHistoryItem item = mWebBackForwardList.getItemAtIndex(index);
                // On the placeholder, stepping back one entry returns to the failed page and loads
                // it again; otherwise the current page is reloaded.
                if (item != null && "about:blank".equals(item.getUrl())) {
                    AFWebView.this.goBackOrForward(-1);
                } else {
                    AFWebView.this.reload();
                }
            }
        });

        this.addView(netErrorView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        
    }

    @Override
    public void loadUrl(String url) {
        if (enableLoadingAnim) {
            // bringToFront moves the bar to the end of the child list, so it draws above children
            // added later, such as the error overlay.
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.bringToFront();
            }
            progressBar.setVisibility(View.VISIBLE);
            // The creep runs on the WebView itself, not the bar, and only ever raises the bar's
            // value.
            this.startAnimation(new CreepAnimation());
        }

        super.loadUrl(url);
    }

    @Override
    public void reload() {
        super.reload();
    }

    /**
     * Enabling creates the bar if none exists yet; disabling keeps an existing bar but makes the
     * progress methods skip it.
     */
    public void setEnableLoadingAnim(boolean enableLoadingAnim) {
        this.enableLoadingAnim = enableLoadingAnim;
        if (enableLoadingAnim && progressBar == null) {
            createProgressBar(getContext());
        }
    }

    private void createProgressBar(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = getResources().getDimensionPixelOffset(R.dimen.progress_height);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        Drawable drawable = getResources().getDrawable(R.drawable.progressbar);
        progressBar.setProgressDrawable(drawable);
        // The maximum is maxProgress rather than 100, so every progress value in this class is in
        // these scaled units.
        progressBar.setMax(maxProgress);
        addView(progressBar);
    }

    /**
     * Advances the bar toward creepLimit (432 when maxProgress is 540) on a decelerating curve; it
     * only raises the value, so it never undoes progress already set by updateProgress.
     */
    private class CreepAnimation extends Animation {

        public CreepAnimation() {
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int currentProgress = progressBar.getProgress();
            int progress = (int)(creepLimit * interpolatedTime);
            if (progress > currentProgress) {
                progressBar.setProgress(progress);
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * Animates the bar from startProgress to endProgress on a decelerating curve, writing a value
     * only when it exceeds the bar's current one.
     */
    private class ProgressAnimation extends Animation {

        private int startProgress;
        private int endProgress;

        public ProgressAnimation(int startProgress, int endProgress) {
            this.startProgress = startProgress;
            this.endProgress = endProgress;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int currentProgress = progressBar.getProgress();
            int progress = (int)(startProgress + (endProgress - startProgress) * interpolatedTime);
            if (progress > currentProgress) {
                progressBar.setProgress(progress);
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Duration scales with distance, with the full range taking 2000 ms: from 0 to 270 at
            // max 540 gives 270 * 2000 / 540 = 1000 ms. The step from 270 to 540 would also take
            // 1000 ms, but the cap below cuts it to 200.
            int duration = (endProgress - startProgress) * 2000 / maxProgress;
            // endProgress 等于 maxProgress 时，duration 最多为 200
            if (endProgress == maxProgress) {
                if (duration > 200) {
                    duration = 200;
                }
            }
            setDuration(duration);
            setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * Supplies empty start and repeat callbacks, so subclasses implement only onAnimationEnd.
     */
    private abstract class EmptyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
