/*
 * Acts as a pass-through login screen: on creation it hands off to UserSession.startLogin, and
 * when request code 110 comes back it passes a successful result to UserManager.handleLoginResult
 * and then closes.
 */
package com.fennovo.jizhang.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.module.user.UserManager;

public class LoginActivity extends Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                UserManager.handleLoginResult(data, this, true);
            }
            // Runs for every result code of request 110, so a cancelled login also closes this
            // screen.
            finish();
        }
    }

    @Override // android.app.Activity
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        UserSession.startLogin(this);
    }
}
