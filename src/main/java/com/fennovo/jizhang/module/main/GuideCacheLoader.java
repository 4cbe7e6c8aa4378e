/*
 * Third callback of loadPublicConfig, the cached path. It loads the guide from cache, fetches the
 * notice bar with the cache flag true, and then posts BooleanHolder(true) for the bottom slot.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.jizhang.event.BooleanHolder;
import com.fennovo.jizhang.module.notice.notice2.NoticeManager;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

class GuideCacheLoader implements Function0<Unit> {
    final MainActivity mainActivity;

    GuideCacheLoader(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
       Timber.tag("IcManager").e("导流接口缓存处理");
       MainActivity.loadGuideOf(this.mainActivity, true);
       Timber.tag("IcManager").e("小黄条接口缓存处理");
       NoticeManager.getInstance().fetchNotice(true);
       Timber.tag("IcManager").e("底部运营位接口缓存处理");
       // Posted through mainLayout, so the event goes out on the UI thread 100 ms after this call
       // returns.
       this.mainActivity.mainLayout.postDelayed(new Runnable() {
          @Override
          public final void run() {
            EventBus.getDefault().post(new BooleanHolder(true));
          }
       }, 100L);
       return null;
    }
}
