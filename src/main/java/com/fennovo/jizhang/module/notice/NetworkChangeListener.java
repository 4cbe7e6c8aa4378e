/*
 * Turns every broadcast it receives into an IntValue event carrying the current network type,
 * posted on the default EventBus where BannerNotice picks it up.
 */
package com.fennovo.jizhang.module.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennovo.jizhang.event.IntValue;
import com.fennovo.jizhang.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new IntValue(NetworkUtils.getNetworkType(context)));
    }
}
