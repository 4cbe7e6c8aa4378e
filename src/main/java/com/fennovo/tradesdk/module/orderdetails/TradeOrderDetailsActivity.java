/*
 * Carries a UserOrderListBean from the caller to TradeOrderDetailsFragment. start puts it in the
 * intent extra "UserOrderListBean". onCreate reads it back and copies it into a fresh argument
 * Bundle under the same key before showing the fragment.
 */
package com.fennovo.tradesdk.module.orderdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.bean.UserOrderListBean;

import java.io.Serializable;

public class TradeOrderDetailsActivity extends TradeSappBaseActivity {

    private Serializable getOrderBean(){
        Intent intent = getIntent();
        return intent.getSerializableExtra("UserOrderListBean");
    }

    public static void start(Context context, UserOrderListBean userOrderListBean) {
        Intent starter = new Intent(context, TradeOrderDetailsActivity.class);
        // NEW_TASK lets start be called from a non-Activity context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("UserOrderListBean",userOrderListBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack("订单详情", true);
        Fragment fragment = TradeOrderDetailsFragment.newInstance();
        Bundle bundle = new Bundle();
        // The key must match the one TradeOrderDetailsFragment.loadArguments reads; a missing
        // extra puts null into the bundle.
        bundle.putSerializable("UserOrderListBean",getOrderBean());
        fragment.setArguments(bundle);
        startFragment(fragment);
    }
}
