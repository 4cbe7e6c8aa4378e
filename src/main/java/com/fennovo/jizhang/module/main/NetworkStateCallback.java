/*
 * Default-network callback that MainActivity registers in onCreate and unregisters in onDestroy.
 * When a network becomes available or is lost, it posts an IntValue holding the current network
 * type read by NetworkUtils from the app context. MainActivity's IntValue subscriber then reposts
 * the notice bar.
 */
package com.fennovo.jizhang.module.main;

import android.net.ConnectivityManager;
import android.net.Network;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.event.IntValue;
import com.fennovo.jizhang.utils.NetworkUtils;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    NetworkStateCallback(MainActivity activity) {
       super();
    }

    @Override
    public void onAvailable(Network network) {
      Timber.d("onAvailable");
      IntValue event = new IntValue(NetworkUtils.getNetworkType(AccountApp.getApp()));
      EventBus.getDefault().post(event);
    }

    @Override
    public void onLost(Network network) {
      Timber.d("onLost");
      IntValue event = new IntValue(NetworkUtils.getNetworkType(AccountApp.getApp()));
      EventBus.getDefault().post(event);
   }
}
