/*
 * Keeps ad display limits in counters stored in AdPreferences, reached through the single shared
 * instance. The stored ad info is a JSON string, and getAvailableAdConfig uses its ad_cp field as
 * the most times the ad may show. It compares that limit with the shown-times counter that
 * incrementAdShowCount raises by one. A separate dialog-tip counter gates isAdLimitNotReached. The
 * three parse methods share one pattern: null or empty input, a missing key or bad JSON gives
 * null.
 */
package com.fennovo.jizhang.module.main;

import com.fennovo.jizhang.config2.AdPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制广告配置
 */
public final class AdConfigHelper {
    public static final AdConfigHelper instance = new AdConfigHelper();

    private AdConfigHelper() {
    }

    /**
     * 更新本地的广告展示次数
     */
    public final void incrementAdShowCount() {
        int iaTimes = AdPreferences.Companion.getInstance().getIaTimes();
        AdPreferences.Companion.getInstance().setIaTimes(iaTimes + 1);
    }

    /**
     * 从广告配置中，获取可用的广告信息
     *
     * @return 广告配置信息
     */
    public final String getAvailableAdConfig() {
        String adInfo = AdPreferences.Companion.getInstance().getIaInfo();
        Integer adCpValue = parseAdCp(adInfo);
        // Empty info, bad JSON or a missing ad_cp field gives a limit of 0.
        int limitTimes = adCpValue != null ? adCpValue : 0;
        int adTimes = AdPreferences.Companion.getInstance().getIaTimes();
        // Example: with ad_cp 3, two shows return the info and three shows return null; with limit
        // 0, any count of zero or more returns null.
        if (adTimes >= limitTimes) {
            //广告次数已达到限制，不能再展示
            return null;
        }
        return adInfo;
    }

    /**
     * 是否需要广告弹窗
     *
     * @return 广告弹窗提示次数少于 3 次时返回 true
     */
    public final boolean isAdLimitNotReached() {
        int limitTimes = AdPreferences.Companion.getInstance().getIaDlgTip();
        // The limit is fixed at 3: counts 0, 1 and 2 return true, and 3 or more return false.
        return limitTimes < 3;
    }

    /**
     * 记录一次广告弹窗提示
     */
    public final void resetAdShowCount() {
        // Despite its name, this only calls setIaDlgTip and leaves the shown-times counter used by
        // getAvailableAdConfig unchanged.
        AdPreferences.Companion.getInstance().setIaDlgTip();
    }

    public final String parseAdPid(String iaInfo) {
        String value = null;
        if (iaInfo == null || iaInfo.length() == 0) {
            return value;
        }
        JSONObject jObj = null;
        try {
            jObj = new JSONObject(iaInfo);
            if (jObj.has("pid")) {
                value = jObj.getString("pid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public final Integer parseAdCp(String iaInfo) {
        Integer value = null;
        if (iaInfo == null || iaInfo.length() == 0) {
            return value;
        }
        JSONObject jObj = null;
        try {
            jObj = new JSONObject(iaInfo);
            if (jObj.has("ad_cp")) {
                // getInt throws a JSONException, caught below, when the value cannot be read as a
                // number, so the result stays null.
                value = jObj.getInt("ad_cp");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public final String parseAdType(String iaInfo) {
        String value = null;
        if (iaInfo == null || iaInfo.length() == 0) {
            return value;
        }
        JSONObject jObj = null;
        try {
            jObj = new JSONObject(iaInfo);
            if (jObj.has("at_type")) {
                value = jObj.getString("at_type");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
