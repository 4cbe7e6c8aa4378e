/*
 * Has no layout of its own. On creation it reads the session's login type and opens the
 * phone-password recovery screen for "phone" or the WeChat recovery screen for anything else. It
 * then finishes itself, so it leaves nothing on the back stack.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.base.JiZhangBaseActivity;
import com.fennovo.jizhang.common.user.UserSession;

public class LockForgetActivity extends JiZhangBaseActivity {

    @Override
    public void onFirstResume() {
        LockStore.requireVerification(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoRefresh = false;
        String loginType = UserSession.getLoginType();
        Intent intent;
        // The literal is on the left, so a null login type takes the WeChat branch instead of
        // throwing.
        if ("phone".equals(loginType)) {
            intent = new Intent(this, com.fennovo.assets.manager.app.module.lock.LockForgetPhoneActivity.class);
        } else {
            intent = new Intent(this, com.fennovo.assets.manager.app.module.lock.LockForgetWxActivity.class);
        }
        startActivity(intent);
        finish();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LockForgetActivity.class);
        context.startActivity(starter);
    }
}
