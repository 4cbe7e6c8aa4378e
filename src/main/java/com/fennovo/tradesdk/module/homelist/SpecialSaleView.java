/*
 * Shows a banner with up to three goods in a three-column grid, and opens the full goods list when
 * the banner or any item is tapped. While it is being built, the view reads the user's number once
 * to choose between a static layout and an SVGA animation. setData stores the full list and the
 * two source strings. Both click paths read those fields, call the empty hook, post a PairHolder
 * on the default EventBus and then start TradeGoodListActivity with the whole list.
 */
package com.fennovo.tradesdk.module.homelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.param.PairHolder;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.fennovo.tradesdk.module.goodlist.TradeGoodListActivity;
import com.fennovo.tradesdk.module.home.TradeSaleGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialSaleView extends LinearLayout {
    private RecyclerView goodsRecycler;
    private TradeSaleGoodsAdapter adapter;
    /**
     * Holds the full list passed to setData. The grid shows only the first three items, but clicks
     * hand on this whole list. It stays null until setData runs.
     */
    private List<TradeGoods> goodsList;

    private Context context;
    private View rootView;

    /**
     * Stays 0 when there is no user, and is set to 0 when number_id is not an integer
     * (Integer.parseInt also throws NumberFormatException for null). The value 0 counts as even,
     * so it selects the static layout.
     */
    private int userNumber;
    private String sourceName;
    private String sourceId;
    private LinearLayout firstAminLayout;
    private SVGAImageView firstAminSvga;

    public SpecialSaleView(Context context) {
        this(context, null);
    }

    public SpecialSaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialSaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // With attachToRoot set to true, inflate adds the layout as children of this view and
        // returns this view, so rootView is the SpecialSaleView itself.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_trade_sale, this, true);
        try {
            if (UserSession.getUser() != null) {
                userNumber = Integer.parseInt(UserSession.getUser().number_id);
            }
        } catch (NumberFormatException e) {
            userNumber = 0;
        }
        initViews();
    }

    private void initViews() {
        firstAminSvga = rootView.findViewById(R.id.TradeFirstAminSvga);
        firstAminLayout = rootView.findViewById(R.id.TradeFirstAminLl);
        // Users with an even number see the static layout, the others the SVGA animation
        if (userNumber % 2 == 0) {
            firstAminLayout.setVisibility(VISIBLE);
        } else {
            firstAminSvga.setVisibility(VISIBLE);
        }
        goodsRecycler = rootView.findViewById(R.id.TradeTmGoodsRlv);
        setupGoodsList();
        rootView.findViewById(R.id.TradeHomeTmRl).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEntranceClick();
                EventBus.getDefault().post(new PairHolder("first_order_entrance_click", ""));
                TradeGoodListActivity.start(getContext(), goodsList, sourceName, sourceId);
            }
        });
    }

    private void setupGoodsList() {
        // Three columns, matching the cap of three items in setData, so the grid fills a single
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        goodsRecycler.setLayoutManager(gridLayoutManager);
        // The adapter starts empty; setData later replaces its contents.
        adapter = new TradeSaleGoodsAdapter(context, new ArrayList<>());
        goodsRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new TradeSaleGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TradeGoods goods) {
                onEntranceClick();
                EventBus.getDefault().post(new PairHolder("first_order_entrance_click", ""));
                TradeGoodListActivity.start(getContext(), goodsList, sourceName, sourceId);
            }
        });
    }

    private void onEntranceClick() {

    }

    public void setData(List<TradeGoods> goodsList, String sourceName, String sourceId) {
        this.goodsList = goodsList;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        // goodsList must not be null, because size() is called on it. For example, 5 goods give
        // items 0 to 2, 2 goods give both, and an empty list gives nothing. subList returns a view
        // backed by the caller's list.
        adapter.setGoods(goodsList.subList(0, Math.min(3, goodsList.size())));
    }
}
