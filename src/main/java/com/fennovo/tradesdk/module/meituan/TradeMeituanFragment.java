/*
 * Shows one promotional page whose background image comes from data loaded by MeituanPresenter,
 * plus buttons to claim a coupon or share. onViewCreated builds the presenter, binds the views and
 * click handlers, calls reload to request data, then sizes the image for the screen.
 * showMeituanData stores the returned bean, loads its image as a Bitmap through Glide, and scales
 * the image view's height to the screen width. The stored data gates both buttons. The stored
 * image size lets adjustLayout rescale on configuration changes, with fold screens getting side
 * padding.
 */
package com.fennovo.tradesdk.module.meituan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.bumptech.glide.request.transition.Transition;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.common.utils.PackageUtils;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.MeituanDataView;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.MeituanDataBean;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;
import com.fennovo.tradesdk.module.shareqrcode.TradeShareQrCodeActivity;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;

@SuppressLint("ValidFragment")
public class TradeMeituanFragment extends TradeBaseFragment implements MeituanDataView, View.OnClickListener {

    private ImageView bgImage;
    private LinearLayout noDataLayout;
    private RelativeLayout loadingLayout;
    private MeituanPresenter presenter;
    /**
     * Last bean received. reload sets it back to null, so the claim and share buttons do nothing
     * until new data arrives.
     */
    private MeituanDataBean data;
    private View rootLayout;
    /**
     * Side padding in pixels set by adjustLayout: 0 unless the device is a fold screen. Both image
     * sizing paths subtract it twice from the screen width.
     */
    private int paddingPx = 0;

    // 先设置为1，否则后面代码运行为0时，会报错
    private int imageWidth = 1;
    /**
     * Both fields hold the last loaded bitmap's pixel size and are used only as a width-to-height
     * ratio.
     */
    private int imageHeight = 1;

    public static TradeMeituanFragment newInstance() {
        return new TradeMeituanFragment();
    }

    private void adjustLayout() {
        Activity activity = this.requireActivity();
        if (AppUtils.isFoldScreen(activity)) {
            paddingPx = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootLayout.setPadding(paddingPx, 0, paddingPx, 0);
        } else {
            paddingPx = 0;
            rootLayout.setPadding(0, 0, 0, 0);
        }

        // The local imageWidth shadows the field: it is the available width, while the fields give
        // the ratio. For example, a 1080 px screen with 40 px padding gives 1000, and a 750x1500
        // bitmap then gives a height of 1000*1500/750 = 2000. Before any image loads, the 1x1
        // ratio makes the height equal the width.
        int imageWidth = DensityUtils.getScreenWidth() - paddingPx * 2;
        int imageHeight = imageWidth * this.imageHeight / this.imageWidth;
        ViewGroup.LayoutParams params = bgImage.getLayoutParams();
        params.height = imageHeight;
    }

    private void reload() {
        // Clearing data first means taps made while the request is pending are ignored.
        data = null;
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        presenter.loadData();
    }

    @Override
    public void showMeituanData(MeituanDataBean data) {
        // A null bean or an inactive fragment falls to the else branch, which shows the empty
        // panel.
        if (data != null && isActive()) {
            this.data = data;

            noDataLayout.setVisibility(View.GONE);

            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
            requestBuilder.load(data.getPage_img());
            requestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Glide calls back later, so the fragment's state is checked again before any
                    // view is touched.
                    if (!isActive()) {
                        return;
                    }

                    loadingLayout.setVisibility(View.GONE);

                    if (resource != null) {
                        noDataLayout.setVisibility(View.GONE);

                        //使用copy出来的Bitmap去显示
                        Bitmap b = Bitmap.createBitmap(resource);
                        bgImage.setImageBitmap(b);

                        // Same sizing as adjustLayout, but the new bitmap's size is stored first
                        // so later rescales keep its ratio.
                        int imageWidth = DensityUtils.getScreenWidth() - paddingPx * 2;
                        TradeMeituanFragment.this.imageWidth = b.getWidth();
                        TradeMeituanFragment.this.imageHeight = b.getHeight();

                        ViewGroup.LayoutParams params = bgImage.getLayoutParams();
                        params.height = imageWidth * b.getHeight() / b.getWidth();
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (!isActive()) {
                        return;
                    }
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData2() {

    }

    /**
     * True only while the fragment is added and the host activity exists and is neither finishing
     * nor destroyed.
     */
    public boolean isActive() {
        return getActivity() != null
                && !getActivity().isFinishing()
                && !getActivity().isDestroyed()
                && isAdded();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.TradeMtBottomCommitTv) {
            com.fennovo.jizhang.common.analytics.Analytics.onEventLabel(getContext(),
                    "clickMTWMBtn_SQ", "去领券");

            if (null != data) {
                boolean isMeituanExist = PackageUtils.isAppInstalled(getContext(), "com.sankuai.meituan");
                String action = TradeHomeActivity.functionType == 2 ? "waimai_push" : "";

                // The deep link opens only when the external app's package is installed and the
                // link is non-empty. Otherwise the coupon URL opens in the in-app web view. In
                // both branches, the action is reported first with the URL that is then opened.
                if (isMeituanExist && !data.getCoupon_deeplink().isEmpty()) {
                    //已安装美团APP且有deeplink
                    presenter.reportAction("self", data.getCoupon_deeplink(), action);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getCoupon_deeplink()));
                    getContext().startActivity(webIntent);
                } else {
                    //否则打开网页
                    presenter.reportAction("self", data.getCoupon_url(), action);
                    TradeWebViewActivity.launch(getContext2(), data.getCoupon_url(), "美团发红包啦");
                }
            }
        } else if (v.getId() == R.id.TradeMtBottomShareTv) {
            com.fennovo.jizhang.common.analytics.Analytics.onEventLabel(getContext(),
                    "clickMTWMBtn_SQ", "分享赚钱");

            if (null != data) {
                // Same action value as on the claim path: waimai_push when functionType is 2,
                // otherwise empty.
                if (TradeHomeActivity.functionType == 2) {
                    presenter.reportAction("share", data.getCoupon_url(), "waimai_push");
                } else {
                    presenter.reportAction("share", data.getCoupon_url(), "");
                }

                TradeShareQrCodeActivity.start(getContext(), data.getShare_url(), 2);
            }
        } else if (v.getId() == R.id.TradeNoDataTv) {
            reload();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sizing runs again because the screen width or fold state may have changed.
        adjustLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_meituan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new MeituanPresenter(getContext(), this);
        bindViews(view);
        reload();
        // Runs with whatever ratio the fields hold, normally the initial 1x1, because the image
        // request started by reload only completes later.
        adjustLayout();
    }

    public void bindViews(View view) {
        rootLayout = view.findViewById(R.id.rootLl);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.TradeLoadRl);
        noDataLayout = (LinearLayout) view.findViewById(R.id.TradeNoDataLl);
        bgImage = (ImageView) view.findViewById(R.id.TradeMeiTuanBgIv);
        view.findViewById(R.id.TradeNoDataTv).setOnClickListener(this);
        view.findViewById(R.id.TradeMtBottomShareTv).setOnClickListener(this);
        view.findViewById(R.id.TradeMtBottomCommitTv).setOnClickListener(this);
    }
}
