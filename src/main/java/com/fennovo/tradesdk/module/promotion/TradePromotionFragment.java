/*
 * Shows a promotion page whose colors, button label and data request depend on an integer type
 * passed in the arguments. On view creation it reads the type, builds a TradePromotionPresenter
 * with itself as the DidiDataView, finds its views and starts a load. The presenter later calls
 * showDidiData, which stores the result and has Glide fetch the background image, sized to the
 * screen width minus any fold margin. A loading layout covers the page until the image arrives; a
 * failure shows the no-data layout, whose text retries. Commit and share taps act only once data
 * has been stored.
 */
package com.fennovo.tradesdk.module.promotion;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.DidiDataView;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.DidiDataBean;
import com.fennovo.tradesdk.module.shareqrcode.TradeShareQrCodeActivity;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;

@SuppressLint("ValidFragment")
public class TradePromotionFragment extends TradeBaseFragment implements DidiDataView, View.OnClickListener {

    public static TradePromotionFragment newInstance(int type) {
        TradePromotionFragment fragment = new TradePromotionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays -1 until onViewCreated reads the argument; any value other than 0 or 1 gets default
     * styling and sends no request.
     */
    private int type = -1;
    private TradePromotionPresenter presenter;

    private FrameLayout rootFrame;
    private View rootView;
    private RelativeLayout loadingLayout;
    private LinearLayout noDataLayout;
    /**
     * Cleared at the start of each load and set only in showDidiData, so bottom-button taps do
     * nothing while a load is pending or after a failure.
     */
    private DidiDataBean data = null;
    private ImageView bgImage;
    private TextView commitText;

    private int margin = 0;
    /**
     * Both start at 1 so the aspect-ratio division in adjustLayout is defined before any image has
     * loaded; with these defaults the background is sized square to the available width.
     */
    private int imageWidth = 1;
    private int imageHeight = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_promotion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type must be read before initViews, which styles the page by it, and before
        // loadData, which picks the request by it.
        type = getArguments().getInt("type", -1);
        presenter = new TradePromotionPresenter(getContext(), this);
        // Views must be found before loadData and adjustLayout, since both touch them.
        initViews(view);
        loadData();
        adjustLayout();
    }

    @Override
    protected void loadData2() {

    }

    public void initViews(View view) {
        rootView = view.findViewById(R.id.rootLl);
        loadingLayout = view.findViewById(R.id.TradeLoadRl);
        noDataLayout = view.findViewById(R.id.TradeNoDataLl);
        rootFrame = view.findViewById(R.id.rootFl);
        commitText = view.findViewById(R.id.TradeBottomCommitTv);
        bgImage = view.findViewById(R.id.TradeBgIv);

        view.findViewById(R.id.TradeNoDataTv).setOnClickListener(this);
        view.findViewById(R.id.TradeBottomShareTv).setOnClickListener(this);

        // Types 0 and 1 each color both the root and the loading layout, so the loading cover
        // matches the page, and each sets its own button label.
        if (type == 0) {
            rootFrame.setBackgroundColor(Color.parseColor("#FA741E"));
            loadingLayout.setBackgroundColor(Color.parseColor("#FA741E"));
            commitText.setText("去领券");
        } else if (type == 1) {
            rootFrame.setBackgroundColor(Color.parseColor("#E8492B"));
            loadingLayout.setBackgroundColor(Color.parseColor("#E8492B"));
            commitText.setText("去抢购");
        }

        commitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.TradeBottomCommitTv) {
            Analytics.onEventLabel(getContext(), "clickDDGo_SQ", "点击滴滴红包中间页去领券按钮");
            if (data != null) {
                TradeWebViewActivity.launch(getContext2(), data.getUrl(), "打车券免费领");
            }
        } else if (id == R.id.TradeBottomShareTv) {
            Analytics.onEventLabel(getContext(), "clickDDSharePath_SQ", "点击滴滴红包中间页分享赚钱按钮");
            if (data != null) {
                TradeShareQrCodeActivity.start(getContext(), data.getWx_qrcode(), 3);
            }
        } else if (id == R.id.TradeNoDataTv) {
            // The no-data text doubles as a retry that reruns the whole load.
            loadData();
        }
    }

    /**
     * Clears stored data and shows the loading cover before requesting, so a retry starts from the
     * same state as the first load.
     */
    private void loadData() {
        data = null;
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        if (type == 0) {
            presenter.loadDidiData();
        } else if (type == 1) {
            presenter.prepareFreeCoupon();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    private void adjustLayout() {
        // On foldable displays the content is inset by a dimension resource on both sides, and
        // that inset is kept in margin for the image-height calculation.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            margin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootView.setPadding(margin, 0, margin, 0);
        } else {
            margin = 0;
            rootView.setPadding(0, 0, 0, 0);
        }

        int width = DensityUtils.getScreenWidth() - margin * 2;
        ViewGroup.LayoutParams bgLp = bgImage.getLayoutParams();
        // Height follows the image's aspect ratio: with a 1080 px screen, no margin and a 750 by
        // 1334 image, height is 1080 * 1334 / 750 = 1920 after integer division.
        bgLp.height = width * imageHeight / imageWidth;
    }

    /**
     * Guards the asynchronous callbacks, since network and image results can arrive after the
     * hosting activity is finishing or destroyed or the fragment is detached.
     */
    public boolean isActive() {
        return getActivity() != null
                && !getActivity().isFinishing()
                && !getActivity().isDestroyed()
                && this.isAdded();
    }

    @Override
    public void showDidiData(DidiDataBean dataBean) {

        // A null bean means the presenter hit a failure. Otherwise the loading cover stays up
        // until Glide reports the image, so the page appears only once its background is ready.
        if (dataBean != null && isActive()) {
            data = dataBean;
            noDataLayout.setVisibility(View.GONE);
            RequestBuilder<Bitmap> builder = Glide
                    .with(this)
                    .asBitmap();
            builder.load(data.getBase_img());
            builder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Checked again because the image request completes later and the fragment may
                    // have gone away meanwhile.
                    if (!isActive()) {
                        return;
                    }

                    loadingLayout.setVisibility(View.GONE);
                    if (bitmap != null) {
                        noDataLayout.setVisibility(View.GONE);
                        Bitmap bit = Bitmap.createBitmap(bitmap);
                        bgImage.setImageBitmap(bit);
                        int screenWidth = DensityUtils.getScreenWidth() - margin * 2;
                        // The image size is stored so adjustLayout can recompute the height on a
                        // configuration change with the new width or margin.
                        imageWidth = bit.getWidth();
                        imageHeight = bit.getHeight();
                        int imageHeight = bit.getHeight() * screenWidth / bit.getWidth();
                        bgImage.getLayoutParams().height = imageHeight;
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
}
