/*
 * Classifies the active connection as Wi-Fi, mobile or none through ConnectivityManager, and posts
 * an IntValue event on the default EventBus when there is none.
 */
package com.fennovo.jizhang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fennovo.jizhang.event.IntValue;

import org.greenrobot.eventbus.EventBus;

public class NetworkUtils {
    public static int TYPE_WIFI = 1;

    public static int TYPE_MOBILE = 2;

    /**
     * Any other active network type, such as Ethernet, and the absence of an active network both
     * map to TYPE_NONE.
     */
    public static int TYPE_NONE = 0;

    public static void postNetworkEvent(Context context) {
        int state = NetworkUtils.getNetworkType(context);
        if (NetworkUtils.TYPE_NONE == state){
            // The event is posted only when offline, and its value comes from a second lookup,
            // normally TYPE_NONE as well.
            EventBus.getDefault().post(new IntValue(NetworkUtils.getNetworkType(context)));
        }
    }

    /**
     * 获取当前手机所连接的网络类型
     *
     * @param context 上下文
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkUtils.TYPE_WIFI;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkUtils.TYPE_MOBILE;
            }
        }
        return NetworkUtils.TYPE_NONE;
    }

    public static boolean isNetworkUnavailable(Context context) {
        return NetworkUtils.TYPE_NONE == NetworkUtils.getNetworkType(context);
    }
}
