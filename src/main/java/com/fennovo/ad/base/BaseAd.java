/*
 * Runs refreshAd again and again on the thread whose Looper built the Handler. startRefresh
 * schedules the runnable, which refreshes and then reposts itself every refreshTime milliseconds
 * until stopRefresh removes it.
 */
package com.fennovo.ad.base;

import android.os.Handler;

import com.fennovo.ad.nativ.RefreshAd;

public abstract class BaseAd implements RefreshAd {

    /**
     * The default 30 * 60 * 1000 is 1,800,000 ms, or 30 minutes. setRefreshTime only affects
     * postings made after it is called.
     */
    protected long refreshTime = 30 * 60 * 1000L;
    protected Handler handler = new Handler();
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            refreshAd();
            handler.postDelayed(runnable, refreshTime);
        }
    };

    @Override
    public void refreshAd() {

    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void startRefresh() {
        handler.postDelayed(runnable, refreshTime);
    }

    public void stopRefresh() {
        handler.removeCallbacks(runnable);
    }
}
