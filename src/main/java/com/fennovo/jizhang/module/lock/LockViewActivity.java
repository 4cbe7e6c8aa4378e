/*
 * Hosts LockViewFragment as the pattern unlock screen. start opens it for a result with request
 * code 500 and passes isNeedBack. onCreate sets LockUtil.lockEnabled to true before anything else.
 * When isNeedBack is false, pressing back starts a new instance with isFinish in a new, cleared
 * task, and that instance finishes at once in onCreate. This removes the task instead of showing
 * what lies behind the lock. When isNeedBack is true, back returns RESULT_OK. A BaseMarker event
 * on the EventBus finishes it.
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

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 程序锁验证页面
 */
public class LockViewActivity extends BaseAppJizhangActivity {

    public static void start(Activity activity, boolean isNeedReturn) {
        Intent intent = new Intent(activity, LockViewActivity.class);
        intent.putExtra("isNeedBack", isNeedReturn);
        activity.startActivityForResult(intent, 500);
    }


    /**
     * Overrides the base lock check with a debug log only.
     */
    @Override
    public void checkLock() {
        Log.d("devuser", "checkLock");
    }

    @Override
    public void onBackPressed() {
        boolean isNeedBack = getIntent().getBooleanExtra("isNeedBack", false);
        if (!isNeedBack) {
            Intent intent = new Intent(this, LockViewActivity.class);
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
        Timber.tag("LockUtil").d("LockViewActivity onCreate");
        LockUtil.lockEnabled = true;
        boolean isFinish = getIntent().getBooleanExtra("isFinish", false);
        Timber.tag("LockUtil").d("LockViewActivity onCreate isFinish " + isFinish);
        // The relaunched instance finishes without inflating a layout or registering with the
        // EventBus.
        if (isFinish) {
            finish();
        } else {
            setContentView(R.layout.base_activity_fragment_no_appbar);
            com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The fragment is added only on a fresh start; after recreation the fragment manager
            // restores it, and the empty transaction is still committed.
            if (savedInstanceState == null) transaction.add(R.id.fragment_container, LockViewFragment.newInstance());
            transaction.commit();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        Timber.tag("LockUtil").d("LockViewActivity onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseMarker event){
        Timber.tag("LockUtil").d("LockViewActivity onMessageEvent UnLockEvent");
        this.finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
