/*
 * Hosts LockForgetWxFragment in a layout without an app bar, applies a dark status-bar font and
 * the status-bar inset, and turns off the base activity's lockCheckEnabled flag.
 */
package com.fennovo.jizhang.module.lock;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.utils.DensityUtils;

public class LockForgetWxActivity extends BaseAppJizhangActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment_no_appbar);
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true);
        DensityUtils.applyStatusBarInset(this);
        lockCheckEnabled = false;
        // Skipped on recreation, when the fragment manager restores the existing fragment.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new LockForgetWxFragment())
                .commit();
    }
}
