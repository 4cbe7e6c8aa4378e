/*
 * Screen that shows a given list of goods through a TradeGoodListFragment. start packs the goods,
 * tip title and tip link into the intent. onCreate reads them back and hands them to the fragment
 * before the fragment is started.
 */
package com.fennovo.tradesdk.module.goodlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.yanzhenjie.sofia.StatusUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TradeGoodListActivity extends TradeSappBaseActivity {

    TradeGoodListFragment fragment;

    private Serializable getGoodsList(){
        return getIntent().getSerializableExtra("TradeGoodsLists");
    }

    private String getTipTitle(){
        return getIntent().getStringExtra("TipTitle");
    }

    private String getTipLink(){
        return getIntent().getStringExtra("TipLink");
    }

    /**
     * goods must be non-null. It is copied into an ArrayList so the extra is Serializable, and
     * onCreate casts it back to a List.
     */
    public static void start(Context context, List<TradeGoods> goods, String title, String tipLink) {
        Intent intent = new Intent(context, TradeGoodListActivity.class);
        ArrayList<TradeGoods> goods1 = new ArrayList<>();
        goods1.addAll(goods);
        intent.putExtra("TradeGoodsLists", goods1);
        intent.putExtra("TipTitle", title);
        intent.putExtra("TipLink", tipLink);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the status bar call below is given it.
        activity = this;
        setTitleWithBack("首单超级返", true);
        setToolbarTopPadding(30);

        tintBackIcon();
        StatusUtils.setStatusBarDarkFont(this, false);
        StatusUtils.setFullToStatusBar(activity);
        applyHomeTopStyle();
        // Fresco is initialized before the fragment is created, because its list rows load images
        // into SimpleDraweeView.
        Fresco.initialize(this);

        fragment = TradeGoodListFragment.newInstance();

        // The data is set before startFragment because the fragment reads it when its views are
        // built.
        fragment.setData((List<TradeGoods>) getGoodsList(), getTipTitle(), getTipLink());
        startFragment(fragment);

    }

}
