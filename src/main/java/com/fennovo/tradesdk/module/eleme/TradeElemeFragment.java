/*
 * Shows a promotion page: a background image fetched through the presenter, and a button that
 * opens the promotion as a WeChat mini program, or as a web page when WeChat is missing.
 * resetState clears the data, shows the loading layout and calls fetchEleme. The presenter answers
 * through showElemeData, where null means failure. Data is loaded as a bitmap with Glide and
 * scaled to the available width while keeping its aspect ratio. imageWidth and imageHeight
 * remember that ratio so updateLayout can rescale after configuration changes. The no-data text
 * retries by calling resetState again.
 */
package com.fennovo.tradesdk.module.eleme;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.common.utils.PackageUtils;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.ElemeView;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.ElemeBeanV2;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@SuppressLint("ValidFragment")
public class TradeElemeFragment extends TradeBaseFragment implements ElemeView, View.OnClickListener {
    private RelativeLayout loadLayout;
    private LinearLayout noDataLayout;
    private ImageView bgImageView;
    private TradeElemePresenter presenter;
    private ElemeBeanV2 elemeBean;
    private View rootView;
    /**
     * Shared by updateLayout and the image callback so that both compute the same available width.
     */
    private int horizontalMargin = 0;
    
    /**
     * Start at 1 so that updateLayout, which runs before any image arrives, computes height =
     * width * 1 / 1 without dividing by zero. For example, a 1080 px wide screen gives a 1080 px
     * tall image view until the real size is known.
     */
    private int imageWidth = 1;
    private int imageHeight = 1;

    /**
     * Fills the mini program id and path from the loaded data and requests the release build.
     * Nothing is sent while elemeBean is null.
     */
    private void openMiniProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext2(), "YOUR_WX_APP_ID");
        if (elemeBean != null) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = elemeBean.getEleme_id(); // 填小程序原始id
            req.path = elemeBean.getWx_path();            //拉起小程序页面的可带参路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }
    }

    public static TradeElemeFragment newInstance() {
        return new TradeElemeFragment();
    }

    @Override
    protected void loadData2() {

    }

    @Override
    public void onClick(View v) {
        final String elemeWebviewTitle = "饿了么发红包啦";
        if (v.getId() == R.id.TradeElmBottomCommitTv) {
            Analytics.onEventLabel(getContext(), "clickELMGo_SQ", "点击饿了么页去领取按钮_省钱");
            // WeChat installed with data present opens the mini program. WeChat missing with data
            // present opens the short H5 link in a web view with a fixed title. No data does
            // nothing.
            if (!PackageUtils.isAppInstalled(getContext(), "com.tencent.mm") || elemeBean == null) {
                // 未安装微信时用webview打开，没有数据时不处理
                if (elemeBean != null) {
                    TradeWebViewActivity.launch(getContext2(), elemeBean.getH5_short_link(), elemeWebviewTitle);
                }
            } else {
                openMiniProgram();
            }
        }  else if (v.getId() == R.id.TradeNoDataTv) {
            resetState();
        }
    }

    public void bindViews(View rootView) {
        // Holds the rootLl child rather than the inflated root; the fold padding is applied to
        // this child.
        this.rootView = rootView.findViewById(R.id.rootLl);
        loadLayout = rootView.findViewById(R.id.TradeLoadRl);
        noDataLayout = rootView.findViewById(R.id.TradeNoDataLl);
        bgImageView = (ImageView) rootView.findViewById(R.id.TradeElmBgIv);
        rootView.findViewById(R.id.TradeNoDataTv).setOnClickListener(this);
        rootView.findViewById(R.id.TradeElmBottomCommitTv).setOnClickListener(this);
    }

    /**
     * Example: screen width 1080 and fold margin 40 give width 1000. With a saved 750x1500 image,
     * height = 1000 * 1500 / 750 = 2000. Multiplying before dividing keeps integer precision.
     */
    private void updateLayout() {
        if (com.fennovo.jizhang.common.utils.AppUtils.isFoldableDisplay(requireActivity())) {
            horizontalMargin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootView.setPadding(horizontalMargin, 0, horizontalMargin, 0);
        } else {
            horizontalMargin = 0;
            rootView.setPadding(0, 0, 0, 0);
        }
        int width = DensityUtils.getScreenWidth() - horizontalMargin * 2;
        bgImageView.getLayoutParams().height = width * imageHeight / imageWidth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_eleme, container, false);
    }

    private void resetState() {
        // Clearing the data first makes the bottom button do nothing until a new response arrives.
        elemeBean = null;
        loadLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        presenter.fetchEleme();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new TradeElemePresenter(getContext(), this);
        bindViews(view);
        // Both calls use fields set by bindViews. updateLayout runs here with the 1:1 placeholder
        // ratio.
        resetState();
        updateLayout();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout();
    }

    @Override
    public void showElemeData(ElemeBeanV2 elemeBean) {
        // Drops responses that arrive while isInactive reports true, so a late reply does not
        // touch views.
        if (isInactive()) {
            return;
        }
        if (elemeBean != null) {
            this.elemeBean = elemeBean;
            String h5_short_link = elemeBean.getH5_short_link();
            String mini_qrcode = this.elemeBean.getMini_qrcode();
            noDataLayout.setVisibility(View.GONE);
            // Requested as a bitmap so that its pixel size can be read and used to set the view's
            // height.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
            requestBuilder.load(elemeBean.getPage_img());
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The load can finish after the activity has started closing; views are
                    // touched only while it is neither finishing nor destroyed.
                    if (!getActivity2().isFinishing() && !getActivity2().isDestroyed()) {
                        loadLayout.setVisibility(View.GONE);
                        if (resource != null) {
                            noDataLayout.setVisibility(View.GONE);
                            Bitmap imgAd = Bitmap.createBitmap(resource);
                            bgImageView.setImageBitmap(imgAd);
                            int width = DensityUtils.getScreenWidth() - horizontalMargin * 2;
                            // Saved so that updateLayout can rescale with the real ratio after a
                            // configuration change.
                            imageWidth = imgAd.getWidth();
                            imageHeight = imgAd.getHeight();
                            bgImageView.getLayoutParams().height = width * imgAd.getHeight() / imgAd.getWidth();
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed image load hides the spinner and shows the no-data layout, whose
                    // text triggers a fresh resetState.
                    if (!getActivity2().isFinishing() && !getActivity2().isDestroyed()) {
                        loadLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }

            });
        } else {
            // A null result from the presenter, which covers every request failure, ends loading
            // and offers the retry text.
            loadLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
