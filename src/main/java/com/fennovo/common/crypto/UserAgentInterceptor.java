/*
 * OkHttp interceptor that replaces any User-Agent header on each request with the string given at
 * construction and passes the rebuilt request on.
 */
package com.fennovo.common.crypto;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originRequest = chain.request();

        String url = originRequest.url().toString();

        // Removing the header first leaves exactly one User-Agent value instead of adding a second
        // one.
        Request request = originRequest.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent)
                .build();



        return chain.proceed(request);
    }
}
