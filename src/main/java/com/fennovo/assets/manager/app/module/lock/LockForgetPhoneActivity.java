/*
 * Hosts LockForgetPhoneFragment in the layout without an app bar. Adding the fragment to
 * fragment_container requires setContentView to run first.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.base.JiZhangBaseActivity;

public class LockForgetPhoneActivity extends JiZhangBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoRefresh = false;
        setContentView(com.fennovo.assets.manager.app.R.layout.base_activity_fragment_no_appbar);
        getSupportFragmentManager()
                .beginTransaction()
                .add(com.fennovo.assets.manager.app.R.id.fragment_container, new com.fennovo.assets.manager.app.module.lock.LockForgetPhoneFragment())
                .commit();
    }
}
