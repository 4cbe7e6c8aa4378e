/*
 * Follows one interstitial ad shown by MainActivity.showInterstitialAd. Each event logs under tag
 * SharkAd_In, and click, show and close also report to EventTracker with a network name taken from
 * adType. Show makes mainActivity.adTextView visible and raises the AdConfigHelper show count.
 * Close hides the label and clears adShowing; then, if isAdLimitNotReached holds, it resets the
 * count and opens the tip dialog.
 */
package com.fennovo.jizhang.module.main;

import android.os.SystemClock;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.ad.interstitial.SharkInterstitialAdListener;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.utils.AppUtils2;

import timber.log.Timber;

class InterstitialAdListener implements SharkInterstitialAdListener {

    final MainActivity mainActivity;
    /**
     * The at_type string from the ad config; only the values "1" and "3" are told apart.
     */
    final String adType;

    InterstitialAdListener(MainActivity mainActivity, String adType) {
       this.mainActivity = mainActivity;
       this.adType = adType;
    }

    @Override
    public void onADLeftApplication() {
   }

    @Override
    public void onAdClick() {
      Timber.tag("SharkAd_In").d("onAdVideoClick" + this.adType);
      // Example: "1" gives 广点通, "3" gives GroMore, and any other value, null included, gives 穿山甲.
      EventTracker.logEventValue("InterAdClick", "1".equals(this.adType) ? "广点通" : ("3".equals(this.adType) ? "GroMore" : "穿山甲"));

   }

    @Override
    public void onAdClose() {
      // Sets adShowing to false, so showPopups and the lock check in onResume are no longer held
      // back.
      MainActivity.setAdClosed(this.mainActivity, true);
        Timber.tag("SharkAd_In").d("onAdClose" + this.adType);
      // onAdShow sets it back to View.VISIBLE.
      this.mainActivity.adTextView.setVisibility(View.GONE);
      EventTracker.logEventValue("InterAdClose", "1".equals(this.adType) ? "广点通" : ("3".equals(this.adType) ? "GroMore" : "穿山甲"));
        Boolean limitNotReached = AdConfigHelper.instance.isAdLimitNotReached();
         if (limitNotReached) {
            EventTracker.logEventValue("InterAdExplain", "曝光");
            // The count is reset before the dialog is shown.
            AdConfigHelper.instance.resetAdShowCount();
            new SkInterstitialADTipDialog().show(this.mainActivity.getSupportFragmentManager(), "");
         }
   }

    @Override
    public void onAdLoad() {
      Timber.tag("SharkAd_In").d("onAdLoad");
   }

    @Override
    public void onAdLoadError(@Nullable Integer code, @Nullable String message) {
      Timber.tag("SharkAd_In").d("onAdLoadError: " + code + "," + message);
   }

    @Override
    public void onAdShow() {
        Timber.tag("SharkAd_In").d("onAdShow" + this.adType);
        // The same mapping as in onAdClick; only the GroMore name also logs a response time.
        String condition = "1".equals(this.adType) ? "广点通" : "3".equals(this.adType) ? "GroMore" : "穿山甲";
            if (condition.equals("GroMore")) {
               // Only GroMore gets a response time, measured from the stamp returned by
               // adRequestTimeOf on the same elapsedRealtime clock.
               long responseTime = SystemClock.elapsedRealtime() - MainActivity.adRequestTimeOf(this.mainActivity);
               EventTracker.logEventValue("interAd_responseTime", AppUtils2.INSTANCE.formatSeconds(responseTime));
            }
          EventTracker.logEventValue("InterAdShow", condition);
          this.mainActivity.adTextView.setVisibility(View.VISIBLE);
          // Raised on each show; onAdClose resets it when isAdLimitNotReached holds.
          AdConfigHelper.instance.incrementAdShowCount();
   }

    @Override
    public void onNoAd(@NonNull String message) {
      Timber.tag("SharkAd_In").d("onNoAd: " + message);
   }
}
