/*
 * Posts one analytics key/value pair as a form body to a resolved event-log endpoint. It posts
 * again to a second endpoint when that endpoint's resolved URL differs from the first. Each
 * request is enqueued asynchronously on a client derived from the shared OkHttpClient with a
 * user-agent interceptor added. Responses are closed and failures are ignored, so callers get no
 * result or error.
 */
package analytics;

import com.fennovo.common.ApiHosts;
import com.fennovo.common.crypto.UserAgentInterceptor;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.common.utils.NetworkUtils;
import com.fennovo.jizhang.common.AppInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EventUploader {

    public static final OkHttpClient client = new OkHttpClient();

    public static void sendEvent(String eventId, String accountUUID, String key, String value) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // addEncoded treats names and values as already form-encoded, so eventId, key and value go
        // into the body without further percent-encoding.
        bodyBuilder.addEncoded("app_id", "2");
        bodyBuilder.addEncoded("event_id", eventId);
        bodyBuilder.addEncoded("account_uuid", accountUUID);
        bodyBuilder.addEncoded("key", key);
        bodyBuilder.addEncoded("value", value);
        RequestBody requestBody = bodyBuilder.build();
        postRequest(primaryUrl(), requestBody);
        // The second endpoint is only hit when it differs from the first
        if (!primaryUrl().equals(fallbackUrl())) {
            postRequest(fallbackUrl(), requestBody);
        }
    }

    private static String primaryUrl() {
        return ApiHosts.resolve("https://gal.ledger-app.example/gal/event/log/");
    }

    private static String fallbackUrl() {
        return ApiHosts.resolve("https://gal.ledger-app.example/gal/event/log/");
    }

    /**
     * newBuilder shares the base client's connection pool and dispatcher. A fresh client with the
     * interceptor is still built for every request.
     */
    private static OkHttpClient buildClient() {
        return client.
                newBuilder().addInterceptor(new UserAgentInterceptor(
                NetworkUtils.buildUserAgent(AppUtils2.getAppContext(), userAgent()))).build();
    }

    private static String userAgent() {
        // For example, package "a.b" with version name "1.0" gives "a.b/1.0".
        return AppUtils2.getAppContext().getPackageName() + "/" + AppInfo.getVersionName();
    }

    private static void postRequest(String url, RequestBody requestBody) {
        Request request = new Request.Builder().url(url).post(requestBody).build();
        buildClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read; closing the response releases its connection back to the
                // pool.
                response.close();
            }
        });
    }
}
