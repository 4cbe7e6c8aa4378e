/*
 * A WeChat login screen that extends the shared one and ends itself when a login succeeds.
 * startForResult opens it in a fresh task with a bottom-up animation, and asks it to launch the
 * info login screen at once. Results from request codes 110 and 111 and several event-bus messages
 * either complete the login through UserManager or close the screen.
 */
package com.fennovo.jizhang.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.login.LoginWxActivity;
import com.fennovo.jizhang.common.model2.IntValue;
import com.fennovo.jizhang.common.model2.RefreshEvent;
import com.fennovo.jizhang.common.user.UserPlaceholder;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.module.login.LoginWithInfoActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiZhangLoginWxActivity extends LoginWxActivity {
    public static void startForResult(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, JiZhangLoginWxActivity.class);
        starter.putExtra("showTrial", false);
        starter.putExtra("showClose", false);
        starter.putExtra("bottom_to_top", true);
        starter.putExtra("show_last", true);
        // The new-task and clear-task flags start this screen in a fresh task, clearing whatever
        // that task held.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(starter, requestCode);
        activity.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for these two request codes is handled; the session is
        // refreshed after the result is applied.
        if ((requestCode == 110 || requestCode == 111) && resultCode == Activity.RESULT_OK) {
            UserManager.handleLoginResult(data,this,true);
            UserSession.refresh();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean showLast = getIntent().getBooleanExtra("show_last", false);
        // Checking savedInstanceState launches the info login screen on first creation only, not
        // again when the activity is recreated.
        if (showLast && savedInstanceState == null) {
            LoginWithInfoActivity.Launcher.start(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValue value) {
        // 0 closes this screen, 1 opens the info login screen, and any other value is ignored.
        if (value.getValue() == 0) {
            finish();
        } else if (value.getValue() == 1) {
            LoginWithInfoActivity.Launcher.start(this);
        }
    }

    /** A sign-in of any kind (the app's login event, posted once the user is stored) closes this screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserPlaceholder event) {
        if (UserSession.isLoggedIn()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // A refresh event is handled as a WeChat login: an intent carrying only loginType "wx"
        // goes through the same result handling before the screen closes.
        Intent intent = new Intent();
        intent.putExtra("loginType", "wx");
        UserManager.handleLoginResult(intent,this,true);
        finish();
    }
}
