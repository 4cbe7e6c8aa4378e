/*
 * Starts a WeChat payment through the WeChat SDK and hands the result to waiting callbacks.
 * sendPayRequest adds the callback to a shared static list, then builds and sends a PayReq. When
 * dispatchPayResponse receives a BaseResp, it calls each listed callback with its own tag and then
 * empties the list, so a callback fires at most once per registration.
 */
package com.fennovo.jizhang.common.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class WxPayManager {

    /**
     * Created lazily on the first payment request and shared by all callers; it holds callbacks
     * whose payments have not yet been dispatched.
     */
    public static List<PayCallback> pendingCallbacks;

    public interface PayCallback {

        void onPayResult(BaseResp resp, String tag);

        String getTag();
    }

    public abstract static class BasePayCallback implements PayCallback {

        /**
         * Fixed at construction and returned unchanged by getTag.
         */
        String tag;

        @Override
        public String getTag() {
            return tag;
        }

        public BasePayCallback(String tag) {
            this.tag = tag;
        }
    }

    public static void sendPayRequest(Context context, String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, PayCallback callback) {
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }

        // The callback is registered before the request is sent, so a response that arrives right
        // after sendReq still finds it.
        pendingCallbacks.add(callback);

        final PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;

        // A new API instance is created and registered with the given appId on each request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        api.sendReq(req);
    }

    public static void dispatchPayResponse(BaseResp resp) {
        if (pendingCallbacks != null) {
            for (PayCallback callback : pendingCallbacks) {
                // Every pending callback gets the same response, whatever its tag, and then the
                // whole list is emptied.
                callback.onPayResult(resp, callback.getTag());
            }
            pendingCallbacks.clear();
        }
    }

}
