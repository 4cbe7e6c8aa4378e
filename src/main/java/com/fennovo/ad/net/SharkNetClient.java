/*
 * Sends signed form POSTs to the ad server through a lazily created shared client. adInfos fetches
 * ad configuration and passes the parsed code/msg/data envelope to an OnAdRespListener, while
 * tryExposure reports an exposure and ignores the reply. Both build a form with the ad key, a
 * millisecond timestamp and a SharkAdSignUtil signature, then enqueue the call, so results arrive
 * asynchronously on OkHttp's callback thread. Every request goes through getCall, which sets the
 * User-Agent and uses a client copy with 3-second timeouts.
 */
package com.fennovo.ad.net;

import android.util.Log;

import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAd;
import com.fennovo.ad.SharkAdSignUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SharkNetClient {

    /**
     * Created on the first getInstance call; getInstance does no locking around the null check.
     */
    private static SharkNetClient instance;

    private OkHttpClient okHttpClient;

    private SharkNetClient() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Every request is a POST. Removing and then adding User-Agent makes the caller's value the
     * only one sent, even when it is empty.
     */
    private Call getCall(String url, String userAgent, RequestBody requestBody) {
        return getOkHttpClient().newCall(new Request.Builder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent",userAgent)
                .post(requestBody)
                .url(url)
                .build());
    }

    public static SharkNetClient getInstance() {
        if (instance == null) {
            instance = new SharkNetClient();
        }
        return instance;
    }

    /**
     * Builds a new client from the base one on each call so the 3-second read, connect and write
     * timeouts apply. newBuilder shares the base client's connection pool and dispatcher.
     */
    private OkHttpClient getOkHttpClient() {
        return okHttpClient.newBuilder()
                .readTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Fields missing from the JSON keep the defaults of a fresh SharkAdNetResp. A body that is not
     * JSON also yields that empty object, so the listener gets onResponse rather than onFailed.
     */
    private SharkAdNetResp getResp(String body) {
        SharkAdNetResp adNetResp = new SharkAdNetResp();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(body);
            if (jsonObject.has("msg")) {
                adNetResp.msg = jsonObject.getString("msg");
            }
            if (jsonObject.has("code")) {
                adNetResp.code = jsonObject.getString("code");
            }
            if (jsonObject.has("data")) {
                adNetResp.data = jsonObject.getString("data");
            }
        }catch (Exception e) {
            // nothing to do
        }
        return adNetResp;
    }

    // 刷新配置信息
    public void adInfos(OnAdRespListener listener, final String ut, String rc, String dd, String atms,String userAgent) {
        // Uses the deprecated v2 info endpoint. Splash and feed callers pass their own URL through
        // the overload below.
        adInfos(listener, SharkNetApi.getInfos(), ut, rc, dd, atms,userAgent);
    }

    public void adInfos(final  OnAdRespListener listener, String url, final String ut, String rc, String dd, String atms,String userAgent) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        String time = String.valueOf(System.currentTimeMillis());
        String aid = SharkAd.getAdKey();
        String appVersion = SharkAd.getAppVersion();
        formBuilder.add("aid", aid);
        formBuilder.add("tms", time);
        formBuilder.add("ut", ut);
        formBuilder.add("rc", rc);
        formBuilder.add("dd", dd);
        formBuilder.add("atms", atms);
        formBuilder.add("appVersion", appVersion);
        formBuilder.add("client", "android");
        formBuilder.add("channel", SharkAd.getChannel());
        // The signature covers aid, dd, ut, rc, atms and the timestamp in that order, so it must
        // match the same concatenation on the server. appVersion, client and channel are sent
        // unsigned.
        formBuilder.add("sign", SharkAdSignUtil.signWithKey(new StringBuilder(aid).append(dd).append(ut).append(rc).append(atms).append(time)));

        getCall(url,userAgent, formBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SharkAd", "onFailure " + e.getMessage());
                listener.onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // string() reads the whole body and closes it, so only the failure
                        // branches need an explicit close.
                        String res = response.body().string();
                        SharkAdNetResp resp = getResp(res);
                        listener.onResponse(resp);
                    }else{
                        response.close();
                        listener.onFailed(new Throwable("response.body() is null"));
                    }
                }else {
                    response.close();
                    // A non-2xx reply is reported as, for example, "Not Found:404".
                    listener.onFailed(new Throwable(response.message()+":"+response.code()));
                }
            }
        });
    }
    
    /**
     * Feed requests send an empty User-Agent value.
     */
    public void adInfosFeed(OnAdRespListener listener, final String ut, String rc, String dd, String atms){
        adInfos(listener,SharkNetApi.getInfosFeed(), ut, rc, dd, atms, "");
    }

    /**
     * Fire-and-forget exposure report: no listener is called, and a failure is only logged.
     */
    public void tryExposure(AdItem item) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        String time = String.valueOf(System.currentTimeMillis());
        String aid = SharkAd.getAdKey();
        String appVersion = SharkAd.getAppVersion();
        formBuilder.add("aid", aid);
        formBuilder.add("tms", time);
        formBuilder.add("at_type", item.type);
        formBuilder.add("type_id", item.typeId);
        formBuilder.add("version", appVersion);
        // Unlike adInfos, this signature covers only aid, timestamp and the item's type. typeId
        // and version are not signed.
        formBuilder.add("sign", SharkAdSignUtil.signWithKey(new StringBuilder(aid).append(time).append(item.type)));
        getCall(SharkNetApi.getTryExposure(), "",formBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SharkAd", "onFailure " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing releases the connection, since the reply body is never read.
                response.close();
            }
        });
    }

    /**
     * Both methods are called on OkHttp's background thread, not the main thread.
     */
    public interface OnAdRespListener {
         void onResponse(SharkAdNetResp netResp);

         void onFailed(Throwable e);
    }

}
