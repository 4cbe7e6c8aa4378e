/*
 * Builds and caches the TradeApi service. getInstance hands out one lazily created client, and
 * getApi builds the Retrofit service on first use from an OkHttp client with a connect timeout, a
 * connection pool, persisted cookies and interceptors. The service parses bodies with Gson,
 * accepts RxJava 2 return types and delivers callbacks on the main thread.
 */
package com.fennovo.tradesdk.api;

import android.os.Handler;
import android.os.Looper;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.fennovo.common.crypto.CommonHeaderInterceptor;
import com.fennovo.common.crypto.CommonParamsInterceptor;
import com.fennovo.common.crypto.UserAgentInterceptor;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.common.utils.NetworkUtils;
import com.fennovo.jizhang.common.model.BaseApi;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.fennovo.common.ApiHosts;

public class TradeApiClient extends BaseApi<TradeApi> {

    static TradeApiClient instance;
    /**
     * Read only inside createApi, so it must be filled before the first getApi call; later changes
     * never reach the built client. Null or empty means no CommonParamsInterceptor is added.
     */
    public static Map<String, String> extraHeaders;
    TradeApi api;

    public static TradeApiClient getInstance() {
        if (instance == null) {
            instance = new TradeApiClient();
        }
        return instance;
    }

    /**
     * OkHttp runs interceptors in the order added: user-agent first, then the optional params
     * interceptor, then CommonHeaderInterceptor. The pool keeps up to 5 idle connections for 60
     * seconds, and cookies persist in SharedPreferences.
     */
    private TradeApi createApi() {
        OkHttpClient.Builder clientBuilder = newOkHttpClientBuilder();
        clientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        clientBuilder.connectionPool(new ConnectionPool(5, 60, TimeUnit.SECONDS));
        clientBuilder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context)));
        clientBuilder.addInterceptor(new UserAgentInterceptor(NetworkUtils.buildUserAgent(context, getUserAgent())));
        if (extraHeaders != null && extraHeaders.size() > 0) {
            clientBuilder.addInterceptor(new CommonParamsInterceptor(extraHeaders));
        }
        clientBuilder.addInterceptor(new CommonHeaderInterceptor());
        return newRetrofitBuilder()
                .baseUrl(ApiHosts.resolve(getBaseUrl()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Callbacks touch the screens: they run on the main thread, as Retrofit's Android platform does.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(clientBuilder.build())
                .build()
                .create(TradeApi.class);
    }

    @Override
    public String getBaseUrl() {
        return "https://api.tradesdk.example/";
    }

    /**
     * Builds the service on the first call, including the whole OkHttp setup, and returns the same
     * object afterwards.
     */
    public TradeApi getApi() {
        if (api == null) {
            api = createApi();
        }
        return api;
    }

    public String getUserAgent() {
        // For example, package com.app.demo and version 2.1.0 give com.app.demo/2.1.0/, which
        // createApi then passes to NetworkUtils.buildUserAgent.
        return AppUtils2.getApp().getPackageName() + '/' + com.fennovo.jizhang.common.AppInfo.getVersionName() + '/';
    }
}
