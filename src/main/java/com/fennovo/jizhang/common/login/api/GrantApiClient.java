/*
 * Lazily builds one GrantApi service per client. getInstance creates the client, getApi builds the
 * Retrofit service on first use and caches it, and reset discards the client so the next
 * getInstance builds a fresh service. Requests use an OkHttp client with cookies persisted to
 * SharedPreferences and a chain of interceptors ending in ErrorCodeInterceptor.
 */
package com.fennovo.jizhang.common.login.api;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.fennovo.common.crypto.CommonHeaderInterceptor;
import com.fennovo.common.crypto.CommonParamsInterceptor;
import com.fennovo.common.crypto.UserAgentInterceptor;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.common.utils.NetworkUtils;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.login.grant.AuthInterceptor;
import com.fennovo.jizhang.common.login.grant.ErrorCodeInterceptor;
import com.fennovo.jizhang.common.model.BaseApi;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.fennovo.common.ApiHosts;

/**
 * 授权认证相关网络服务
 */
public class GrantApiClient extends BaseApi<GrantApi> {
    private static GrantApiClient instance = null;

    public static GrantApiClient getInstance() {
        if (instance == null) {
            instance = new GrantApiClient();
        }
        return instance;
    }

    /**
     * Only the static reference is dropped; callers still holding the old client or its api keep
     * using them.
     */
    public static void reset() {
        instance = null;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.ledger.example/";
    }

    /**
     * The cached service is built at most once per client, so the user agent computed in createApi
     * keeps the Android ID and version read at that time until reset.
     */
    private GrantApi api;

    @Override
    public GrantApi getApi() {
        if (api == null) {
            api = createApi();
        }
        return api;
    }

    private GrantApi createApi() {
        OkHttpClient.Builder okHttpClientBuilder = newOkHttpClientBuilder();
        okHttpClientBuilder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context)));
        // getUserAgent is evaluated once here, and the resulting string stays inside the
        // interceptor for the life of this service.
        okHttpClientBuilder.addInterceptor(new UserAgentInterceptor(NetworkUtils.buildUserAgent(context, getUserAgent())));
        okHttpClientBuilder.addInterceptor(new CommonParamsInterceptor(commonParams));
        okHttpClientBuilder.addInterceptor(new CommonHeaderInterceptor());
        // OkHttp runs application interceptors in the order added. ErrorCodeInterceptor, added
        // last, therefore sees each response before the interceptors above it do.
        okHttpClientBuilder.addInterceptor(new AuthInterceptor());
        okHttpClientBuilder.addInterceptor(new ErrorCodeInterceptor());
        Retrofit retrofit = newRetrofitBuilder()
                .baseUrl(ApiHosts.resolve(getBaseUrl()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();
        return retrofit.create(GrantApi.class);
    }

    @Override
    public String getUserAgent() {
        return AppUtils2.getApp().getPackageName()
                + "/" + SkDeviceUtil.getAndroidId(context)
                + "/" + AppInfo.getVersionName();
    }
}
