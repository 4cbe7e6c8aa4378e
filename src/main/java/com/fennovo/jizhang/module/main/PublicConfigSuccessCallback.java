/*
 * First callback of loadPublicConfig. With force false, the VIP dialog and the guide request run
 * only when checkPublicChanged reports "7" or "5"; otherwise the cached guide is used.
 */
package com.fennovo.jizhang.module.main;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the public config request succeeds. It passes false to loadPublicInterfacesOf.
 */
class PublicConfigSuccessCallback implements Function0<Unit> {
    final MainActivity mainActivity;

    PublicConfigSuccessCallback(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
       Timber.tag("IcManager").e("获取公共配置接口成功，根据配置判断接口是否请求:在线参数,小黄条,底部运营位");
       MainActivity.loadPublicInterfacesOf(this.mainActivity, false);
       return null;
    }
}
