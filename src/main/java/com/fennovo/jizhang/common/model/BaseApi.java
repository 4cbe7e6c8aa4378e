/*
 * Base for API clients. The constructor captures the application context and builds one shared map
 * of common request parameters that describe the app, the device, the user and the location.
 * Subclasses supply the base URL, the user agent and the API object, and they can start from the
 * Retrofit and OkHttp builders given here. After registerEventBus, each posted ApiConstants event
 * refills that same map on the main thread, so anyone holding the map from getCommonParams sees
 * current values.
 */
package com.fennovo.jizhang.common.model;

import android.content.Context;

import com.fennovo.common.PhoneInfo;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.LocationCache;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

/**
 * This class helps to build network request from retrofit
 */
public abstract class BaseApi<T> {
    protected Context context;

    protected ConcurrentHashMap<String, String> commonParams;

    public BaseApi() {
        context = AppUtils2.getAppContext();
        commonParams = createCommonParams();
    }

    /**
     * create retrofit builder
     *
     * @return builder object
     */
    public abstract String getBaseUrl();

    public abstract T getApi();

    public abstract String getUserAgent();

    public ConcurrentHashMap<String, String> getCommonParams() {
        return commonParams;
    }

    public Retrofit.Builder newRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * create ok http client builder
     *
     * @return okhttp builder object
     */
    public OkHttpClient.Builder newOkHttpClientBuilder() {
        final OkHttpClient.Builder client = new OkHttpClient.Builder();
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor log nothing, although it stays in the
        // interceptor chain.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        client.addInterceptor(logging);
        return client;
    }

    public void registerEventBus() {
        // The isRegistered check makes repeated calls harmless, because EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public ConcurrentHashMap<String, String> createCommonParams() {
        ConcurrentHashMap<String, String> commonParams = new ConcurrentHashMap<>();
        fillCommonParams(commonParams);
        return commonParams;
    }

    /**
     * Refills the map in place instead of replacing it, so references already handed out stay
     * valid; keys are overwritten but never removed.
     */
    public void refreshCommonParams() {
        fillCommonParams(commonParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiConstants event) {
        refreshCommonParams();
    }

    //添加公共参数
    private void fillCommonParams(ConcurrentHashMap<String, String> commonParams) {
        PhoneInfo deviceInfo = AppInfo.getDeviceInfo(context);
        //公共参数
        commonParams.put("client", "android");
        commonParams.put("deviceType", AppInfo.getModel());
        commonParams.put("deviceVersion", AppInfo.getSdkVersion());
        commonParams.put("appVersion", AppInfo.getVersionName());
        commonParams.put("appVersionCode", AppInfo.getAppVersionCode());
        commonParams.put("packageName", AppInfo.getAppPackage(context));
        commonParams.put("appName", "Tally");
        commonParams.put("channel", AppInfo.getChannel());
        commonParams.put("languages", AppInfo.getLanguage());
        commonParams.put("skid", SkDeviceUtil.getAndroidId(context));
        commonParams.put("network", deviceInfo.network);
        commonParams.put("operator", deviceInfo.operator);
        commonParams.put("crack", deviceInfo.crack);
        commonParams.put("imei", deviceInfo.imei);

        commonParams.put("uid", UserSession.getUid());
        commonParams.put("guest_id", UserSession.getGuestId());
        if (LocationCache.getLocation() != null) {
            commonParams.put("lon", LocationCache.getLocation().getLongitude() + "");
            commonParams.put("lat", LocationCache.getLocation().getLatitude() + "");
        }
        commonParams.put("oaid", SkDeviceUtil.getOaid(context));
    }

}
