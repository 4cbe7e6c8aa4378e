/*
 * Builds the Retrofit clients the app uses to reach its backends, and implements ApiService itself
 * by sending each call to one of them. Each client is built lazily on first use, one per host and
 * signing mode, and all of them share one persistent cookie jar. Requests pass an OkHttp
 * interceptor chain in a fixed order: the User-Agent is set, device and user common params are
 * merged in (normal clients only), an optional SignInterceptor adds a time stamp and a sign over
 * the parameters, then auth and error-code handling run. Category calls instead sign their field
 * maps up front with addSignature. activateGuest registers the device as a guest once and seeds
 * the default book and categories.
 */
package com.fennovo.jizhang.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennovo.common.PhoneInfo;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.login.grant.AuthInterceptor;
import com.fennovo.jizhang.common.login.grant.ErrorCodeInterceptor;
import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.notice.NoticeBean;
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem;
import com.fennovo.jizhang.module.sns.tag.bean.SnsImageTag;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.CommunityFavorite;
import com.fennovo.jizhang.net.resp.CommunityFavoriteTopicList;
import com.fennovo.jizhang.net.resp.CommunityFollow;
import com.fennovo.jizhang.net.resp.CommunityNotice;
import com.fennovo.jizhang.net.resp.CommunityNoticeFollowList;
import com.fennovo.jizhang.net.resp.CommunityNoticeList;
import com.fennovo.jizhang.net.resp.CommunityRelationList;
import com.fennovo.jizhang.net.resp.EVIPInviteList;
import com.fennovo.jizhang.net.resp.ModifyNickHeader;
import com.fennovo.jizhang.net.resp.MonthRoundBean;
import com.fennovo.jizhang.net.resp.NetRecordStatis;
import com.fennovo.jizhang.net.resp.NetRespActivate;
import com.fennovo.jizhang.net.resp.NetRespBadge;
import com.fennovo.jizhang.net.resp.NetRespBadgeList;
import com.fennovo.jizhang.net.resp.NetRespBuyCourse;
import com.fennovo.jizhang.net.resp.NetRespCategory;
import com.fennovo.jizhang.net.resp.NetRespCategorySync;
import com.fennovo.jizhang.net.resp.NetRespCommunityAccountInfo;
import com.fennovo.jizhang.net.resp.NetRespCommunityBlack;
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentDel;
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentList;
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentPublish;
import com.fennovo.jizhang.net.resp.NetRespCommunityFollow;
import com.fennovo.jizhang.net.resp.NetRespCommunityThemeInfo;
import com.fennovo.jizhang.net.resp.NetRespCommunityThemeList;
import com.fennovo.jizhang.net.resp.NetRespCommunityThemePromotion;
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicList;
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicPublish;
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicRemdList;
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicStickyList;
import com.fennovo.jizhang.net.resp.NetRespCourseBuyStatus;
import com.fennovo.jizhang.net.resp.NetRespCourseDetail;
import com.fennovo.jizhang.net.resp.NetRespCourseSubscribe;
import com.fennovo.jizhang.net.resp.NetRespCourseValid;
import com.fennovo.jizhang.net.resp.NetRespFeed;
import com.fennovo.jizhang.net.resp.NetRespFeedList;
import com.fennovo.jizhang.net.resp.NetRespFind;
import com.fennovo.jizhang.net.resp.NetRespId;
import com.fennovo.jizhang.net.resp.NetRespMoodTag;
import com.fennovo.jizhang.net.resp.NetRespNews;
import com.fennovo.jizhang.net.resp.NetRespNewsInformTypeList;
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPull;
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPush;
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPushDel;
import com.fennovo.jizhang.net.resp.NetRespSyncPull;
import com.fennovo.jizhang.net.resp.NetRespSyncPush;
import com.fennovo.jizhang.net.resp.NetRespUUID;
import com.fennovo.jizhang.net.resp.NetRespVipInviteList;
import com.fennovo.jizhang.net.resp.PraiseBean;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.jizhang.net.resp.RewardTips;
import com.fennovo.jizhang.net.resp.SharkUnLockPwdResp;
import com.fennovo.jizhang.net.resp.StarClassResultInfo;
import com.fennovo.jizhang.sync2.CategorySyncHelper;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import com.fennovo.common.ApiHosts;

/**
 * 网络请求服务
 *
 */
public class ApiServiceManager implements ApiService {

    /**
     * Lazily created by getInstance. It holds the per-host clients below, so each client is built
     * at most once while the instance lives.
     */
    private static ApiServiceManager instance;

