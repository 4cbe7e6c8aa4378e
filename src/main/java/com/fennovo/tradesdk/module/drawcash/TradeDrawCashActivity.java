/*
 * Hosts the withdrawal screen. start() packs the user bean and a source code into the intent, and
 * onCreate copies both into the arguments of a single TradeDrawCashFragment, which it then shows.
 * Activity results go to that fragment before the activity decides whether to close.
 */
package com.fennovo.tradesdk.module.drawcash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.bean.TbkUserBean;

import java.io.Serializable;

public class TradeDrawCashActivity extends TradeSappBaseActivity {
    private TradeDrawCashFragment drawCashFragment;

    private Serializable getUserBean() {
        return getIntent().getSerializableExtra("tbkUserBean");
    }

    private int getSource() {
        return getIntent().getIntExtra("source", 0);
    }

    public static void start(Context context, TbkUserBean user, int source) {
        Intent starter = new Intent(context, TradeDrawCashActivity.class);
        starter.putExtra("tbkUserBean", user);
        starter.putExtra("source", source);

        // NEW_TASK lets start() be called with a non-Activity context, which Android otherwise
        // rejects.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment sees every result first, including 113 from phone binding. Code 1000 comes
        // back from the details screen opened after a submission, and its return closes this
        // screen whatever the result code.
        drawCashFragment.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1000) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        setTitleWithBack("提现", true);

        drawCashFragment = TradeDrawCashFragment.newInstance();

        // The extras are copied under the keys readArguments expects; a missing source arrives as
        // 0.
        Bundle data = new Bundle();
        data.putSerializable("tbkUserBean", getUserBean());
        data.putInt("source", getSource());
        drawCashFragment.setArguments(data);

        startFragment(drawCashFragment);
    }

}
