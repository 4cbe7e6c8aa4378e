/*
 * Base for splash ad implementations: subclasses load and display ads, and the shared tryExposure
 * sends exposure reports through SharkNetClient.
 */
package com.fennovo.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdConstants;
import com.fennovo.ad.SharkAdReport;
import com.fennovo.ad.net.SharkNetClient;

public abstract class SharkSplashAdapter implements SharkAdReport, SharkAdConstants {

    /**
     * Only type "3" items can have a standby, and it counts only when it is present and itself
     * valid.
     */
    public static boolean hasStandby(AdItem adItem) {
        if ("3".equals(adItem.type)) {
            if (adItem.standby != null && adItem.standby.isValid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts exactly the strings "1" to "4". Anything else, including null, returns -1.
     */
    public static int getType(String adType){
        if ("1".equals(adType)) {
            return 1;
        }
        if ("2".equals(adType)) {
            return 2;
        }
        if ("3".equals(adType)) {
            return 3;
        }
        if ("4".equals(adType)) {
            return 4;
        }
        return -1;
    }

    public abstract void fetchAndShow(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull SharkSplashAdListener l);

    public abstract void fetchOnly(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull SharkSplashAdListener l);

    public abstract void show();

    public abstract void destroy();

    /**
     * Forwards the report to SharkNetClient, which posts it asynchronously and ignores the reply.
     */
    @Override
    public void tryExposure(AdItem adItem) {
        SharkNetClient.getInstance().tryExposure(adItem);
    }
}
