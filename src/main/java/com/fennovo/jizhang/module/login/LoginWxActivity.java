/*
 * Hosts LoginWxFragment. The two start methods set the showTrial, showClose and bottom_to_top
 * extras; onCreate copies the first two into the fragment's arguments, and finish reads the third
 * to choose the exit animation. The activity closes itself when a WxLoginSuccessEvent is posted on
 * the default EventBus. It also forwards onActivityResult to UMShareAPI, so the auth request
 * started from the fragment gets its result.
 */
package com.fennovo.jizhang.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.common.base.BaseActivity;
import com.fennovo.jizhang.event.WxLoginSuccessEvent;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wx登录Activity
 */
public class LoginWxActivity extends BaseActivity {

    /**
     * 以底部滑入方式启动，显示关闭按钮，不显示试用
     */
    public static void startFromActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginWxActivity.class);
        intent.putExtra("showTrial", false);
        intent.putExtra("showClose", true);
        intent.putExtra("bottom_to_top", true);
        activity.startActivity(intent);
    }

    /**
     * 显示试用，不显示关闭按钮
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginWxActivity.class);
        intent.putExtra("showTrial", true);
        intent.putExtra("showClose", false);
        context.startActivity(intent);
    }

    public boolean isBottomToTop() {
        return getIntent().getBooleanExtra("bottom_to_top", false);
    }

    @Override
    public void finish() {
        super.finish();

        if (isBottomToTop()) {
            overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This forwarding lets UMShareAPI deliver the result to the UMAuthListener that
        // LoginWxFragment registered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment_no_appbar);

        boolean showTrial = getIntent().getBooleanExtra("showTrial", false);
        boolean showClose = getIntent().getBooleanExtra("showClose", false);

        // The fragment is built on every onCreate but added only when savedInstanceState is null.
        // After a recreate the fragment manager restores the earlier one, and this new instance
        // goes unused.
        LoginWxFragment f = LoginWxFragment.newInstance(showTrial, showClose);
        EventBus.getDefault().register(this);
        // Adding it again after a restore would put two login fragments in fragment_container.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, f, "login").commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxLoginSuccessEvent event) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
