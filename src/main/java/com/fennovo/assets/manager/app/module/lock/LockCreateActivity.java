/*
 * Screen that hosts LockCreateFragment under a sub-toolbar with a fixed title, and calls
 * LockStore.requireVerification on its first resume. Callers open it through start(Context), which
 * puts no extras on the intent.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.base.JiZhangBaseSubToolbarActivity;

public class LockCreateActivity extends JiZhangBaseSubToolbarActivity {

    @Override
    public void onFirstResume() {
        LockStore.requireVerification(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fennovo.assets.manager.app.R.layout.base_activity_fragment);
        setToolbarTitle("设置手势密码");
        // The fragment goes into fragment_container from base_activity_fragment, so setContentView
        // must run before this transaction.
        getSupportFragmentManager()
                .beginTransaction()
                .add(com.fennovo.assets.manager.app.R.id.fragment_container, LockCreateFragment.newInstance())
                .commit();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LockCreateActivity.class);
        context.startActivity(starter);
    }
}
