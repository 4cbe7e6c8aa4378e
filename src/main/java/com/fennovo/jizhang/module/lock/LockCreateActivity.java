/*
 * Opens and hosts the gesture-pattern setup screen. start launches it from any Context, and
 * onCreate sets the layout, a dark status-bar font, the navigation-bar colour and the title, then
 * places LockCreateFragment in the container.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;

public class LockCreateActivity extends BaseSubToolbarActivity {
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, LockCreateActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        setToolbarTitle("设置手势密码");

        // Added only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding it again would stack a second copy.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, LockCreateFragment.newInstance())
                .commit();
    }
}
