package com.fennovo.jizhang.module.main;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the public config is invalid and refetching it failed. It passes true to loadPublicInterfacesOf.
 */
class PublicConfigInvalidCallback implements Function0<Unit> {
    final MainActivity mainActivity;

    PublicConfigInvalidCallback(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
       Timber.tag("IcManager").e("公共配置接口无效，重新获取公共配置接口失败，直接加载接口:在线参数,小黄条,底部运营位");
       MainActivity.loadPublicInterfacesOf(this.mainActivity, true);
       return null;
    }
}
