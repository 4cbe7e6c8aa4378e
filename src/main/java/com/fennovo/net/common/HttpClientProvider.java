/*
 * Contract pairing a client key with a factory for OkHttp builders.
 */
package com.fennovo.net.common;

import okhttp3.OkHttpClient;

public interface HttpClientProvider {

    String getClientKey();

    OkHttpClient.Builder createClient();
}
