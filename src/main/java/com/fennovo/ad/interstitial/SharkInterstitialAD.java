/*
 * Decides whether the global interstitial ad may be shown now and, if so, opens a
 * SharkInterstitialDialog for it. The public show applies VIP, availability, minimum count and
 * day-interval rules. The private show connects dialog events to the caller's listener and records
 * the show time in SharedPreferences, which the next decision reads back.
 */
package com.fennovo.ad.interstitial;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.fennovo.ad.SharkAd;

import java.util.Calendar;

public class SharkInterstitialAD {
    private static final String InterstitialADPref = "interstitial_ad_pref";
    private static final String InterstitialADTime = "interstitial_ad_time";
    /**
     * One day in milliseconds, multiplied by the item's interval in days.
     */
    private final static long one_day = 86400 * 1000;

    public interface OnAdClickListener {
        void onAdClick(@Nullable InterstitialAdItem interstitialAdItem);

        void onAdClose();
    }

    private static long getShowTime(Context context) {
        // Returns -1 when no show has been recorded yet.
        return context.getSharedPreferences(InterstitialADPref, Context.MODE_PRIVATE).getLong(InterstitialADTime, -1);
    }

    private static void saveShowTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(InterstitialADPref, Context.MODE_PRIVATE);
        long l = System.currentTimeMillis();
        sharedPreferences.edit().putLong(InterstitialADTime, l).apply();
    }

    private static void show(Context context, FragmentManager fragmentManager, OnAdClickListener onAdClickListener) {
        SharkInterstitialDialog dialog = SharkInterstitialDialog.newInstance(SharkAd.interstitialAdItem.imgUrl)
                .setOnImgClickListener(new SharkInterstitialDialog.OnImgClickListener() {
                    @Override
                    public void onImgClick() {
                        onAdClickListener.onAdClick(SharkAd.interstitialAdItem);
                    }

                    @Override
                    public void onAdClose() {
                        onAdClickListener.onAdClose();
                    }
                });
        dialog.show(fragmentManager, "shark_interstitial_dialog");
        // The time is recorded as soon as the dialog is requested, whether or not the user
        // interacts with it.
        saveShowTime(context);
    }

    public static boolean show(Context context, FragmentManager fragmentManager, Long showCount, OnAdClickListener onAdClickListener) {
        if (SharkAd.getIsVip()) return false;
        if (SharkAd.interstitialAdItem == null) return false;
        // A showCount of -1 disables the interstitial. Otherwise the caller's count must exceed
        // it; for example, an item showCount of 3 needs a passed count of 4 or more.
        if (SharkAd.interstitialAdItem.showCount == -1) return false;
        if (showCount <= SharkAd.interstitialAdItem.showCount) return false;

        long time = getShowTime(context);
        // Never shown before, so the ad is shown without checking the interval.
        if (time == -1) {
            show(context, fragmentManager, onAdClickListener);
            return true;
        }

        // Both times are cut to local midnight so the rule counts calendar days, not elapsed
        // hours. If the ad was shown at 23:00 yesterday with an interval of 1, then at 01:00 today
        // the midnights are one day apart and the ad shows.
        Calendar now = Calendar.getInstance();
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);

        Calendar showTime = Calendar.getInstance();
        showTime.setTimeInMillis(time);
            showTime.set(Calendar.HOUR_OF_DAY, 0);
            showTime.set(Calendar.MINUTE, 0);
            showTime.set(Calendar.SECOND, 0);
            showTime.set(Calendar.MILLISECOND, 0);


        // Adding each date's zone and DST offsets turns both midnights into local-clock values, so
        // a DST change between them still gives a whole-day difference. Across a spring-forward
        // night the midnights are 23 hours apart in epoch time; adding the later date's one hour
        // of DST makes 24. With an interval of 0, any same or later day passes.
        if (now.getTimeInMillis() + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)
                - (showTime.getTimeInMillis() + showTime.get(Calendar.ZONE_OFFSET) + showTime.get(Calendar.DST_OFFSET))
                >= one_day * SharkAd.interstitialAdItem.interval) {
            show(context, fragmentManager, onAdClickListener);
            return true;
        }

        return false;
    }


}
