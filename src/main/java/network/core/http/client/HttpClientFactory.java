package network.core.http.client;

import android.content.Context;

import com.fennovo.common.crypto.CommonParamsInterceptor;
import com.fennovo.common.crypto.UserAgentInterceptor;
import com.fennovo.common.utils.NetworkUtils;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient of a module's Retrofit client: every request carries the user agent
 * made from the app and the module's agent, and, when given, the common params.
 */
public final class HttpClientFactory {

    private HttpClientFactory() {
    }

    public static OkHttpClient create(Context app, String agent) {
        return new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(NetworkUtils.buildUserAgent(app, agent)))
                .build();
    }

    public static OkHttpClient create(Context app, String agent, Map<String, String> params) {
        // As in the other clients, the common params go first, then the user agent.
        return new OkHttpClient.Builder()
                .addInterceptor(new CommonParamsInterceptor(params))
                .addInterceptor(new UserAgentInterceptor(NetworkUtils.buildUserAgent(app, agent)))
                .build();
    }
}
