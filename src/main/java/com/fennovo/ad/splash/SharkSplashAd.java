/*
 * Runs a splash ad in a given container. It checks preconditions, refreshes the cached splash
 * config from the server and shows the previously cached AdItem through a SharkSplashAdapter
 * created by SharkSplashFactory from the item's type. fetchAndShow does everything in one call.
 * fetchOnly prepares an adapter for a caller-supplied item, and show later displays it, so show
 * needs a successful fetchOnly or fetchAndShow first. Every refusal is reported through the
 * listener's onNoAD with code -1 instead of an exception.
 */
package com.fennovo.ad.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAd;
import com.fennovo.ad.SharkAdConfig;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.net.SharkAdNetResp;
import com.fennovo.ad.net.SharkNetClient;

public final class SharkSplashAd {

    private Activity mActivity;
    private ViewGroup mAdContainer;
    private SharkSplashAdListener mListener;

    private SharkSplashAdapter mSharkSplashAdapter;

    public SharkSplashAd(Activity activity, @NonNull ViewGroup adContainer, @NonNull SharkSplashAdListener listener) {
        mActivity = activity;
        mAdContainer = adContainer;
        mListener = listener;
    }

    /**
     * Returns false after telling the listener onNoAD when the activity or container is missing or
     * the user is VIP. The messages are "required parameters failed to initialise" and "VIP does
     * not show ads".
     */
    private boolean check(){
        if (mActivity == null || mAdContainer == null) {
            mListener.onNoAD(new SharkAdError(-1, "必要参数初始化失败"));
            return false;
        }
        if (SharkAd.getIsVip()) {
            mListener.onNoAD(new SharkAdError(-1, "VIP不显示广告"));
            return false;
        }
        return true;
    }

    /**
     * Only a successful response updates SharkSplashCache. Failures and unsuccessful codes are
     * silently ignored, so the old cache stays in use.
     */
    private void loadRemote(final Context context, final String ut, String rc, String dd, String atms,String userAgent){
        SharkNetClient.getInstance().adInfos(new SharkNetClient.OnAdRespListener(){
            @Override
            public void onResponse(SharkAdNetResp netResp) {
                if (netResp.isSuccessful()) {
                    SharkAdConfig.logD("===请求=== " +netResp.data);
                    SharkSplashCache.put(netResp.data, context);
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        }, ut, rc, dd, atms,userAgent);
    }

    /**
     * 加载广告，结合远程配置和本地缓存配置使用
     *
     * @param userAgent 请求使用的 User-Agent
     */
    public void fetchAndShow(final String ut, String rc, String dd, String atms,String userAgent) {
        if (!check()) {
            return;
        }
        //加载远程
        loadRemote(mActivity.getApplicationContext(), ut, rc, dd, atms,userAgent);
        // The remote request above is only enqueued, so this reads what an earlier refresh stored.
        // A config fetched now takes effect on a later call.
        AdItem cache = SharkSplashCache.getCacheAdItem(mActivity.getApplicationContext());
        if (cache ==null || !cache.isValid()) {
            mListener.onNoAD(new SharkAdError(-1,"本地无广告数据"));
            return;
        }
        //展示
        if ("1".equals(cache.isShow)){
            // An isShow value of "1" enables display. getType maps unknown type strings to -1, and
            // the factory may return null for that, which the next check handles.
            mSharkSplashAdapter = SharkSplashFactory.create(SharkSplashAdapter.getType(cache.type), cache,new AdConfig(SharkAd.adConfig.getSplashAdTimeout()));
            if (mSharkSplashAdapter == null) {
                mListener.onNoAD(new SharkAdError(-1, "创建广告时失败"));
                return;
            }
            mListener.onPrepareLoad(cache);
            // onPrepareLoad fires before the adapter starts loading. The exposure report is sent
            // right after fetchAndShow is started, not after the ad actually appears.
            mSharkSplashAdapter.fetchAndShow(mActivity, mAdContainer, mListener);
            mSharkSplashAdapter.tryExposure(cache);
        }else {
            mListener.onNoAD(new SharkAdError(-1, "不显示广告"));
        }
    }

    /**
     * 加载广告且仅加载广告
     *
     */
    public void fetchOnly(AdItem adItem) {
        if (!check()) {
            return;
        }
        // Takes the item from the caller rather than the cache and sends no exposure report. The
        // adapter kept here is what show() later uses.
        if (adItem == null || !adItem.isValid()){
            mListener.onNoAD(new SharkAdError(-1,"本地无广告数据"));
            return;
        }
        //展示
        mSharkSplashAdapter =  SharkSplashFactory.create(SharkSplashAdapter.getType(adItem.type), adItem,new AdConfig(SharkAd.adConfig.getSplashAdTimeout()));
        if (mSharkSplashAdapter == null) {
            mListener.onNoAD(new SharkAdError(-1, "创建广告时失败"));
            return;
        }
        mListener.onPrepareLoad(adItem);
        mSharkSplashAdapter.fetchOnly(mActivity, mAdContainer, mListener);
    }

    /**
     *  展示广告
     */
    public void show() {
        if (!check()) {
            return;
        }
        // Reached when show is called before a successful fetchOnly or fetchAndShow.
        if (mSharkSplashAdapter == null) {
            mListener.onNoAD(new SharkAdError(-1, "创建广告时失败"));
            return;
        }
        mSharkSplashAdapter.show();
    }

    /**
     * 销毁广告
     */
    public void destroy(){
        // Safe to call before any load; the adapter field is not cleared, so a later show still
        // reaches the destroyed adapter.
        if (mSharkSplashAdapter != null) {
            mSharkSplashAdapter.destroy();
        }
    }

}
