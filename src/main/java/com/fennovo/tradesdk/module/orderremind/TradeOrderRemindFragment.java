/*
 * Shows the cash-back reminder screen as a server-supplied image plus a button that sends a WeChat
 * subscribe-message request. On view creation it builds the loader and the WeChat API, binds the
 * views and starts a load. The loader calls back into showInviteCode, which either shows the
 * no-data layout or loads the image with Glide and sizes it to screen width. Tapping the no-data
 * text runs the same load again.
 */
package com.fennovo.tradesdk.module.orderremind;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.InviteView;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.utils.TradeManager;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class TradeOrderRemindFragment extends TradeBaseFragment implements InviteView, View.OnClickListener {

    public static TradeOrderRemindFragment newInstance() {
        return new TradeOrderRemindFragment();
    }

    private OrderRemindLoader presenter;
    private RelativeLayout loadingLayout;
    private LinearLayout noDataLayout;
    private ImageView bgImage;
    private TextView commitView;
    private IWXAPI wxApi;

    /**
     * Despite its name this shows the loading layout, hides the no-data layout and starts a fetch;
     * it serves both the first load and the retry tap.
     */
    private void showNoData(){
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        presenter.loadResource();
    }

    public void initViews(View view) {
        loadingLayout = view.findViewById(R.id.TradeLoadRl);
        noDataLayout = view.findViewById(R.id.TradeNoDataLl);
        bgImage = view.findViewById(R.id.TradeOrderRemindBgIv);
        commitView = view.findViewById(R.id.TradeOrderRemindCommitTv);
        commitView.setOnClickListener(this);
        view.findViewById(R.id.TradeNoDataTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Sends a subscribe-message request with scene taken from TradeManager.brandId and
        // templateID from TradeManager.appKey, through the wxApi built in onViewCreated.
        if(v.getId()==R.id.TradeOrderRemindCommitTv){    // 关注公众号按钮
            Analytics.onEventLabel(getContext(), "clickAttention_SQ", "点击关注公众号按钮_返现到账提现页");
            SubscribeMessage.Req req = new SubscribeMessage.Req();
            req.scene = TradeManager.brandId;
            req.templateID = TradeManager.appKey;
            req.reserved = "";
            wxApi.sendReq(req);
        }else if(v.getId() == R.id.TradeNoDataTv){   //数据为空
            showNoData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_order_remind, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before showNoData runs below, because showNoData calls
        // presenter.loadResource.
        presenter = new OrderRemindLoader(getContext(),this);
        wxApi = WXAPIFactory.createWXAPI(getContext2(),TradeManager.wxAppId);
        initViews(view);

        showNoData();
    }

    /**
     * Called from the network callback, which can arrive after the fragment is gone, so isInactive
     * is checked before any view is touched.
     */
    @Override
    public void showInviteCode(String url) {
        if(isInactive())
            return;
        if(null==url || url.isEmpty()){
            loadingLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The loading layout stays visible here and is hidden only when Glide succeeds or fails.
        noDataLayout.setVisibility(View.GONE);


        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
        builder.load(url);
        builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Glide may deliver after the host activity began finishing, and then the views
                // are not updated.
                if(getActivity2().isFinishing() || getActivity2().isDestroyed())
                    return;

                loadingLayout.setVisibility(View.GONE);
                if(null!=resource){
                    noDataLayout.setVisibility(View.GONE);
                    // Height equals screenWidth * imageHeight / imageWidth, multiplied before
                    // dividing to keep precision; with a 1080 px wide screen and a 750×1500 image
                    // it is 1080*1500/750 = 2160 px, with integer division truncating any
                    // remainder.
                    Bitmap copyResource = Bitmap.createBitmap(resource);
                    bgImage.setImageBitmap(copyResource);
                    // scale the height so the image keeps its aspect ratio at screen width
                    bgImage.getLayoutParams().height = DensityUtils.getScreenWidth() * copyResource.getHeight() / copyResource.getWidth();
                }
                else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Showing the no-data layout on failure also exposes TradeNoDataTv, so the user
                // can retry.
                super.onLoadFailed(errorDrawable);
                if(getActivity2().isFinishing() || getActivity2().isDestroyed())
                    return;
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
