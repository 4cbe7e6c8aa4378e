/*
 * Opens the rebate screen for a given TbkUserBean and hosts TradeMyRebateFragment. start() stores
 * the bean as a serializable extra under "tbkUserBean". onCreate styles the toolbar and status
 * bar, copies that extra into the fragment's arguments under the same key and shows the fragment.
 * Activity results are passed on to the fragment.
 */
package com.fennovo.tradesdk.module.myrebate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.bean.TbkUserBean;
import com.yanzhenjie.sofia.StatusUtils;
import java.io.Serializable;

public class TradeMyRebateActivity extends TradeSappBaseActivity {
    TradeMyRebateFragment rebateFragment;

    private Serializable getTbkUserBean() {
        return getIntent().getSerializableExtra("tbkUserBean");
    }

    public static void start(Context context, TbkUserBean tbkUserBean) {
        Intent intent = new Intent(context, TradeMyRebateActivity.class);
        intent.putExtra("tbkUserBean", tbkUserBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the fragment receives results delivered to this activity; rebateFragment is
        // assigned in onCreate, which runs before any result arrives.
        rebateFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack("我的返现", true);
        tintBackIcon();
        StatusUtils.setStatusBarDarkFont(this, false);
        setToolbarTopPadding(30);
        StatusUtils.setStatusBarDarkFont(activity, false);
        StatusUtils.setFullToStatusBar(activity);
        rebateFragment = TradeMyRebateFragment.newInstance();
        Bundle bundle = new Bundle();
        // The key must match the one start() writes; if the extra is missing, null goes into the
        // arguments.
        bundle.putSerializable("tbkUserBean", getTbkUserBean());
        rebateFragment.setArguments(bundle);
        startFragment(rebateFragment);
        applyHomeTopStyle();
    }
}
