/*
 * Holds the ByteDance open ad SDK setup for the app: init stores a SharkAdInitConfig and starts
 * the SDK once, and get later hands out the SDK's TTAdManager. buildConfig turns the stored config
 * into a TTAdConfig. Its custom controller answers the SDK's privacy and permission questions by
 * reading the static config field each time it is asked. The sInit flag makes setup one-shot and
 * gates get, so init must run before any ad class calls get.
 */
package com.fennovo.ad.tt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.fennovo.ad.SharkAdInitConfig;

/**
 *  穿山甲广告&网盟平台SDK管理类
 *  整个项目至少调用一次init和start方法
 *  通过get()真正获取到SDK管理实例TTAdManager
 */
public class TTAdManagerHolder {

    /**
     * Set by init and read by buildConfig and by every custom-controller callback, so replacing it
     * later changes the privacy answers the SDK receives.
     */
    private static SharkAdInitConfig sTTAdConfig;
    /**
     * True once init and start have been issued, whether or not start later reports success.
     */
    private static boolean sInit;

    private static final String TAG = "SharkAd";


    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(getAppId())
                .appName(sTTAdConfig.getAppName())
                .allowShowNotify(sTTAdConfig.allowShowNotify())
                .debug(sTTAdConfig.isDebug())
                .directDownloadNetworkType(4, 6, 5, 3)
                .supportMultiProcess(false)
                .customController(new TTCustomController() {

                    @Override
                    public boolean alist() {
                        return sTTAdConfig.alist();
                    }

                    @Nullable
                    @Override
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        // A new privacy object is built on each call, and its two answers are read
                        // from the config when the SDK queries them.
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isLimitPersonalAds() {
                                return sTTAdConfig.isLimitPersonalAds();
                            }

                            @Override
                            public boolean isProgrammaticRecommend() {
                                return sTTAdConfig.isProgrammaticRecommend();
                            }
                        };
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return sTTAdConfig.isCanUseAndroidId();
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return sTTAdConfig.isCanUseLocation();
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return sTTAdConfig.isCanUsePermissionRecordAudio();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return sTTAdConfig.isCanUsePhoneState();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return sTTAdConfig.isCanUseWriteExternal();
                    }

                })
                .build();
    }

    private static void doInit(Context context) {
        if (!sInit && sTTAdConfig != null) {
            // init comes before start; the start callback only logs, so a failed start shows up
            // only in logcat under the SharkAd tag.
            TTAdSdk.init(context, buildConfig());
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i(TAG, "##TT## init fail:  code = "  + code + " msg = " + msg);
                }

                @Override
                public void success() {
                    Log.i(TAG, "##TT## init success: " + TTAdSdk.isInitSuccess());
                }
            });
            // Set right after start is requested rather than in success, so get works even while
            // start is still pending or after it has failed.
            sInit = true;
        }
    }

    /**
     * Throws a RuntimeException until init has run with a non-null config.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * Falls back to a built-in app id when the configured one is null or empty.
     */
    private static String getAppId(){
        if(TextUtils.isEmpty(sTTAdConfig.getAppId())){
            return "5031033";
        }
        return sTTAdConfig.getAppId();
    }

    /**
     * A second call swaps the stored config but does not initialize the SDK again, because sInit
     * is already set.
     */
    public static void init(Context context,@NonNull SharkAdInitConfig sTTAdConfig) {
        TTAdManagerHolder.sTTAdConfig = sTTAdConfig;
        doInit(context);
    }

}
