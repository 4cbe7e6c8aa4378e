/*
 * Routing screen for a forgotten gesture pattern. It opens the phone-password unlock screen when
 * the stored login type is "phone" and the WeChat unlock screen otherwise, then finishes at once
 * so it does not stay on the back stack.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.module.user.UserManager;

public class LockForgetActivity extends BaseAppJizhangActivity {
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, LockForgetActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockCheckEnabled = false;

        String loginType = UserManager.getLoginType();
        // Calling equals on the literal means a null login type falls through to the WeChat screen
        // instead of throwing.
        if ("phone".equals(loginType)) {
            //手机号登录 显示手机号登录页面
            startActivity(new Intent(this, LockForgetPhoneActivity.class));
        } else {
            //其他登录方式 显示微信登录页面
            startActivity(new Intent(this, LockForgetWxActivity.class));
        }

        finish();
    }
}
