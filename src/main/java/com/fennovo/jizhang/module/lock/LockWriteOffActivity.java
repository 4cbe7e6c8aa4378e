/*
 * Hosts LockWriteOffFragment under a toolbar titled for gesture-password verification, with dark
 * status icons and the primary color on the navigation bar.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.yanzhenjie.sofia.StatusUtils;
public class LockWriteOffActivity extends BaseSubToolbarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_activity_fragment);

        StatusUtils.setStatusBarDarkFont(this, true);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        setToolbarTitle("验证手势密码");
        // Only a fresh start adds the fragment. After recreation the fragment manager has already
        // restored it, and adding it again would stack a second copy.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new LockWriteOffFragment())
                .commit();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LockWriteOffActivity.class));
    }
}
