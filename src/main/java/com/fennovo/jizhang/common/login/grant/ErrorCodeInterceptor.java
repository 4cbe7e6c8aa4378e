/*
 * Watches every response for a token-error code without changing it. The whole body is buffered,
 * gunzipped into a copy when needed, checked to look like text, then parsed as JSON. If its "code"
 * field passes LoginReporter.isTokenErrorCode, the request's encoded path goes to
 * LoginReporter.routeToMainOnTokenError. The response is returned as received in every branch.
 */
package com.fennovo.jizhang.common.login.grant;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCodeInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    // Checks the first code points of the body for control characters
    static boolean isPlainText(final Buffer buffer) {
        try {
            final Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes and decodes up to 16 code points; for example, a
            // 10-byte body is copied whole and the loop stops early when the prefix runs out.
            final long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Whitespace controls such as tab and newline are allowed, so pretty-printed JSON
                // still counts as text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private void handleResponseCode(String responseString, HttpUrl url)
            throws JSONException {
        String path = url.encodedPath();
        JSONObject jsonObject = new JSONObject(responseString);
        if (jsonObject.has("code")) {
            String code = jsonObject.getString("code");
            if (LoginReporter.isTokenErrorCode(code)) {
                LoginReporter.routeToMainOnTokenError(path);

            }
        }
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }

        long t2 = System.nanoTime();
        long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        Headers headers = response.headers();
        BufferedSource source = responseBody.source();
        // Pulls the full body into the source's buffer. The reads below work on clones, so the
        // body the caller later reads is left unconsumed.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
            GzipSource gzippedResponseBody = null;
            try {
                // Decompresses a clone, leaving the original compressed bytes in place for the
                // returned response.
                gzippedResponseBody = new GzipSource(buffer.clone());
                buffer = new Buffer();
                buffer.writeAll(gzippedResponseBody);
            } finally {
                if (gzippedResponseBody != null) {
                    gzippedResponseBody.close();
                }
            }
        }
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Falls back to UTF-8 when the content type names no charset.
            charset = contentType.charset(UTF8);
        }
        if (!isPlainText(buffer)) {
            return response;
        }
        // contentLength is -1 when unknown, so chunked bodies are still checked; only a declared
        // zero length is skipped.
        if (contentLength != 0) {
            String responseString = buffer.clone().readString(charset);
            try {
                handleResponseCode(responseString, request.url());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }
}
