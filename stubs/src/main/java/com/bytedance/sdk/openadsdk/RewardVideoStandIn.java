// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served): a reward video with
// server-side verification. The video "plays" to its end at once; then, as the ad platform does, the
// slot's media extra (the app's own signed claim) goes to the reward callback set up for the slot on
// the platform (the app's points server; the rebate lottery's slot the rebate server), and the app
// hears whether that server granted the reward.
// Nothing is granted here: a callback that fails or answers no is a reward not verified.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

final class RewardVideoStandIn implements TTRewardVideoAd {

    /** The reward callback the app's slots are set up with on the platform. */
    static final String CALLBACK = "http://itg.sample-books.example/intergrate/ta/video/callback/";

    /** Slots set up with a callback of their own: the rebate lottery's (its SaveRewardVideoParams' code). */
    static final Map<String, String> SLOT_CALLBACKS = Map.of(
            "YOUR_REWARD_AD_CODE", "http://api.tradesdk.example/company/rebate_lottery/video/callback/");

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    RewardVideoStandIn(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onAdShow();
        listener.onVideoComplete();
        new Thread(() -> {
            boolean valid = verify();
            main.post(() -> {
                listener.onRewardVerify(valid, valid ? 1 : 0, "", valid ? 0 : 1, valid ? null : "reward not verified");
                listener.onAdClose();
            });
        }).start();
    }

    /** Asks the app's server (as the platform would) whether the reward of this watch is granted. */
    private boolean verify() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SLOT_CALLBACKS.getOrDefault(slot.codeId, CALLBACK)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = "trans_id=" + UUID.randomUUID() + "&user_id=" + URLEncoder.encode(slot.userId, StandardCharsets.UTF_8)
                    + "&extra=" + URLEncoder.encode(slot.mediaExtra, StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(" ", "").contains("\"isValid\":true");
            }
        } catch (Exception e) {
            return false;
        }
    }
}
