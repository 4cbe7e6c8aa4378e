/*
 * Renders one order's details from the UserOrderListBean passed in the fragment arguments.
 * onViewCreated looks up views, reads the arguments, binds the order and then sets margins, in
 * that order. bindOrder picks the platform icon and labels from the numeric order_platform and
 * picks the status text, colours and cash-back label from the order_status text.
 * updateLayoutMargins widens the side margins on foldable displays and runs again on each
 * configuration change the fragment receives.
 */
package com.fennovo.tradesdk.module.orderdetails;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.UserOrderListBean;

public class TradeOrderDetailsFragment extends TradeBaseFragment {


    private RelativeLayout statusLayout;

    private TextView statusTv;
    private ImageView statusIv;

    private SimpleDraweeView goodPicIv;
    private TextView descTv;
    private TextView moneyTv;
    private TextView tradeIdTv;
    private TextView orderTimeTv;
    private TextView settlementTimeTv;
    private TextView returnMoneyTv;
    private TextView returnMoneyTipTv;
    private TextView platformTv;
    private TextView titleTv;

    private TextView tipTv;

    private TextView goodTitleTv;
    private ImageView tmIv;

    private View topLayout;
    private View bottomLayout;

    /**
     * Set only by loadArguments; when it is null, bindOrder leaves every view at its layout
     * default.
     */
    private UserOrderListBean order;

    public TradeOrderDetailsFragment() {
        // Required empty public constructor
    }


    public static TradeOrderDetailsFragment newInstance() {
        return new TradeOrderDetailsFragment();
    }

