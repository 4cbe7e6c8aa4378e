// Stand-in for the Umeng share SDK (not served): the share entry point. No platform client is
// present: nothing is installed, no handler exists, and sign-in reports onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMSSOHandler;

public class UMShareAPI {
    /** The mark of share 7.1.0 and later that UMConfigure.init looks for (a declared field of this name). */
    private static boolean isZyb;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No platform screen is ever started, so no result belongs to this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public UMSSOHandler getHandler(SHARE_MEDIA platform) {
        return null;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(platform, 0, new Throwable(platform + " not installed")));
    }
}
