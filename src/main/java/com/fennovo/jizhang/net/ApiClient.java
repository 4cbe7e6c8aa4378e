/*
 * Gives the app one shared ApiClient and builds its Retrofit ApiService on first use. getApi puts
 * together an OkHttp client with the persistent cookie jar, a user-agent interceptor and a
 * common-params interceptor, and points it at getBaseUrl after ApiHosts.resolve. The cookie jar is
 * a field of the single instance, so getCookieJar returns the same jar that the requests read and
 * write.
 */
package com.fennovo.jizhang.net;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.fennovo.common.ApiHosts;
import com.fennovo.common.crypto.CommonParamsInterceptor;
import com.fennovo.common.crypto.UserAgentInterceptor;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.common.utils.NetworkUtils;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.model.BaseApi;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the app's own service (ApiService). Its cookies are kept in SharedPreferences, and
 * web pages of the app read them through getCookieJar.
 */
public class ApiClient extends BaseApi<ApiService> {
    private static ApiClient instance = null;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Goes through the singleton, so every caller gets the same lazily built service.
     */
    public static ApiService getService() {
        return getInstance().getApi();
    }

    /**
     * Keeps cookies in memory and also saves them to SharedPreferences, so they last across
     * restarts; context is inherited from BaseApi.
     */
    private final PersistentCookieJar cookieJar =
            new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
    private ApiService api;

    public PersistentCookieJar getCookieJar() {
        return cookieJar;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.ledger.example/";
    }

    @Override
    public ApiService getApi() {
        // Built only on the first call and then reused, so the cookie jar and interceptors are
        // fixed once the service exists.
        if (api == null) {
            OkHttpClient.Builder builder = newOkHttpClientBuilder();
            builder.cookieJar(cookieJar);
            builder.addInterceptor(new UserAgentInterceptor(NetworkUtils.buildUserAgent(context, getUserAgent())));
            builder.addInterceptor(new CommonParamsInterceptor(commonParams));
            api = newRetrofitBuilder()
                    .baseUrl(ApiHosts.resolve(getBaseUrl()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }

    @Override
    public String getUserAgent() {
        // Same form as GrantApiClient: package/androidId/versionName.
        return AppUtils2.getApp().getPackageName()
                + "/" + SkDeviceUtil.getAndroidId(context)
                + "/" + AppInfo.getVersionName();
    }
}