    // 为每条请求添加默认请求参数
    private static Interceptor commonParamsInterceptor = new Interceptor() {

        // Query path, for requests without a form body (GET calls and non-form bodies such as
        // multipart). Common params are appended to the URL, skipping any name the request already
        // carries, so values set for the call win. Example: a URL with uid=7 keeps uid=7 and gains
        // channel, client and the rest, but no second uid.
        private Response interceptQuery(Chain chain) throws IOException {
            Request request = chain.request();
            Map<String, String> originParams = new HashMap<>();
            HttpUrl url = request.url();
            // 请求原有的参数，同名公共参数不再添加
            Set<String> queryParameterNames = url.queryParameterNames();
            for (String name : queryParameterNames) {
                originParams.put(name, url.queryParameter(name));
            }
            // Rebuilding from the request's own scheme and host keeps the path and the existing
            // query as they were; parameters are only added below.
            HttpUrl.Builder urlBuilder = url.newBuilder().scheme(url.scheme()).host(url.host());
            // Fills the static commonParams snapshot. The parameters actually added come from the
            // fresh map returned by the next getCommonParams call, which is rebuilt from device
            // and user state on every request.
            ApiServiceManager.getInstance().refreshCommonParams();
            Set<Map.Entry<String, String>> entrySet = ApiServiceManager.getInstance().getCommonParams().entrySet();

            for (Map.Entry<String, String> entry : entrySet) {
                if (originParams.containsKey(entry.getKey())) {
                    continue;
                }
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            // The body is passed on unchanged (null for a GET), so only the URL differs from the
            // original request.
            request = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(urlBuilder.build())
                    .build();

            return chain.proceed(request);
        }

        // Form path: the original fields are copied into a map, and the form is rebuilt with the
        // common params added after them. Names and values stay in their encoded form on both
        // sides, so nothing is decoded and encoded again. Because a HashMap holds the fields, a
        // field sent twice keeps only its last value, and field order is not kept.
        private Response interceptForm(Chain chain, FormBody body) throws IOException {

            Request request = chain.request();
            Map<String, String> originParams = new HashMap<>();
            for (int i = 0; i < body.size(); i++) {
                originParams.put(body.encodedName(i), body.encodedValue(i));
            }

            FormBody.Builder builder = new FormBody.Builder();

            for (Map.Entry<String, String> e : originParams.entrySet()) {
                builder.addEncoded(e.getKey(), e.getValue());
            }

            // Unlike the query path, this does not call refreshCommonParams; it reads a freshly
            // built map directly.
            Set<Map.Entry<String, String>> entrySet = ApiServiceManager.getInstance().getCommonParams().entrySet();

            for (Map.Entry<String, String> entry : entrySet) {
                // A field the caller set, such as uid, is never replaced by the common value of
                // the same name.
                if (originParams.containsKey(entry.getKey())) {
                    continue;
                }
                builder.addEncoded(entry.getKey(), entry.getValue());
            }

            HttpUrl url = request.url();
            // Same method and URL with a new body; the FormBody built by Retrofit is replaced in
            // full.
            request = request.newBuilder()
                    .method(request.method(), builder.build())
                    .url(url)
                    .build();

            return chain.proceed(request);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {

            RequestBody body = chain.request().body();
            Response response;
            // The path is chosen by body type. Only a FormBody can take extra fields in place. Any
            // other body, or none, gets the params in the query string. The null check covers
            // requests that have no body, such as GETs.
            if (body != null && body instanceof FormBody) {
                response = interceptForm(chain, (FormBody) body);
            } else {
                response = interceptQuery(chain);
            }

            return response;
        }
    };
    /**
     * Static snapshot filled by refreshCommonParams. The interceptors above build their own map
     * through getCommonParams instead of reading this one.
     */
    private static Map<String, String> commonParams = new HashMap<>();
    /**
     * Client on the default API host with 15-second timeouts and no SignInterceptor. Most record,
     * sync, badge and category calls go through it.
     */
    private ApiService defaultService;
    /**
     * Built by createPlainService on the default API host: no common params and only a connect
     * timeout.
     */
    private ApiService plainService;
    // 需要签名的Api
    private ApiService timeSignedService;
    /**
     * The application context unless a non-null one is passed. It is used for device info, the
     * User-Agent and cookie storage.
     */
    private Context context;
    // 分享
    private ApiService shareService;
    // 社区评论
    private ApiService cmtService;
    // 课程
    private ApiService syService;
    /**
     * Normal client on its own host with no automatic signing. Only getRewardTips uses it.
     */
    private ApiService itgService;
    /**
     * PMS host with SignInterceptor writing a "time" stamp. Because the common params are added
     * first, they are part of the signed set.
     */
    private ApiService pmsTimeService;
    /**
     * PMS host, normal chain, no automatic signing. Callers such as getNewsList pass tms and sign
     * themselves.
     */
    private ApiService pmsService;
    /**
     * PMS host with the plain chain and no signing. getTopPraise goes through it.
     */
    private ApiService pmsPlainService;
    /**
     * PMS host with the plain chain plus a SignInterceptor that writes "tms". With no common
     * params, the sign covers only the call's own parameters and the stamp.
     */
    private ApiService pmsTmsService;
    /**
     * Created once by getCookieJar and handed to every client, so all hosts share one persisted
     * cookie store.
     */
    private ClearableCookieJar cookieJar;

    /**
     * 较长超时时间
     */
    private ApiService longTimeoutService;

    /**
     * Passes null to the context constructor, which falls back to the application instance. This
     * is the constructor getInstance uses.
     */
    private ApiServiceManager() {
        this(null);
    }

    private ApiServiceManager(Context context) {
        // A null context selects AccountApp's instance, so the stored context is not tied to any
        // screen's lifecycle.
        if (context == null) {
            this.context = AccountApp.getInstance();
        } else {
            this.context = context;
        }
    }

    /**
     * 添加签名
     */
    private void addSignature(Map<String, String> params) {
        // Signs a category field map in place before it is sent. The signed string is uid, then
        // category_type (empty if absent), then the Android ID, then the millisecond time, joined
        // with no separators. The same time is stored as tms, so the server can rebuild the
        // string. Example: uid "12", category_type "1", ID "ab" and time 1000 sign "121ab1000".
        // Other fields in the map are not in the signature, and the caller's map is changed.
        final String uid = UserManager.getUid();
        final String reckonId = SkDeviceUtil.getAndroidId(AppUtils2.getContext());
        final String timeStamp = String.valueOf(System.currentTimeMillis());
        final String category_type = params.get("category_type") != null ? params.get("category_type") : "";
        final String signature = RequestSigner.signWithKey(new StringBuilder(uid).append(category_type).append(reckonId).append(timeStamp));
        params.put("tms", timeStamp);
        params.put("sign", signature);
    }

    /**
     * Time-signed client on the default API host: normal chain plus SignInterceptor("time"), so
     * every field or query parameter, common params included, is covered by the sign. The VIP
     * purchase notices and the VIP friend list use it.
     */
    private ApiService getTimeSignedService() {
        if (timeSignedService == null) {
            timeSignedService = createService(getCookieJar(),
                    new SignInterceptor("time"),
                    null,
                    "common_host");
        }
        return timeSignedService;
    }

    /**
     * Lazy getter, like every client getter here: the first call builds the client and later calls
     * return the same object.
     */
    private ApiService getItgService() {
        if (itgService == null) {
            itgService = createService(getCookieJar(), null, "https://itg.ledger.example", "itg_host");
        }
        return itgService;
    }

    /**
     * An empty base URL makes createPlainService fall back to the default API host.
     */
    private ApiService getPlainService() {
        if (plainService == null) {
            plainService = createPlainService(getCookieJar(), null, "", "");
        }
        return plainService;
    }

    /**
     * Normal chain on the PMS host with a "time" stamp; the suggestion calls use it.
     */
    private ApiService getPmsTimeService() {
        if (pmsTimeService == null) {
            pmsTimeService = createService(getCookieJar(),
                    new SignInterceptor("time"),
                    "https://pms.ledger.example/",
                    "pms_host");
        }
        return pmsTimeService;
    }

    /**
     * A plain chain with SignInterceptor("tms") on the PMS host; the notice bar and bottom bar use
     * it.
     */
    private ApiService getPmsTmsService() {
        if (pmsTmsService == null) {
            pmsTmsService = createPlainService(getCookieJar(), new SignInterceptor("tms"), "https://pms.ledger.example/", "pms_host");
        }
        return pmsTmsService;
    }

    /**
     * Plain chain on the PMS host with neither common params nor a SignInterceptor.
     */
    private ApiService getPmsPlainService() {
        if (pmsPlainService == null) {
            pmsPlainService = createPlainService(getCookieJar(), null, "https://pms.ledger.example/", "pms_host");
        }
        return pmsPlainService;
    }

    /**
     * Normal chain on the PMS host; news, discover and inform-type calls use it.
     */
    private ApiService getPmsService() {
        if (pmsService == null) {
            pmsService = createService(getCookieJar(), null, "https://pms.ledger.example/", "pms_host");
        }
        return pmsService;
    }

    /**
     * Share host with the normal chain. Mood tags, monthly keywords and the VIP invite list go
     * through it.
     */
    private ApiService getShareService() {
        if (shareService == null) {
            shareService = createService(getCookieJar(), null, "https://s.ledger.example/", "share_host");
        }
        return shareService;
    }

    /**
     * Community host with the normal chain and no SignInterceptor. Community calls carry tms and
     * sign computed by the caller.
     */
    private ApiService getCmtService() {
        if (cmtService == null) {
            cmtService = createService(getCookieJar(), null, "https://cmt.ledger.example/", "cmt_host");
        }
        return cmtService;
    }

    /**
     * Course host with the normal chain. Course detail, purchase, buy status and subscription
     * calls use it.
     */
    private ApiService getSyService() {
        if (syService == null) {
            syService = createService(getCookieJar(), null, "https://sy.course.example", "sy_host");
        }
        return syService;
    }

    /**
     * 拼接请求使用的User-Agent
     */
    public static String getUserAgent(Context context) {
        // Builds the User-Agent from the platform's default agent followed by package name,
        // version name, Android ID and the session's agent tag, joined with "/". On API 17 and
        // above the WebView default is tried first, and any exception falls back to the http.agent
        // system property; older releases only have the property. The base agent is escaped
        // because OkHttp rejects header values that contain non-ASCII or control characters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            String defaultUserAgent;
            try {
                defaultUserAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                defaultUserAgent = System.getProperty("http.agent");
            }
            // A null agent escapes to an empty string, so the result then starts with "/".
            return escapeUnicode(defaultUserAgent).toString()
                    + "/" + AppInfo.getAppPackage(context)
                    + "/" + AppInfo.getVersionName()
                    + "/" + SkDeviceUtil.getAndroidId(context)
                    + "/" + UserSession.getUserAgentTag();
        } else {
            return escapeUnicode(System.getProperty("http.agent")).toString()
                    + "/" + AppInfo.getAppPackage(context)
                    + "/" + AppInfo.getVersionName()
                    + "/" + SkDeviceUtil.getAndroidId(context)
                    + "/" + UserSession.getUserAgentTag();
        }
    }


    /**
     * Default API host with 15-second read, connect and write timeouts; the host argument is
     * passed through, and the base URL falls back to the default.
     */
    private ApiService getDefaultService() {
        if (defaultService == null) {
            defaultService = createService(getCookieJar(), null, null, "common_host");
        }
        return defaultService;
    }

    /**
     * 获取较长超时时间的服务
     */
    private ApiService getLongTimeoutService() {
        // Same host and chain as the default client but with 30-second timeouts. It has its own
        // OkHttpClient and connection pool, and only pullFirstSyncWithCategory uses it.
        if (longTimeoutService == null) {
            longTimeoutService = createServiceWithTimeout(getCookieJar(), null, null, "common_host", 30);
        }
        return longTimeoutService;
    }

    @NonNull
    private static StringBuffer escapeUnicode(final String string) {
        final StringBuffer sb = new StringBuffer();
        if (string == null) {
            return sb;
        }

        final int length = string.length();
        for (int i = 0; i < length; i++) {
            final char c = string.charAt(i);
            if (c > 0x1f && c < 0x7f) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb;
    }

    /**
     * Lazily creates the single instance with the application context. Every later call returns
     * the same object, so its clients and cookie jar are built once and reused.
     */
    public static ApiServiceManager getInstance() {
        if (instance == null) {
            instance = new ApiServiceManager();
        }
        return instance;
    }

    /**
     * 网络服务请求
     */
    private ApiService createService(CookieJar cookieJar, Interceptor signInterceptor, String baseUrl_, final String host) {
        // 15 seconds is the timeout for every normal client except the long-timeout one.
        return createServiceWithTimeout(cookieJar, signInterceptor, baseUrl_, host, 15);
    }

    /**
     * 创建网络服务请求（可设置超时时间）
     */
    private ApiService createServiceWithTimeout(CookieJar cookieJar, Interceptor signInterceptor, String baseUrl_, final String host, int timeoutSeconds) {
        // Builds a Retrofit client around a new OkHttpClient. A null or empty base URL falls back
        // to the default API host, and the result passes through ApiHosts.resolve before Retrofit
        // sees it.
        String baseUrl;
        if (TextUtils.isEmpty(baseUrl_)) {
            baseUrl = "https://api.ledger.example/";
        } else {
            baseUrl = baseUrl_;
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The same value applies to read, connect and write, so the 30 passed by
        // getLongTimeoutService gives each phase 30 seconds.
        clientBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // Keeps up to 5 idle connections for 60 seconds. Each client gets its own pool, so
        // connections are not shared between clients, even on the same host.
        clientBuilder.connectionPool(new ConnectionPool(5, 60, TimeUnit.SECONDS));
        clientBuilder.cookieJar(cookieJar);

        // The User-Agent is computed once here, so a later change to the session's agent tag
        // reaches only clients built after it.
        clientBuilder.addInterceptor(new UserAgentInterceptor(getUserAgent(context)));
        // Order matters. Common params are added before the SignInterceptor runs, so they become
        // part of the signed parameter set, and the auth and error-code interceptors see the final
        // signed request.
        clientBuilder.addInterceptor(commonParamsInterceptor);
        if (signInterceptor != null) {
            clientBuilder.addInterceptor(signInterceptor);
        }
        clientBuilder.addInterceptor(new AuthInterceptor());
        clientBuilder.addInterceptor(new ErrorCodeInterceptor());

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();

        // Gson maps response bodies to the declared types, and the RxJava2 adapter lets ApiService
        // methods return Observable as well as Call.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiHosts.resolve(baseUrl))
                .client(clientBuilder.build())
                .build();

        return retrofit.create(ApiService.class);
    }

    /**
     * Same as createServiceWithTimeout, but without commonParamsInterceptor and with only a
     * connect timeout, so read and write keep OkHttp's defaults. Requests carry only the call's
     * own parameters. For a signed plain client, the sign therefore covers just those fields and
     * the stamp.
     */
    private ApiService createPlainService(CookieJar cookieJar, Interceptor signInterceptor, String baseUrl_, final String host) {
        String baseUrl;
        if (TextUtils.isEmpty(baseUrl_)) {
            baseUrl = "https://api.ledger.example/";
        } else {
            baseUrl = baseUrl_;
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        clientBuilder.connectionPool(new ConnectionPool(5, 60, TimeUnit.SECONDS));
        clientBuilder.cookieJar(cookieJar);
        clientBuilder.addInterceptor(new UserAgentInterceptor(getUserAgent(context)));

        if (signInterceptor != null) {
            clientBuilder.addInterceptor(signInterceptor);
        }
        clientBuilder.addInterceptor(new AuthInterceptor());
        clientBuilder.addInterceptor(new ErrorCodeInterceptor());

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiHosts.resolve(baseUrl))
                .client(clientBuilder.build())
                .build();

        return retrofit.create(ApiService.class);
    }

    @Override
    public Call<NetRespVipInviteList> getVipFriendList(String appkey) {
        // No tms or sign is passed here; the SignInterceptor on the time-signed client adds both.
        return getTimeSignedService().getVipFriendList(appkey);
    }

    @Override
    public Call<NetRespNews> getNewsList(String newsId, String appkey, String pageSize, String test_flag, String tms, String sign) {
        // The PMS normal client does not sign, so the caller's tms and sign pass through unchanged
        // next to the common params.
        return getPmsService().getNewsList(newsId, appkey, pageSize, test_flag, tms, sign);
    }

    @Override
    public Call<NetRespCategory> createCategory(@FieldMap Map<String, String> params) {
        // The category sync time for the current account is added first, then addSignature adds
        // tms and sign. The sync time is sent but is not part of the signed string, and Retrofit
        // sends the caller's changed map.
        params.put("delete_add_category_sync_time", CategorySyncHelper.getDeleteAddSyncTime(UserManager.getAccountKey()));
        addSignature(params);
        return getDefaultService().createCategory(params);
    }

    @Override
    public Call<ResponseBody> getNoticeBar(@Path("key") String key, @Path("version") String version) {
        // Only path values are given. The tms-signed plain client adds tms and sign, as form
        // fields if Retrofit built a form body, otherwise as query parameters.
        return getPmsTmsService().getNoticeBar(key, version);
    }

    @Override
    public Call<AppNetResp> notifyAlipayVipBuy(String uid, String order,
                                               String platform) {
        // Signed automatically with a "time" stamp. uid, order and platform are all in the
        // signature input, together with the common params.
        return getTimeSignedService().notifyAlipayVipBuy(uid, order, platform);
    }

    @Override
    public retrofit2.Call<AppNetResp> reportAccount(String uid, String uid_torepot,
                                                    String content, String tms,
                                                    String sign) {
        // Community client: tms and sign come from the caller, and the common params are added
        // unsigned.
        return getCmtService().reportAccount(uid, uid_torepot, content, tms, sign);
    }

    @Override
    public io.reactivex.Observable<NetRespCommunityThemePromotion> getThemePromotion(String tms,
                                                                                    String guest_id,
                                                                                    String uid,
                                                                                    String sign) {
        // Community client; guest_id and uid are sent as given, and the common params add their
        // own guest_id only if the request lacks one.
        return getCmtService().getThemePromotion(tms, guest_id, uid, sign);
    }

    @Override
    public Call<NetRespSyncPush> pushSyncData(String sync_index,
                                              String uid, String tally_data,
                                              String tms, String sign, String client_id) {
        // The default client has no SignInterceptor, so tms and sign are sent exactly as the
        // caller computed them.
        return getDefaultService().pushSyncData(sync_index, uid, tally_data, tms, sign, client_id);
    }

    @Override
    public Observable<ResponseInfo<CommunityFavoriteTopicList>> getTopicFavoriteList(String topicId, String uid, int syncIndex, String appKey, String sign) {
        // Community client, returning an Observable through the RxJava2 adapter, so the request
        // starts when it is subscribed.
        return getCmtService().getTopicFavoriteList(topicId, uid, syncIndex, appKey, sign);
    }

    @Override
    public Call<AppNetResp> notifyVipBuy(String uid, String order,
                                         String platform) {
        // Like notifyAlipayVipBuy, it goes through the time-signed client, which stamps and signs
        // uid, order and platform.
        return getTimeSignedService().notifyVipBuy(uid, order, platform);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<StarClassResultInfo>> getBanbanCourseInfo(String tms,
                                                                                          int accountId,
                                                                                          String appKey,
                                                                                          String sign) {
        // Course host; accountId is an int, so Retrofit sends its decimal text.
        return getSyService().getBanbanCourseInfo(tms, accountId, appKey, sign);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<CommunityRelationList>> getRelationList(String uidToRelation
            , String uid, int syncIndex, String appKey,
                                                                                        String tms, String sign) {
        // Community client; paging is driven by the caller's syncIndex.
        return getCmtService().getRelationList(uidToRelation, uid, syncIndex, appKey, tms, sign);
    }

    @Override
    public Call<ResponseInfo<NoticeBean>> getBtmBar(String appkey,
                                                    String versionName) {
        // The tms-signed plain client signs appkey and versionName with the stamp. No common
        // params are added, so they are not in the sign.
        return getPmsTmsService().getBtmBar(appkey, versionName);
    }

    @Override
    public Call<AppNetResp> addTopicLike(String topicId,
                                         String uid,
                                         String commentId,
                                         String tms, String sign) {
        // Community client; the caller supplies the timestamp and its matching sign.
        return getCmtService().addTopicLike(topicId, uid, commentId, tms, sign);
    }

    @Override
    public Call<NetRespRecordAutoPushDel> deleteAutoPush(String id,
                                                         String uid,
                                                         String tms,
                                                         String sign) {
        // Default client; the auto-record delete carries caller-computed tms and sign.
        return getDefaultService().deleteAutoPush(id, uid, tms, sign);
    }

    @Override
    public Call<PraiseBean> getTopPraise(String app_key, String client_uuid, String sid, String tms, String version) {
        // The plain PMS client neither signs nor adds common params. The caller's tms is sent as
        // an ordinary value.
        return getPmsPlainService().getTopPraise(app_key, client_uuid, sid, tms, version);
    }

    @Override
    public Call<NetRespFeedList> getSuggestions(@Query("app_key") String appkey,
                                                @Query("client_uuid") String clientUuid) {
        // The time-signed PMS client stamps and signs both query values along with every common
        // param.
        return getPmsTimeService().getSuggestions(appkey, clientUuid);
    }

    @Override
    public Call<NetRespFind> getDiscover(@Path("appkey") String appkey, @Path("version") String clientUuid, @Query("sync_index") String sync_index,
                                         @Query("tms") String tms, @Query("uid") String uid,
                                         @Query("channel") String channel, @Query("sign") String sign) {
        // Normal PMS client; path values fill the URL template and the query values go out
        // unsigned by the client.
        return getPmsService().getDiscover(appkey, clientUuid, sync_index, tms, uid, channel, sign);
    }

    @Override
    public Call<NetRespCategory> deleteCategory(@FieldMap Map<String, String> params) {
        // Same sequence as createCategory: the sync time is added first, then addSignature adds
        // tms and sign.
        params.put("delete_add_category_sync_time", CategorySyncHelper.getDeleteAddSyncTime(UserManager.getAccountKey()));
        addSignature(params);
        return getDefaultService().deleteCategory(params);
    }

    @Override
    public Call<NetRespCommunityThemeList> getThemeList(String syncIndex, String appKey) {
        // Community client; takes no uid, though the common params still add one.
        return getCmtService().getThemeList(syncIndex, appKey);
    }

    @Override
    public Call<AppNetResp> reportTopic(String topicId, String uid, Long accountId,
                                        String content, String tms,
                                        String sign) {
        // Community client; accountId is a Long and is sent as its decimal text.
        return getCmtService().reportTopic(topicId, uid, accountId, content, tms, sign);
    }

    @Override
    public Call<AppNetResp> addCommentLike(String topicId,
                                           String uid,
                                           String commentId,
                                           String accountId,
                                           String tms, String sign) {
        // Community client; tms and sign are computed by the caller.
        return getCmtService().addCommentLike(topicId, uid, commentId, accountId, tms, sign);
    }

    @Override
    public Call<ResponseInfo> modifyReckon(String uid, String reckonCode,
                                           String reckonMark, String tms,
                                           String sign) {
        // Default client; the raw ResponseInfo type leaves its data field untyped.
        return getDefaultService().modifyReckon(uid, reckonCode, reckonMark, tms, sign);
    }

    @Override
    public Call<NetRespBadge> getBadge(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign) {
        // Default client; uid, tms and sign are caller-supplied query values.
        return getDefaultService().getBadge(uid, tms, sign);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<CommunityFavorite>> favoriteTopic(@Field("uid") String uid,
                                                                                  @Field("action") int action,
                                                                                  @Field("topic_id") String topicId,
                                                                                  @Field("tms") String tms, @Field("sign") String sign) {
        // Community client; action is an int field sent as its decimal text.
        return getCmtService().favoriteTopic(uid, action, topicId, tms, sign);
    }

    @Override
    public Call<NetRespBadgeList> getBadgeList(@Query("uid") String uid, @Query("tms") String tms,
                                               @Query("sign") String sign) {
        // Default client, with the same parameters as getBadge.
        return getDefaultService().getBadgeList(uid, tms, sign);
    }

    @Override
    public Call<NetRespCourseSubscribe> subscribeCourse(String uid,
                                                        String tms,
                                                        String version,
                                                        String sign) {
        // Course host; version is sent as given.
        return getSyService().subscribeCourse(uid, tms, version, sign);
    }

    @Override
    public Call<NetRespRecordAutoPull> pullAutoRecord(String uid,
                                                      String tms,
                                                      String sign) {
        // Default client; the caller supplies tms and sign.
        return getDefaultService().pullAutoRecord(uid, tms, sign);
    }

    /**
     * 公共请求参数
     */
    public Map<String, String> getCommonParams() {
        // Builds a new map on every call, so uid and guest_id reflect the login state at the
        // moment each request is sent. network, operator, crack and imei come from
        // AppInfo.getDeviceInfo, and the Android ID and OAID come from SkDeviceUtil. Nothing is
        // cached here; refreshCommonParams copies one result into the static field.
        Map<String, String> params = new HashMap<>();
        PhoneInfo info = AppInfo.getDeviceInfo(context);
        params.put("client", "android");
        params.put("deviceType", AppInfo.getModel());
        params.put("deviceVersion", AppInfo.getSdkVersion());
        params.put("appVersion", AppInfo.getVersionName());
        params.put("appVersionCode", AppInfo.getAppVersionCode());
        params.put("packageName", AppInfo.getAppPackage(context));
        params.put("appName", "Tally");
        params.put("channel", AppInfo.getChannel());
        params.put("languages", AppInfo.getLanguage());
        params.put("skid", SkDeviceUtil.getAndroidId(context));
        params.put("network", info.network);
        params.put("operator", info.operator);
        params.put("crack", info.crack);
        params.put("imei", info.imei);
        params.put("uid", UserManager.getUid());
        params.put("guest_id", UserManager.getGuestId());
        params.put("oaid", SkDeviceUtil.getOaid(context));
        return params;
    }

    @Override
    public Call<ResponseInfo<RewardTips>> getRewardTips(String uid, String tms, String sign) {
        // The only call routed to its host; tms and sign come from the caller.
        return getItgService().getRewardTips(uid, tms, sign);
    }

    /**
     * Cookie管理器
     */
    public ClearableCookieJar getCookieJar() {
        // Built on first use. SetCookieCache holds cookies in memory and
        // SharedPrefsCookiePersistor saves them, so they outlive the process. Callers can clear it
        // through the ClearableCookieJar type, and every client already built holds this same
        // instance.
        if (cookieJar == null) {
            cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        }
        return cookieJar;
    }

    @Override
    public Call<AppNetResp> notifyAlipayBuyShort(String uid, String order) {
        // Plain client: no common params and no signing, so the request carries only uid and order
        // plus the User-Agent.
        return getPlainService().notifyAlipayBuyShort(uid, order);
    }

    @Override
    public io.reactivex.Observable<NetRespCommunityTopicStickyList> getStickyTopicList(String uid,
                                                                                       String accountId,
                                                                                       String tms,
                                                                                       String sign) {
        // Community client; accountId is passed as text.
        return getCmtService().getStickyTopicList(uid, accountId, tms, sign);
    }

    @Override
    public Call<NetRespFeed> sendSuggestion(@Field("app_key") String appkey, @Field("client_uuid") String clientUuid,
                                            @Field("content") String content) {
        // The form fields and common params are signed with a "time" stamp, and the interceptor
        // rebuilds the form with the stamp and sign added.
        return getPmsTimeService().sendSuggestion(appkey, clientUuid, content);
    }

    @Override
    public Call<NetRespSyncPull> pullSyncRecords(String sync_index,
                                                 String uid, String page_index,
                                                 String tms, String sign) {
        // Default client; paging is by page_index within sync_index.
        return getDefaultService().pullSyncRecords(sync_index, uid, page_index, tms, sign);
    }

    @Override
    public Call<NetRespCourseValid> checkCourseValid(String uid, String tms, String version, String sign) {
        // Course host; tms and sign are computed by the caller.
        return getSyService().checkCourseValid(uid, tms, version, sign);
    }

    @Override
    public Call<ResponseInfo<MonthRoundBean>> pullMonthRound(String uid,
                                                             String month,
                                                             Long syncIndex,
                                                             String sign) {
        // Default client; this call passes no tms, only sign.
        return getDefaultService().pullMonthRound(uid, month, syncIndex, sign);
    }

    @Override
    public Call<NetRespCommunityCommentDel> deleteComment(String commentId,
                                                          String uid,
                                                          String topicId,
                                                          String accountId,
                                                          String syncIndex,
                                                          String topicUid,
                                                          String tms,
                                                          String sign) {
        // Community client; all eight values are forwarded in order.
        return getCmtService().deleteComment(commentId, uid, topicId, accountId, syncIndex, topicUid, tms, sign);
    }

    @Override
    public Call<AppNetResp> addTopicForward(String topicId,
                                            String uid,
                                            String tms, String sign) {
        // Community client; the caller computes tms and sign.
        return getCmtService().addTopicForward(topicId, uid, tms, sign);
    }

    public void refreshCommonParams() {
        // Cleared first, so the snapshot holds exactly the latest map and no earlier keys linger.
        commonParams.clear();
        commonParams.putAll(getCommonParams());
    }

    @Override
    public Call<NetRespCommunityBlack> setAccountBlack(String tms, String toUid,
                                                       String fromUid,
                                                       String optionType,
                                                       String sign) {
        // Community client; optionType is sent as given.
        return getCmtService().setAccountBlack(tms, toUid, fromUid, optionType, sign);
    }

    @Override
    public Call<NetRespActivate> activateAccount(String tms, String sign) {
        // Used by activateGuest, whose tms and sign are built from a fixed app-name prefix, the
        // Android ID and the time.
        return getDefaultService().activateAccount(tms, sign);
    }

    @Override
    public Call<AppNetResp> activateVip(String libraId, String cardPwd,
                                        String tms, String sign) {
        // Plain client: only the call's four values are sent; no common params are added and
        // nothing is signed by the client.
        return getPlainService().activateVip(libraId, cardPwd, tms, sign);
    }

    @Override
    public io.reactivex.Observable<NetRespCommunityTopicList> getTopicList(String uid, String accountId, Long syncIndex,

                                                                           String topicType, String themeId,
                                                                           String tms, String sign) {
        // Community client; syncIndex is a Long and is sent as its decimal text.
        return getCmtService().getTopicList(uid, accountId, syncIndex, topicType, themeId, tms, sign);
    }

    /**
     * 激活游客信息，成功后保存服务器返回的guest_id
     */
    public void activateGuest() {

        // Registers this device as a guest once. If already activated, it returns at once.
        // Otherwise it signs a fixed app-name prefix, the Android ID and the millisecond time (the
        // same time is sent as tms) and sends activateAccount asynchronously. The method returns
        // before any response arrives.
        if (UserManager.isGuestActivated()) {
            return;
        }
        String reckonCode = SkDeviceUtil.getAndroidId(AppUtils2.getContext());
        final String timeStamp = String.valueOf(System.currentTimeMillis());
        final String signature = RequestSigner.signWithKey(new StringBuilder("Tally").append(reckonCode).append(timeStamp));
        // Retrofit on Android delivers this callback on the main thread.
        activateAccount(timeStamp, signature).enqueue(new Callback<NetRespActivate>() {
            @Override
            public void onResponse(Call<NetRespActivate> call, retrofit2.Response<NetRespActivate> response) {
                // Each failure (no response, an HTTP error, an empty body, or a body that reports
                // failure) returns quietly. Nothing is saved, and no retry happens until
                // activateGuest is called again.
                if (response == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    return;
                }
                NetRespActivate respActivate = response.body();
                if (respActivate == null) {
                    return;
                }
                if (!respActivate.isSuccessful()) {
                    return;
                }
                // The guest id is saved first. Then the default book and default categories are
                // set up for the current account key, using TallyDefaults' default id.
                UserManager.setGuestId(respActivate.data.guest_id);
                AccountApp.getDataManager(AccountApp.getInstance()).getBookDao().setDefaultBook(UserManager.getAccountKey(), TallyDefaults.defaultId());
                AccountApp.getDataManager(AccountApp.getInstance()).getCategoryDao().initDefaultCategories(UserManager.getAccountKey(), TallyDefaults.defaultId());
            }

            // Network failures are ignored; nothing is saved or retried.
            @Override
            public void onFailure(Call<NetRespActivate> call, Throwable t) {
            }
        });

    }

    @Override
    public io.reactivex.Observable<ResponseInfo<ModifyNickHeader>> modifyNickHeader(RequestBody params) {
        // A non-form RequestBody, so commonParamsInterceptor puts the common params in the query
        // string instead of the body.
        return getDefaultService().modifyNickHeader(params);
    }

    @Override
    public Call<NetRespCommunityCommentList> getCommentDetail(String accountId,
                                                              String uid,
                                                              String syncIndex,
                                                              String topicId,
                                                              String commentId,
                                                              String tms,
                                                              String sign) {
        // Community client; all seven values are forwarded in order.
        return getCmtService().getCommentDetail(accountId, uid, syncIndex, topicId, commentId, tms, sign);
    }

    @Override
    public Call<NetRespCategorySync> pullCategorySync(@Query("category_sort_sync_time") String category_sort_sync_time,
                                                      @Query("tms") String tms, @Query("sign") String sign) {
        // Default client; pulls category changes since the given sort sync time.
        return getDefaultService().pullCategorySync(category_sort_sync_time, tms, sign);
    }
    @Override
    public Call<ResponseInfo<MonthRoundBean>> pushMonthRound(String uid,
                                                             String category_sort_sync_time,
                                                             String tms, String sign) {
        // Default client; the sort sync time is passed through as given.
        return getDefaultService().pushMonthRound(uid, category_sort_sync_time, tms, sign);
    }
    @Override
    public io.reactivex.Observable<NetRespCommunityTopicRemdList> getRecommendedTopics(String uid,
                                                                                       String user_id,
                                                                                       String sync_index,
                                                                                       String app_key,
                                                                                       String tms,
                                                                                       String sign) {
        // Community client; both uid and user_id are forwarded.
        return getCmtService().getRecommendedTopics(uid, user_id, sync_index, app_key, tms, sign);
    }

    @Override
    public Call<AppNetResp> filterThemeWords(String tms, String uid,
                                             String word, String sign) {
        // Community client; the word is sent as given.
        return getCmtService().filterThemeWords(tms, uid, word, sign);
    }

    @Override
    public Call<NetRecordStatis> getRecordStatis(String uid, String tms, String sign) {
        // Default client; tms and sign come from the caller.
        return getDefaultService().getRecordStatis(uid, tms, sign);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<NetRespUUID>> actOnTopic(String tms,
                                                                         String uid,
                                                                         String accountId,
                                                                         String action,
                                                                         String syncIndex,
                                                                         String topicId,
                                                                         String topicClientUuid,
                                                                         String sign) {
        // Community client, returning an Observable that runs when subscribed.
        return getCmtService().actOnTopic(tms, uid, accountId, action, syncIndex, topicId, topicClientUuid, sign);
    }

    @Override
    public Call<NetRespCommunityCommentPublish> publishComment(String tms,
                                                               String uid,
                                                               String topicId,
                                                               String syncIndex,
                                                               String accountId,
                                                               String commentId,
                                                               String commentLevel,
                                                               String reply,
                                                               String isAnonymous,
                                                               String sign) {
        // Community client; all ten values, including the anonymity flag, are forwarded in order.
        return getCmtService().publishComment(tms, uid, topicId, syncIndex, accountId, commentId, commentLevel, reply, isAnonymous, sign);
    }

    @Override
    public Call<NetRespCommunityTopicPublish> publishTopic(RequestBody body) {
        // Like modifyNickHeader, any body that is not a FormBody gets the common params on the
        // URL.
        return getCmtService().publishTopic(body);
    }

    @Override
    public Call<NetRespRecordAutoPush> pushAutoRecord(String uid,
                                                      String tms,
                                                      String sign,
                                                      String transId,
                                                      String reckonCode,
                                                      String transCateCode,
                                                      String billType,
                                                      String transAmout,
                                                      String fromCateCode,
                                                      String toCateCode,
                                                      String currencyType,
                                                      String transDate,
                                                      String recordTime,
                                                      String reimbursementFlag,
                                                      String originalCurrencyType,
                                                      String originalCurrencyAmount,
                                                      String socialSecurityMember,
                                                      String socialSecurityMonth,
                                                      String paymentPeriod) {
        // Default client; all nineteen values are forwarded in the declared order, with tms and
        // sign from the caller.
        return getDefaultService().pushAutoRecord(uid, tms, sign,
                transId, reckonCode, transCateCode,
                billType, transAmout, fromCateCode,
                toCateCode, currencyType, transDate,
                recordTime, reimbursementFlag,
                originalCurrencyType, originalCurrencyAmount,
                socialSecurityMember, socialSecurityMonth, paymentPeriod);
    }

    @Override
    public Call<ResponseInfo<NetRespCourseBuyStatus>> getCourseBuyStatus(String courseId,
                                                                         String uid,
                                                                         String tms) {
        // Course host; this call passes tms but no sign.
        return getSyService().getCourseBuyStatus(courseId, uid, tms);
    }

    @Override
    public Call<NetRespCategorySync> pullCategorySyncByMember(String category_sort_sync_time,
                                                              String uid,
                                                              String reckon_code,
                                                              String tms, String sign) {
        // Default client; filters the category pull by member uid and reckon code.
        return getDefaultService().pullCategorySyncByMember(category_sort_sync_time, uid, reckon_code, tms, sign);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<NetRespId>> actOnComment(String tms,
                                                                         String uid,
                                                                         String accountId,
                                                                         String action,
                                                                         String syncIndex,
                                                                         String topicClientUuid,
                                                                         String comment_id,
                                                                         String sign) {
        // Community client; the comment variant of actOnTopic.
        return getCmtService().actOnComment(tms, uid, accountId, action, syncIndex,
                topicClientUuid, comment_id, sign);
    }

    @Override
    public io.reactivex.Observable<NetRespCommunityCommentList> getCommentList(String tms,
                                                                               String uid,
                                                                               String accountId,
                                                                               String syncIndex,
                                                                               String topicId,
                                                                               String appKey,
                                                                               String sign, int version) {
        // Community client; version is an int sent as its decimal text.
        return getCmtService().getCommentList(tms, uid, accountId, syncIndex, topicId, appKey, sign, version);
    }

    @Override
    public Call<AppNetResp> reportNews(String newsId, String uid,
                                       String tms, String sign, String app_key) {
        // Normal PMS client; tms and sign come from the caller.
        return getPmsService().reportNews(newsId, uid, tms, sign, app_key);
    }

    @Override
    public Call<NetRespSyncPull> pullFirstSync(String sync_index, String page_index, String tms,
                                               String uid,
                                               String accountId,
                                               String sign) {
        // Uses the 15-second default client, unlike pullFirstSyncWithCategory.
        return getDefaultService().pullFirstSync(sync_index, page_index, tms, uid, accountId, sign);
    }

    @Override
    public Call<NetRespCommunityAccountInfo> getAccountInfo(String tms,
                                                            String accountId,
                                                            String isMe,
                                                            String uid,
                                                            String appKey,
                                                            String sign) {
        // Community client; isMe is sent as given.
        return getCmtService().getAccountInfo(tms, accountId, isMe, uid, appKey, sign);
    }

    @Override
    public Call<AppNetResp> deleteTopic(String topicId, String uid,
                                        String client_uuid,
                                        String accountId,
                                        String sync_index,
                                        String tms, String sign) {
        // Community client; all seven values are forwarded.
        return getCmtService().deleteTopic(topicId, uid, client_uuid, accountId,
                sync_index, tms, sign);
    }

    @Override
    public io.reactivex.Observable<NetRespCommunityTopicList> getTopics(String uid,
                                                                          String sync_index,
                                                                          String topic_type,
                                                                          String theme_id,
                                                                          String tms,
                                                                          String sign) {
        // Community client; same as getTopicList without accountId.
        return getCmtService().getTopics(uid, sync_index, topic_type, theme_id, tms, sign);
    }

    @Override
    public Observable<ResponseInfo<NetRespMoodTag>> getMoodTags(String tms, String tmsVersion, String sign) {
        // Share host; tmsVersion is sent next to tms.
        return getShareService().getMoodTags(tms, tmsVersion, sign);
    }

    @Override
    public Call<NetRespBuyCourse> getBuyCourse(String pid,
                                               String libraId,
                                               String planType,
                                               String period,
                                               String tms,
                                               String sign,
                                               String av) {
        // Course host; all seven purchase values are forwarded.
        return getSyService().getBuyCourse(pid, libraId, planType, period, tms, sign, av);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<CommunityFollow>> followUser(String u_id,
                                                                             String tms,
                                                                             String sign,
                                                                             String a_id,
                                                                             String action) {
        // Community client; action selects follow or unfollow as given.
        return getCmtService().followUser(u_id, tms, sign, a_id, action);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<List<SnsImageTag>>> getTopicTags(String tms, String uid, String sign) {
        // Community client returning a list of tags.
        return getCmtService().getTopicTags(tms, uid, sign);
    }

    @Override
    public Call<NetRespCommunityFollow> updateFollow(String tms,
                                                     String uid,
                                                     String sign,
                                                     String followeeUid,
                                                     String action) {
        // Community client, with a Call instead of an Observable.
        return getCmtService().updateFollow(tms, uid, sign, followeeUid, action);
    }

    @Override
    public Call<NetRespNewsInformTypeList> getNewsInformTypes() {
        // No arguments, so only the common params reach the server.
        return getPmsService().getNewsInformTypes();
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<SearchResultTagItem>> createTag(String tms,
                                                                                String u_id,
                                                                                int sync_index,
                                                                                String sign,
                                                                                String name) {
        // Community client; sync_index is an int.
        return getCmtService().createTag(tms, u_id, sync_index, sign, name);
    }

    @Override
    public Call<ResponseInfo<EVIPInviteList>> getVipInviteList(String tms,
                                                               String guest_id,
                                                               String uid,
                                                               String sign) {
        // Share host; guest_id and uid are both forwarded.
        return getShareService().getVipInviteList(tms, guest_id, uid, sign);
    }

    @Override
    public Call<NetRespSyncPull> pullSyncWithCategory(String sync_index,
                                                      String page_index,
                                                      String tms,
                                                      String sign) {
        // Default client; sync pull that includes categories.
        return getDefaultService().pullSyncWithCategory(sync_index, page_index, tms, sign);
    }


    @Override
    public io.reactivex.Observable<ResponseInfo<CommunityNoticeFollowList>>

    getFollowNotifications(String tms,
                                               String sign,
                                               String uid,
                                               int sync_index) {
        // Community client; sync_index is an int.
        return getCmtService().getFollowNotifications(tms, sign, uid, sync_index);
    }

    @Override
    public Call<NetRespFeedList> suggestionGet(@Query("app_key") String appkey,
                                               @Query("client_uuid") String clientUuid,
                                               @Query("sid") String sid) {
        // Time-signed PMS client; sid is signed along with the other values.
        return getPmsTimeService().suggestionGet(appkey, clientUuid, sid);
    }

    @Override
    public Call<NetRespCourseDetail> getCourseDetail(String courseId, String uid,
                                                     String tms,
                                                     String sign) {
        // Course host; tms and sign come from the caller.
        return getSyService().getCourseDetail(courseId, uid, tms, sign);
    }

    @Override
    public Call<ResponseInfo<CommunityNotice>> getDivisionNotice(String uid,
                                                                 String tms,
                                                                 String sign,
                                                                 String accountId,
                                                                 String appKey) {
        // Community client; all five values are forwarded.
        return getCmtService().getDivisionNotice(uid, tms, sign, accountId, appKey);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<List<SearchResultTagItem>>> searchTags(String u_id,
                                                                                       int sync_index,
                                                                                       String tms,
                                                                                       String sign) {
        // Community client returning a list of matching tags.
        return getCmtService().searchTags(u_id, sync_index, tms, sign);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<NetRespMoodTag>> getMonthlyKeywords(String month,
                                                                                    String tms,
                                                                                    String guest_id,
                                                                                    String sign) {
        // Share host; month is sent as given.
        return getShareService().getMonthlyKeywords(month, tms, guest_id, sign);
    }

    @Override
    public Call<NetRespCategory> updateCategory(Map<String, String> params) {
        // Unlike createCategory and deleteCategory, no category sync time is added; addSignature
        // only adds tms and sign.
        addSignature(params);
        return getDefaultService().updateCategory(params);
    }

    @Override
    public Call<NetRespCommunityThemeInfo> getThemeInfo(Long theme_id,
                                                        String tms,
                                                        String sign) {
        // Community client; theme_id is a Long.
        return getCmtService().getThemeInfo(theme_id, tms, sign);
    }

    @Override
    public Call<NetRespNewsInformTypeList> getCommunityInformTypes() {
        // Community client; the common params are the only values sent.
        return getCmtService().getCommunityInformTypes();
    }

    @Override
    public Call<AppNetResp> notifyVipBuyShort(String uid, String order) {
        // Time-signed client; uid and order are stamped and signed.
        return getTimeSignedService().notifyVipBuyShort(uid, order);
    }

    @Override
    public Call<AppNetResp> sendSignin(@Query("uid") String uid, @Query("tms") String tms,
                                       @Query("sign") String sign) {
        // Default client; tms and sign come from the caller.
        return getDefaultService().sendSignin(uid, tms, sign);
    }

    @Override
    public Call<SharkUnLockPwdResp> unlockPassword(@Field("phone") String phone,
                                                   @Field("pwd") String pwd,
                                                   @Field("tms") String tms,
                                                   @Field("sign") String sign,
                                                   @Field("pf") String pf) {
        // Default client; the phone and pwd fields are sent as given, with caller-computed tms and
        // sign.
        return getDefaultService().unlockPassword(phone, pwd, tms, sign, pf);
    }

    @Override
    public Call<NetRespCommunityThemeList> searchThemes(String uid, String name, String tms) {
        // Community client; no sign is passed.
        return getCmtService().searchThemes(uid, name, tms);
    }

    /**
     * 较长超时的首次同步拉取
     */
    @Override
    public Call<NetRespSyncPull> pullFirstSyncWithCategory(String sync_index,
                                                           String sync_sort,
                                                           String page_index,
                                                           String tms, String sign) {

        // 使用30秒超时的服务
        return getLongTimeoutService().pullFirstSyncWithCategory(sync_index, sync_sort, page_index, tms, sign);
    }

    @Override
    public Call<NetRespCategory> pushCategory(@Field("create_time") String create_time,
                                              @Field("delete_add_category_sync_time") String delete_add_category_sync_time,
                                              @Field("tms") String tms, @Field("sign") String sign) {
        // Default client; all four form fields come from the caller.
        return getDefaultService().pushCategory(create_time, delete_add_category_sync_time, tms, sign);
    }

    @Override
    public io.reactivex.Observable<ResponseInfo<CommunityNoticeList>>

    getNoticeList(String tms,
                  String sign,
                  String u_id,
                  String type,
                  String page_index,
                  String page_size) {
        // Community client; paging by page_index and page_size.
        return getCmtService().getNoticeList(tms, sign, u_id, type, page_index, page_size);
    }

    /**
     * Replaces any User-Agent header with the string fixed at construction. Removing first sends a
     * single value, because addHeader appends rather than replaces.
     */
    private class UserAgentInterceptor implements Interceptor {

        private String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();
            String url = originRequest.url().toString();
            Request requestWithUserAgent = originRequest.newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", userAgent)
                    .build();
            return chain.proceed(requestWithUserAgent);
        }
    }

    /**
     * Adds a millisecond timestamp under the configured name ("time" or "tms") and a sign over the
     * request's parameters. Form bodies are signed and rebuilt as forms; anything else is signed
     * through the query string.
     */
    private static class SignInterceptor implements Interceptor {
        /**
         * When set, form bodies are signed with CustomSigner instead of RequestSigner.signParams.
         * It starts false.
         */
        boolean useCustomSign = false;

        /**
         * Name of the timestamp parameter written into each request.
         */
        String timeParamName;

        // 需要增加签名的请求可以使用这个类
        public SignInterceptor(String name) {
            timeParamName = name;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The full URL string is used only to recognise the sync push endpoint by substring.
            String path = request.url().toString();

            Map<String, String> allParams = new HashMap<>();

            RequestBody requestBody = request.body();
            if (requestBody != null && requestBody instanceof FormBody) {
                // 同步推送接口的tally_data不参与签名
                String extraParamKey = null;
                String extraParamValue = "";

                FormBody tmpFormBody = (FormBody) requestBody;
                for (int i = 0; i < tmpFormBody.size(); i++) {
                    String encodedName = tmpFormBody.encodedName(i);
                    String encodedValue = tmpFormBody.encodedValue(i);

                    // For the sync push endpoint, tally_data is held aside and left out of the
                    // signed set. Every other field goes in with its name and value still
                    // percent-encoded. Example: fields uid=1 and tally_data=X give a signed set of
                    // uid and the stamp, and tally_data is added back afterward.
                    if (path.contains("/record/grant/service/sync/push/data") && "tally_data".equals(encodedName)) {
                        extraParamKey = encodedName;
                        extraParamValue = encodedValue;
                    } else {
                        allParams.put(encodedName, encodedValue);
                    }

                }
                // The stamp replaces any caller field of the same name.
                allParams.put(timeParamName, "" + System.currentTimeMillis());

                String sign;
                if (useCustomSign) {
                    sign = com.fennovo.jizhang.api.sign.custom.CustomSigner.sign(allParams);
                } else {
                    sign = RequestSigner.signParams(allParams);
                }

                // tally_data is put back only when it is non-empty; an empty value is dropped from
                // the request.
                if (!TextUtils.isEmpty(extraParamValue)) {
                    allParams.put(extraParamKey, extraParamValue);
                }

                // Written after signing, so the sign itself is not part of its own input.
                allParams.put("sign", sign);

                // Rebuilt from a HashMap, so field order is not kept. addEncoded keeps the already
                // encoded values unchanged.
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> e : allParams.entrySet()) {
                    formBuilder.addEncoded(e.getKey(), e.getValue());
                }

                HttpUrl url = request.url();
                request = request.newBuilder()
                        .method(request.method(), formBuilder.build())
                        .url(url)
                        .build();

                return chain.proceed(request);
            } else {
                // Query branch, for no body or a non-form body: values are percent-encoded with
                // spaces as %20, matching the encoded form values, then signed together with the
                // stamp.
                HttpUrl url = request.url();

                Set<String> queryParameterNames = url.queryParameterNames();
                for (String name : queryParameterNames) {
                    String value = url.queryParameter(name);
                    // A name present without a value is left out of the signed set but stays in
                    // the URL.
                    if (value == null) {
                        continue;
                    }
                    // URLEncoder turns a space into '+', so the replace gives %20; "a b" is signed
                    // as a%20b.
                    allParams.put(name, URLEncoder.encode(value, "utf-8").replace("+", "%20"));
                }
                allParams.put(timeParamName, "" + System.currentTimeMillis());
                String sign = RequestSigner.signParams(allParams);
                allParams.put("sign", sign);
                // Each value is decoded back and set with setQueryParameter, which replaces the
                // existing parameter and lets OkHttp encode it again, so no value ends up encoded
                // twice. The stamp and sign are added as new parameters.
                HttpUrl.Builder builder = url.newBuilder().scheme(url.scheme()).host(url.host());
                for (Map.Entry<String, String> e : allParams.entrySet()) {
                    builder.setQueryParameter(e.getKey(), URLDecoder.decode(e.getValue(), "utf-8"));
                }

                request = request.newBuilder()
                        .method(request.method(), request.body())
                        .url(builder.build())
                        .build();

            }

            // Only the query branch reaches here; the form branch has already returned.
            return chain.proceed(request);
        }
    }
}
