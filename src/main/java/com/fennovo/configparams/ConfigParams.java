package com.fennovo.configparams;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fennovo.common.ApiHosts;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公参：the online parameters the app and its modules read by key (ad places, share urls,
 * thresholds …). The values are kept in the local store "config_params" (SharedPreferences), which
 * every caller reads; a key that is not set gives "" (or the caller's default). configure fetches
 * them from the parameters' server ({"key": value, …}, each value kept as its text).
 */
public class ConfigParams {

    private static final String STORE = "config_params";

    private static final String SERVER = "https://pms.sample-books.example/params/";

    private static ConfigBuilder config = new ConfigBuilder();

    public static void configure(Context context, ConfigBuilder builder) {
        config = builder;
        Context app = context.getApplicationContext();
        Request request = new Request.Builder().url(ApiHosts.resolve(SERVER)).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // the values kept before stay
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject params = new JSONObject(response.body().string());
                    SharedPreferences.Editor store = app.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
                    for (Iterator<String> keys = params.keys(); response.isSuccessful() && keys.hasNext(); ) {
                        String key = keys.next();
                        store.putString(key, params.getString(key));
                    }
                    store.apply();
                } catch (JSONException e) {
                    // the values kept before stay
                }
            }
        });
    }

    public static String getConfig(Context context, String key) {
        return getConfig(context, key, "");
    }

    /** The stored value, or defValue when the key is not set or empty. */
    public static String getConfig(Context context, String key, String defValue) {
        String value = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(key, "");
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static String getConfigOrDefault(Context context, String key, String defValue) {
        return getConfig(context, key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getConfig(context, key, defValue);
    }

    public static class ConfigBuilder {
        /** Whether the values are shared with the module processes through a content provider. */
        boolean useContentProvider;

        public ConfigBuilder setUseContentProvider(boolean useContentProvider) {
            this.useContentProvider = useContentProvider;
            return this;
        }
    }

    /**
     * Told when the parameters have been updated: onSuccess with the data received, onFailure with
     * the reason.
     */
    public interface ConfigUpdateCallback {
        void onSuccess(String data);

        void onFailure(String error, Throwable cause);
    }
}
