/*
 * Uses the same lazy singleton and Retrofit wiring as GrantApiClient, but for LoginApi.
 * getInstance and getApi create the client and cached service on first use, and reset drops the
 * client. The OkHttp chain omits CommonHeaderInterceptor, and the user agent also embeds the
 * current user ID.
 */
package com.fennovo.jizhang.common.login.api;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.fennovo.common.crypto.CommonParamsInterceptor;
import com.fennovo.common.crypto.UserAgentInterceptor;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.common.utils.NetworkUtils;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.login.grant.AuthInterceptor;
import com.fennovo.jizhang.common.login.grant.ErrorCodeInterceptor;
import com.fennovo.jizhang.common.model.BaseApi;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.fennovo.common.ApiHosts;

/**
 * 登陆相关接口
 */
public class LoginApiClient extends BaseApi<LoginApi> {
    private static LoginApiClient instance = null;

    public static LoginApiClient getInstance() {
        if (instance == null) {
            instance = new LoginApiClient();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    @Override
    public String getBaseUrl() {
        return "https://login.ledger.example";
    }

    /**
     * This field is package-private, unlike GrantApiClient's, so classes in this package can read
     * or replace the cached service directly.
     */
    LoginApi api;

    @Override
    public LoginApi getApi() {
        if (api == null) {
            api = createApi();
        }
        return api;
    }

    private LoginApi createApi() {
        OkHttpClient.Builder okHttpClientBuilder = newOkHttpClientBuilder();
        okHttpClientBuilder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context)));
        // The user agent is built once here. Because it includes UserSession.getUserId(), a
        // service created earlier keeps the old ID in its User-Agent until reset() forces a new
        // client.
        okHttpClientBuilder.addInterceptor(new UserAgentInterceptor(NetworkUtils.buildUserAgent(context, getUserAgent())));
        okHttpClientBuilder.addInterceptor(new CommonParamsInterceptor(commonParams));
        okHttpClientBuilder.addInterceptor(new AuthInterceptor());
        // Added last, it is the innermost application interceptor, so it inspects responses before
        // AuthInterceptor and the others see them.
        okHttpClientBuilder.addInterceptor(new ErrorCodeInterceptor());
        Retrofit retrofit = newRetrofitBuilder()
                .baseUrl(ApiHosts.resolve(getBaseUrl()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();
        return retrofit.create(LoginApi.class);
    }

    @Override
    public String getUserAgent() {
        // The order differs from GrantApiClient: package, version, Android ID, then user ID, each
        // joined by a slash.
        return AppUtils2.getApp().getPackageName()
                + "/" + AppInfo.getVersionName()
                + "/" + SkDeviceUtil.getAndroidId(context)
                + "/" + UserSession.getUserId();
    }
}
