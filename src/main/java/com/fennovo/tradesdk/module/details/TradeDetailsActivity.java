/*
 * Reads a TradeGoods from the intent, logs a view event labelled with the caller's source, and
 * builds the page in code: a vertical column inside a scroll view, placed in the base layout's
 * container. Price, coupon and shop lines appear only when their data allows, and the buy button
 * picks the link to open when tapped.
 */
package com.fennovo.tradesdk.module.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.fennovo.tradesdk.utils.TradeManager;

/**
 * Details of one Taobao goods: picture, title, shop, prices and coupon. The buy button opens the
 * coupon link (or the goods link) with rebate.
 */
public class TradeDetailsActivity extends TradeSappBaseActivity {

    public static void start(Context context, TradeGoods goods, String source) {
        Intent intent = new Intent(context, TradeDetailsActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read back in onCreate with getSerializableExtra under the same "goods" key.
        intent.putExtra("goods", goods);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    // Same screen, opened from the search results.
    public static void launch(Context context, TradeGoods goods, String source) {
        start(context, goods, source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleWithBack("商品详情", true);
        final TradeGoods goods = (TradeGoods) getIntent().getSerializableExtra("goods");
        // Without goods there is nothing to show, so the screen closes before logging or building
        // any view.
        if (goods == null) {
            finish();
            return;
        }
        Analytics.onEventLabel(this, "showGoodsDetail_SQ", getIntent().getStringExtra("source"));

        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        ImageView picture = new ImageView(this);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Height equals the screen width in pixels, giving a square picture, e.g. 1080 by 1080 on
        // a screen 1080 px wide.
        content.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth));
        if (!TextUtils.isEmpty(goods.getPict_url())) {
            Glide.with(this).load(goods.getPict_url()).into(picture);
        }

        content.addView(text(goods.getTitle(), 16, Color.BLACK, pad));
        // An empty coupon amount counts as 0; zk_final_price must parse as a number, or parseFloat
        // throws. Example: price "39.9" and coupon "10" give "券后价 ¥29.90".
        float couponAmount = TextUtils.isEmpty(goods.getCoupon_amount()) ? 0 : Float.parseFloat(goods.getCoupon_amount());
        content.addView(text("券后价 ¥" + String.format("%.2f", Float.parseFloat(goods.getZk_final_price()) - couponAmount), 18, Color.RED, pad));
        if (!TextUtils.isEmpty(goods.getCoupon_amount())) {
            content.addView(text("优惠券 ¥" + goods.getCoupon_amount(), 14, Color.RED, pad));
        }
        if (!TextUtils.isEmpty(goods.getShop_title())) {
            content.addView(text(goods.getShop_title(), 14, Color.GRAY, pad));
        }

        TextView buy = text("领券购买", 16, Color.WHITE, pad);
        buy.setGravity(Gravity.CENTER);
        buy.setBackgroundColor(Color.RED);
        buy.setOnClickListener(v -> {
            // Prefers the coupon share link and falls back to the plain goods link;
            // openItemWithRebate does nothing when the chosen link is empty.
            String url = TextUtils.isEmpty(goods.getCoupon_share_url()) ? goods.getItem_url() : goods.getCoupon_share_url();
            TradeManager.openItemWithRebate(url, TradeDetailsActivity.this);
        });
        content.addView(buy);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        // The page goes into fragment_container of the current content view, so that view must
        // exist before this line runs.
        ViewGroup container = findViewById(com.fennovo.sapp.common.R.id.fragment_container);
        container.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one line of text with its size in sp, horizontal padding pad and vertical padding
     * pad/2.
     */
    private TextView text(String value, int sp, int color, int pad) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }
}
