/*
 * Hosts LockModifyFragment under a toolbar so the user proves the current gesture before drawing a
 * new one. On first resume it asks LockStore to open the unlock screen, which only happens while
 * verification is armed and a pattern is stored. It is registered on the default EventBus from
 * onCreate to onDestroy, and any SharedMarker event posted in that span closes it.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.shared.SharedMarker;
import com.fennovo.jizhang.common.base.JiZhangBaseSubToolbarActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockModifyActivity extends JiZhangBaseSubToolbarActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, LockModifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onFirstResume()
    {
        // Goes through requireVerification rather than openLockView, so nothing opens when
        // verifyEnabled is false or no pattern is stored.
        LockStore.requireVerification(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);
        setToolbarTitle("验证手势密码");

        EventBus.getDefault().register(this);

        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new LockModifyFragment()).commit();
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SharedMarker marker) {
        finish();
    }
}
