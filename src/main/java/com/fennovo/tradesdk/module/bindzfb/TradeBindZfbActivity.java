/*
 * Hosts TradeBindZfbFragment on a titled screen with back navigation. launch carries a TbkUserBean
 * extra and adds NEW_TASK, while launchForResult carries none. onCreate copies whatever extra
 * there is into the fragment's arguments under the same tbkUserBean key.
 */
package com.fennovo.tradesdk.module.bindzfb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.bean.TbkUserBean;

import java.io.Serializable;

public class TradeBindZfbActivity extends TradeSappBaseActivity {
    private Serializable getTbkUserBean() {
        return getIntent().getSerializableExtra("tbkUserBean");
    }

    public static void launchForResult(Activity from, int requestCode) {
        Intent intent = new Intent(from, TradeBindZfbActivity.class);
        // No bean is attached, so restoreInput prefills nothing, and the caller receives the
        // result the fragment sets (10001) when binding succeeds.
        from.startActivityForResult(intent, requestCode);
    }

    public static void launch(Context context, TbkUserBean tbkUserBean) {
        Intent intent = new Intent(context, TradeBindZfbActivity.class);
        intent.putExtra("tbkUserBean", tbkUserBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setTitleWithBack("绑定支付宝",true);
        Fragment fragment = TradeBindZfbFragment.newInstance();
        Bundle args = new Bundle();
        // A missing extra puts null here, which the fragment treats as nothing to prefill.
        args.putSerializable("tbkUserBean", getTbkUserBean());
        fragment.setArguments(args);
        startFragment(fragment);


    }
}
