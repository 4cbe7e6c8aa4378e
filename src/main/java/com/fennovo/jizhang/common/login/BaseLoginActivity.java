/*
 * Base for login screens. Each instance is registered with the default EventBus from onCreate to
 * onDestroy, so posting a FinishEvent closes every open screen of this family on the main thread.
 * The "first" intent extra selects the suffix that getFirstSuffix returns.
 */
package com.fennovo.jizhang.common.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.base.JiZhangBaseSubToolbarActivity;
import com.fennovo.jizhang.common.model2.FinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseLoginActivity extends JiZhangBaseSubToolbarActivity  {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(FinishEvent event) {
    finish();
  }

  protected boolean isFirstLogin() {
    return getIntent().getBooleanExtra("first", false);
  }

  public String getFirstSuffix() {
    return isFirstLogin() ? "_首次" : "";
  }
}
