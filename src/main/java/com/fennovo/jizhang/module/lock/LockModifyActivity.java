/*
 * Hosts LockModifyFragment under a toolbar titled for verifying the gesture pattern, and finishes
 * itself as soon as a BaseMarker event arrives on the main thread. The create and forget screens
 * in this package post BaseMarker, for example after a new pattern is saved, so this screen closes
 * once such a flow completes.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.event.BaseMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockModifyActivity extends BaseSubToolbarActivity {
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, LockModifyActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        setToolbarTitle("验证手势密码");

        // Registered for the activity's whole life and unregistered in onDestroy. EventBus rejects
        // a second registration of the same object, so the two calls must stay paired.
        EventBus.getDefault().register(this);

        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new LockModifyFragment())
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseMarker event) {
        finish();
    }
}
