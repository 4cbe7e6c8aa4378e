/*
 * Hosts the withdrawal-details screen. launch puts a CashDetailsBean into the intent under
 * "cashDetailsBean" and starts this activity for a result. onCreate copies that extra into the
 * arguments of a new TradeDrawCashDetailsFragment and shows it. The key string must match in
 * launch, readCashDetailsBean and the fragment's loadArguments.
 */
package com.fennovo.tradesdk.module.drawcashdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.bean.CashDetailsBean;

import java.io.Serializable;

public class TradeDrawCashDetailsActivity extends TradeSappBaseActivity {
    private Serializable readCashDetailsBean() {
        return getIntent().getSerializableExtra("cashDetailsBean");
    }

    /**
     * Started for a result, so the caller's onActivityResult runs with requestCode once the
     * fragment finishes this activity.
     */
    public static void launch(Activity activity, CashDetailsBean bean, int requestCode) {
        Intent intent = new Intent(activity, TradeDrawCashDetailsActivity.class);
        intent.putExtra("cashDetailsBean", bean);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack("提现详情", true);
        Fragment fragment = TradeDrawCashDetailsFragment.newInstance();
        Bundle args = new Bundle();
        args.putSerializable("cashDetailsBean", readCashDetailsBean());
        fragment.setArguments(args);
        startFragment(fragment);
    }
}
