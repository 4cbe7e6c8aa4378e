/*
 * OkHttp interceptor that adds a fixed set of parameters to each outgoing request without
 * overriding ones the request already has. Requests with a FormBody get the parameters appended to
 * the form. Every other request, whatever its body or none, gets them as URL query parameters and
 * keeps its body. The map is stored as passed, not copied, so later changes to it show up in later
 * requests.
 */
package com.fennovo.common.crypto;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {

    Map<String, String> params;

    public CommonParamsInterceptor(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;

        Request originalRequest = chain.request();
        RequestBody originalRequestBody = originalRequest.body();
        // Only form bodies are rewritten; multipart or other bodies fall through to the query
        // path.
        if (originalRequestBody != null && originalRequestBody instanceof FormBody) {
            FormBody originalQueryParamsBody = (FormBody) originalRequestBody;
            response = addFormParams(chain, originalQueryParamsBody);
        }
        else {
            response = addQueryParams(chain);
        }
        return response;
    }

    private Response addQueryParams(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Map<String, String> originalParams = new HashMap<>();
        HttpUrl url = originalRequest.url();
        Set<String> queryParameterNames = url.queryParameterNames();
        //遍历原来的参数
        for (String queryParameterName : queryParameterNames) {
            // Only the names matter for the skip test below; for a repeated name, only its first
            // value is stored.
            originalParams.put(queryParameterName, url.queryParameter(queryParameterName));
        }
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(url.scheme())
                .host(url.host());
        //添加额外的参数
        for (Map.Entry<String, String> param : this.params.entrySet()) {
            //如果原来的参数中已有就不添加
            if (originalParams.containsKey(param.getKey())) {
                // Example: given ?channel=x and params {channel=y, client=android}, only
                // client=android is added, and channel stays x.
                continue;
            }
            builder.addQueryParameter(param.getKey(), param.getValue());
        }

        Request request = originalRequest.newBuilder()
                .method(originalRequest.method(), originalRequest.body())
                .url(builder.build()).build();
        return chain.proceed(request);
    }

    private Response addFormParams(Chain chain, FormBody oldBody) throws IOException {
        Request originalRequest = chain.request();
        Map<String, String> originalParams = new HashMap<>();
        // add old body
        for (int i = 0; i < oldBody.size(); i++) {
            // Names are kept in encoded form, so the skip test compares encoded form names with
            // the raw keys of params.
            originalParams.put(oldBody.encodedName(i), oldBody.encodedValue(i));
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (int i = 0; i < oldBody.size(); i++) {
            formBuilder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
        }
        //添加额外的参数
        for (Map.Entry<String, String> param : this.params.entrySet()) {
            //如果原来的参数中已有就不添加
            if (originalParams.containsKey(param.getKey())) {
                continue;
            }
            // addEncoded treats the value as already percent-encoded, so it is sent as given, with
            // no further encoding.
            formBuilder.addEncoded(param.getKey(), param.getValue());
        }


        Request request = originalRequest.newBuilder()
                .method(originalRequest.method(), formBuilder.build())
                .url(originalRequest.url()).build();
        return chain.proceed(request);
    }

}
