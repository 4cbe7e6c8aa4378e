package com.fennovo.jizhang.common.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.base.JiZhangBaseActivity;

/**
 * Hosts LoginWxSelectFragment, where the user chooses which account a WeChat sign-in goes to.
 * The fragment sets the result and finishes this activity.
 */
public class LoginWxSelectActivity extends JiZhangBaseActivity {

    /** wxJson and infoJson as LoginWxSelectFragment.newInstance takes them. */
    public static void start(Activity activity, String wxJson, String infoJson, int requestCode) {
        Intent intent = new Intent(activity, LoginWxSelectActivity.class);
        intent.putExtra("wxJson", wxJson);
        intent.putExtra("infoJson", infoJson);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, LoginWxSelectFragment.newInstance(
                            getIntent().getStringExtra("wxJson"), getIntent().getStringExtra("infoJson")))
                    .commit();
        }
    }
}
