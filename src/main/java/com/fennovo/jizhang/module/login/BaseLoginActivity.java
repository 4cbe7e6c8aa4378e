/*
 * Base for the login screens. Each instance is registered with the default EventBus while it
 * lives, so posting a FinishLoginEvent closes every open screen of the flow on the main thread.
 */
package com.fennovo.jizhang.module.login;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.event.FinishLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseLoginActivity extends BaseSubToolbarActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    EventBus.getDefault()
        .register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Pairs with the registration in onCreate; without it the bus would keep the destroyed
    // activity.
    EventBus.getDefault()
        .unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(FinishLoginEvent event) {
    finish();
  }
}
