/*
 * Identifies itself with a fixed key string and returns a fresh, unconfigured OkHttpClient.Builder
 * on each call.
 */
package com.fennovo.net.common;

import okhttp3.OkHttpClient;

/**
 * okhttp的 httpclient
 **/
public class DefaultHttpClientProvider implements HttpClientProvider {
    @Override
    public String getClientKey() {
        return "shark_http_client";
    }

    @Override
    public OkHttpClient.Builder createClient() {
        return new OkHttpClient.Builder();
    }
}