    private void loadArguments() {
        // Reset first so that a missing bundle or key never leaves an earlier order in place.
        order = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            order = (UserOrderListBean) arguments.getSerializable("UserOrderListBean");
        }
    }

    @Override
    protected void loadData2() {

    }

    /**
     * Must run before bindOrder and updateLayoutMargins, which dereference these fields.
     */
    public void initViews(View view) {
        topLayout = view.findViewById(com.fennovo.tradesdk.R.id.topLl);
        bottomLayout = view.findViewById(com.fennovo.tradesdk.R.id.bottomLl);

        statusLayout = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodStatusRl);
        statusTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodStatusTv);
        statusIv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodStatusIv);

        goodPicIv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodPicIv);
        descTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodDescTv);
        moneyTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodMoneyTv);
        tradeIdTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodTradeIDTv);
        orderTimeTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodOrderTimeTv);
        settlementTimeTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodSettlementTimeTv);
        returnMoneyTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodReturnMoneyTv);
        returnMoneyTipTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodReturnMoneyTipTv);
        platformTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodTradePlatformTv);
        titleTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodTradeTitleTv);
        goodTitleTv = view.findViewById(com.fennovo.tradesdk.R.id.DetailsGoodTitleIv);
        tipTv = view.findViewById(com.fennovo.tradesdk.R.id.OrderDetailsGoodTipTv);
        tmIv = view.findViewById(com.fennovo.tradesdk.R.id.DetailsGoodTmIv);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(com.fennovo.tradesdk.R.layout.fragment_trade_orderdetails, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadArguments();
        bindOrder();
        updateLayoutMargins();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutMargins();
    }

    /**
     * Example: on a non-foldable display the status and top layouts get zero margins and the
     * bottom layout gets only an 8dp top margin. On a foldable display all three also get
     * sk_fold_margin on the left and right, and the bottom layout keeps its 8dp top.
     */
    private void updateLayoutMargins() {
        int eightDp = DensityUtils.dpToPx(8);
        // The casts assume each parent uses MarginLayoutParams. The params are edited in place and
        // are not set back on the views.
        ViewGroup.MarginLayoutParams statusRlLp = (ViewGroup.MarginLayoutParams) statusLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams mlparams = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams blparams = (ViewGroup.MarginLayoutParams) bottomLayout.getLayoutParams();
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            // getDimensionPixelSize returns pixels, the same unit as eightDp after dpToPx.
            int marginDp = getResources().getDimensionPixelSize(com.fennovo.tradesdk.R.dimen.sk_fold_margin);

            statusRlLp.setMargins(marginDp, 0, marginDp, 0);
            mlparams.setMargins(marginDp, 0, marginDp, 0);
            blparams.setMargins(marginDp, eightDp, marginDp, 0);
        } else {
            statusRlLp.setMargins(0, 0, 0, 0);
            mlparams.setMargins(0, 0, 0, 0);
            blparams.setMargins(0, eightDp, 0, 0);
        }
    }




    private void bindOrder(){
        if (order != null) {
            int plat = order.getOrder_platform();
            // The icon becomes visible for every order, and only the fallback branch hides it
            // again.
            tmIv.setVisibility(View.VISIBLE);
            descTv.setText(""+order.getOrder_desc());
            // These default labels hold for every platform; only code 12 replaces all three.
            titleTv.setText("商城名称："); goodTitleTv.setText("购物返现"); tipTv.setText("实际付款金额（不含邮费）：");
            // The platform code selects the drawable: 0 → tb, 1 → jd, 2 and 11 → the same elm
            // drawable, 3 → pdd, 4 → mt, 5 → vop, 7 → sn, 12 → dd. Any other code, such as 6,
            // falls to the else branch.
            if (plat == 0){
                tmIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_ic_item_tb);
            }else if (plat == 11){
                tmIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_ic_item_elm);
            }else if (plat == 2){
                tmIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_ic_item_elm);
            }else if (plat == 1){
                tmIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_ic_item_jd);
            }else if (plat == 3){
                tmIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_ic_item_pdd);
            }else if (plat == 4){
                tmIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_ic_item_mt);
            }else if (plat == 5){
                tmIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_ic_item_vop);
            }else if (plat == 7){
                tmIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_ic_item_sn);
            }else if (plat == 12){
                tmIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_ic_item_dd);
                titleTv.setText("平台名称：");
                goodTitleTv.setText("滴滴红包");
                tipTv.setText("实际付款金额：");
            }else {
                // Unknown codes hide the icon and keep the default labels.
                tmIv.setVisibility(View.GONE);
                descTv.setText(""+order.getOrder_desc());
            }
            platformTv.setText(order.getPlatform_desc());

            // 待结算 (pending settlement) is shown as 即将到账 and 已结算 (settled) as 已到账. Any other status
            // leaves the text empty, so only "订单状态：" shows.
            String status = "";
            if ("待结算".equals(order.getOrder_status())) {
                status = "即将到账";
            }
            if ("已结算".equals(order.getOrder_status())) {
                status = "已到账";
            }
            statusTv.setText("订单状态：" + status);
            // The background, icon and cash-back label change only for these two statuses; any
            // other status keeps the layout defaults.
            if ("待结算".equals(order.getOrder_status())) {
                statusLayout.setBackgroundColor(getResources().getColor(com.fennovo.tradesdk.R.color.trade_height_color));
                statusIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_order_details_status);
                returnMoneyTipTv.setText("预计返现：");
            }
            if ("已结算".equals(order.getOrder_status())) {
                statusLayout.setBackgroundColor(getResources().getColor(com.fennovo.tradesdk.R.color.trade_order_detail_top_completed_bg));
                statusIv.setImageResource(com.fennovo.tradesdk.R.drawable.trade_order_details_status_completed);
                returnMoneyTipTv.setText("返现金额：");
            }
            goodPicIv.setImageURI(order.getOrder_img());
            // String concatenation appends 元 to the paid price as returned.
            moneyTv.setText(order.getPaid_price()+"元");
            tradeIdTv.setText(order.getTrade_id());
            orderTimeTv.setText(order.getOrder_time());
            settlementTimeTv.setText(order.getSettlement_time());
            // Shown exactly as returned; its label was chosen above from the order status.
            returnMoneyTv.setText(order.getReturn_money());
        }
    }


    @Override
    public void onFinish() {
        // Closing the details screen ends the hosting activity.
        getActivity().finish();
    }
}
