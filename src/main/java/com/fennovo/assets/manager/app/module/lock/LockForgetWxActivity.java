/*
 * Hosts LockForgetWxFragment in the layout without an app bar, and calls
 * LockStore.requireVerification on its first resume.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.base.JiZhangBaseActivity;

public class LockForgetWxActivity extends JiZhangBaseActivity {
    @Override
    public void onFirstResume() {LockStore.requireVerification(this);}
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fennovo.assets.manager.app.R.layout.base_activity_fragment_no_appbar);
        autoRefresh = false;
        // The fragment goes into fragment_container, which exists only after the setContentView
        // call above.
        getSupportFragmentManager()
                .beginTransaction()
                .add(com.fennovo.assets.manager.app.R.id.fragment_container, new com.fennovo.assets.manager.app.module.lock.LockForgetWxFragment())
                .commit();
    }
}
