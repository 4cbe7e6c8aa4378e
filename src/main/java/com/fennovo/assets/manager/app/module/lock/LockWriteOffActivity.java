/*
 * Toolbar screen that hosts LockWriteOffFragment, where the user redraws the current gesture to
 * remove it. On first resume it goes through LockStore.requireVerification. That opens the unlock
 * screen only while verification is armed and a pattern exists.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.assets.manager.app.R;
import com.fennovo.jizhang.common.base.JiZhangBaseSubToolbarActivity;

public class LockWriteOffActivity extends JiZhangBaseSubToolbarActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, LockWriteOffActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onFirstResume()
    {
        LockStore.requireVerification(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);
        setToolbarTitle("验证手势密码");
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new LockWriteOffFragment()).commit();
    }
}
