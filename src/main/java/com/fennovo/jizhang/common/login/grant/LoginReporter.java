/*
 * Sends login and token analytics reports, and on a token error logs the user out and reopens the
 * main screen. reportUrlVisit and reportLoginResult both pass through reportEvent. reportEvent
 * sends nothing until saveAnalyticsUid has stored a uid. Once one is stored, it puts that uid, the
 * current user id, a device id and a running counter into a JSON map and posts it asynchronously.
 * The uid and counter share the "token_analytics" SharedPreferences file, so clearAnalytics stops
 * reports until a uid is saved again and restarts the counter at 1.
 */
package com.fennovo.jizhang.common.login.grant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.fennovo.common.crypto.UserAgentInterceptor;
import com.fennovo.common.crypto.CommonParamsInterceptor;
import com.fennovo.common.utils.NetworkUtils;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.model.HostConfig;
import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.common.route.RoutePaths;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * token 分析日志上报
 */
public class LoginReporter {

    /**
     * Base client for reports; buildHttpClient derives each report client from it through
     * newBuilder, so they share its connection pool and dispatcher.
     */
    public static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * A new client is built for every report, and getCommonParams is called again each time.
     * Interceptors run in the order added: User-Agent first, then the common parameters.
     */
    private static OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = httpClient.newBuilder();
        builder.addInterceptor(new UserAgentInterceptor(NetworkUtils.buildUserAgent(AppUtils2.getContext(), getUserAgent())));
        Interceptor commonParamInterceptor = new CommonParamsInterceptor(LoginApiClient.getInstance().getCommonParams());
        builder.addInterceptor(commonParamInterceptor);
        return builder.build();
    }

    @NonNull
    private static String getReportUrl() {
        return "https://report.example/gal/report/";
    }

    /**
     * Maps "phone" to "1" and "wx" to "2"; any other value, null included, gives "". reportEvent
     * applies it only when type is "1".
     */
    private static String getLoginFlagCode(String loginFlag) {
        if ("phone".equals(loginFlag)) {// 手机号登录
            return "1";
        } else if ("wx".equals(loginFlag)) {// 微信登录
            return "2";
        }
        return "";
    }

    /**
     * The call is enqueued on OkHttp's dispatcher threads, so the caller returns before the
     * request finishes; closing the response hands its connection back to the pool.
     */
    private static void postReport(String url, RequestBody body) {
        OkHttpClient httpClient = buildHttpClient();
        httpClient.newCall(new Request.Builder().url(url).post(body)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }

    /**
     * Returns the stored counter and saves the next value; on an empty file the first call returns
     * 1 and stores 2, the second returns 2. apply writes to disk asynchronously.
     */
    public static long nextAnalyticsIndex() {
        SharedPreferences sp = AppUtils2.getContext().getSharedPreferences("token_analytics", Context.MODE_PRIVATE);
        long index = sp.getLong("token_analytics_index", 1);
        sp.edit().putLong("token_analytics_index", index + 1).apply();
        return index;
    }

    /**
     * Removes both the saved uid and the counter, so reportEvent returns early until
     * saveAnalyticsUid runs again.
     */
    public static void clearAnalytics() {
        SharedPreferences sp = AppUtils2.getContext().getSharedPreferences("token_analytics", Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    /**
     * Only the key's presence is checked, so a saved empty string still lets reports go out.
     */
    private static boolean hasAnalyticsUid() {
        SharedPreferences sp = AppUtils2.getContext().getSharedPreferences("token_analytics", Context.MODE_PRIVATE);
        return sp.contains("token_analytics_uid");
    }

    public static String getAnalyticsUid() {
        SharedPreferences sp = AppUtils2.getContext().getSharedPreferences("token_analytics", Context.MODE_PRIVATE);
        return sp.getString("token_analytics_uid", "");
    }

    /**
     * The argument is stored under the uid key and later sent as "huid".
     */
    public static void saveAnalyticsUid(String phone) {
        SharedPreferences sp = AppUtils2.getContext().getSharedPreferences("token_analytics", Context.MODE_PRIVATE);
        sp.edit().putString("token_analytics_uid", phone).apply();
    }

    /**
     * 判断是否为 token 错误码
     *
     * @param code 接口返回码
     * @return true=token 错误
     */
    public static boolean isTokenErrorCode(String code) {
        // Exact string comparison; null or any other code gives false.
        return "400001".equals(code);
    }

    public static String getUserToken() {
        return UserSession.getToken();
    }

    private static String getUserAgent() {
        return AppUtils2.getContext().getPackageName() + "/" + AppInfo.getVersionName();
    }

    /**
     * token 错误需要路由到主页
     */
    public static void routeToMainOnTokenError(String oriPath) {
        // Only a logged-in session is logged out and redirected. Once logged out, later token
        // errors do nothing, so repeated errors open Main at most once per session.
        boolean needCheckPath = UserSession.isLoggedIn();
        if (needCheckPath) {
            UserSession.logout();
            try {
                RouteBuilder builder = RouteBuilder.create(RoutePaths.Main);
                builder.putBoolean("token_error", true);
                builder.putString("oriPath", oriPath);
                // NEW_TASK lets startActivity run from a non-Activity context, and CLEAR_TOP
                // removes any activities above an existing Main.
                builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                builder.navigate(AppUtils2.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * URL 访问上报：登录结果字段为空
     */
    public static void reportUrlVisit(String internalUrl) {
        // Type "1" makes reportEvent turn the login flag into its code; the empty loginResult
        // keeps "login_result" out of the map.
        reportEvent(internalUrl, "1", UserSession.getLoginFlag(), null, "");
    }

    /**
     * 登录结果上报：url 字段为空，登录结果字段根据登录结果决定
     */
    public static void reportLoginResult(LoginEvent loginResult) {
        // Only a success event sends "1"; any other event passes "", so "login_result" is left
        // out.
        String finalLoginResult = isLoginSuccess(loginResult) ? "1" : "";
        reportEvent("", loginResult.type(), loginResult.loginFlag(), loginResult.reason(), finalLoginResult);
    }

    /**
     * 构建 URL 访问或登录结果日志并上报
     */
    public static void reportEvent(String url, String type, String loginFlag, String reason, String loginResult) {
        // Returning here also skips nextAnalyticsIndex, so the counter moves only for reports that
        // are actually built.
        if (!hasAnalyticsUid()) {
            return;
        }
        String huid = getAnalyticsUid();
        String cuid = UserSession.getUid();
        String deviceUuid = SkDeviceUtil.getOaidPlaceholder(AppUtils2.getContext());
        // Only type "1" translates the flag; for other types the raw flag string is sent
        // unchanged.
        if ("1".equals(type)) {
            loginFlag = getLoginFlagCode(loginFlag);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("huid", huid);
        map.put("cuid", cuid);
        map.put("url", url);
        map.put("login_flag", loginFlag);
        map.put("device_uuid", deviceUuid);
        map.put("type", type);
        map.put("reason", reason);
        map.put("index", String.valueOf(nextAnalyticsIndex()));
        // Null or empty results leave the key out of the JSON entirely instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(loginResult)) {
            map.put("login_result", loginResult);
        }
        HostConfig.getDebugHost(AppUtils2.getContext(), "https://api.example/");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        postReport(getReportUrl(), body);
    }

    /**
     * Compares by identity against nine specific event constants; any other LoginEvent, null
     * included, counts as not a success.
     */
    private static boolean isLoginSuccess(LoginEvent loginResult) {
        return loginResult == LoginFastWx.LOGIN_SUCCESS || loginResult == LoginFastSms.LOGIN_SUCCESS || loginResult == LoginFastSms.LOGIN_WX_SUCCESS || loginResult == LoginFastPwd.LOGIN_SUCCESS || loginResult == LoginFastPwd.LOGIN_WX_SUCCESS ||
                loginResult == LoginFindPwd.FIND_SUCCESS || loginResult == LoginPhone.LOGIN_SUCCESS || loginResult == LoginPhone.LOGIN_WX_SUCCESS || loginResult == LoginSetup.SETUP_SUCCESS;
    }
}
