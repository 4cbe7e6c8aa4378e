/*
 * Full-screen unlock screen that hosts LockViewFragment; LockStore starts it for a result.
 * Creating it always arms LockStore.verifyEnabled. Any SharedMarker event on the EventBus closes
 * it. Back press behaves in one of two ways, chosen by the isNeedBack extra.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.shared.SharedMarker;
import com.fennovo.common.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockViewActivity extends BaseActivity {

    public static void startForResult(Activity holder, boolean isNeedBack) {
        Intent intent = new Intent(holder, LockViewActivity.class);
        intent.putExtra("isNeedBack", isNeedBack);
        holder.startActivityForResult(intent, 500);
    }

    @Override
    public void onBackPressed() {
        boolean isNeedBack = getIntent().getBooleanExtra("isNeedBack", false);
        if (isNeedBack) {
            // RESULT_OK goes back to the holder for request code 500.
            setResult(RESULT_OK);
            this.finish();
        } else {
            // Without isNeedBack, back starts a fresh instance with NEW_TASK and CLEAR_TASK, which
            // removes every activity in the task. The isFinish extra makes that instance finish in
            // onCreate, so no screen under the lock stays reachable.
            Intent intent = new Intent(this, LockViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("isFinish", true);
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("LockDebug", "LockViewActivity onCreate");
        // Set before the isFinish check, so even the instance that closes at once arms
        // verification again.
        LockStore.verifyEnabled = true;
        boolean ifFinish = getIntent().getBooleanExtra("isFinish",false);
        // Returns before the layout is set, EventBus registration and the fragment are added.
        if (ifFinish) {
            this.finish();
            return;
        }
        setContentView(R.layout.base_activity_fragment_no_appbar);

        EventBus.getDefault().register(this);

        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, LockViewFragment.newInstance()).commit();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SharedMarker marker) {
        finish();
    }
}
