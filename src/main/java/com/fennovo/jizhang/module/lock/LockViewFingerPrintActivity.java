/*
 * Hosts LockViewFingerPrintFragment as the fingerprint unlock screen, with the same launch and
 * back behaviour as the pattern unlock activity. start opens it for a result with request code
 * 500. onCreate sets LockUtil.lockEnabled to true. When isNeedBack is false, back relaunches it in
 * a cleared new task with isFinish, and that copy finishes immediately. When isNeedBack is true,
 * back returns RESULT_OK. A BaseMarker event on the EventBus finishes it.
 */
package com.fennovo.jizhang.module.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.event.BaseMarker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockViewFingerPrintActivity extends BaseAppJizhangActivity {

    public static void start(Activity activity, boolean isNeedReturn) {
        Intent intent = new Intent(activity, LockViewFingerPrintActivity.class);
        intent.putExtra("isNeedBack", isNeedReturn);
        activity.startActivityForResult(intent, 500);
    }


    @Override
    public void checkLock() {
        Log.d("devuser", "checkLock");
    }

    @Override
    public void onBackPressed() {
        boolean isNeedBack = getIntent().getBooleanExtra("isNeedBack", false);
        // Without isNeedBack, back cannot simply reveal the previous screen. The cleared task plus
        // the isFinish instance closes the whole task instead.
        if (!isNeedBack) {
            Intent intent = new Intent(this, LockViewFingerPrintActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("isFinish", true);
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("devuser", "LockViewActivity onCreate");
        LockUtil.lockEnabled = true;
        boolean isFinish = getIntent().getBooleanExtra("isFinish", false);
        if (isFinish) {
            finish();
        } else {
            setContentView(R.layout.base_activity_fragment_no_appbar);
            com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The fragment is added only when there is no saved state, so recreation does not
            // stack a second copy.
            if (savedInstanceState == null) transaction.add(R.id.fragment_container, LockViewFingerPrintFragment.newInstance());
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseMarker event){
        this.finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
