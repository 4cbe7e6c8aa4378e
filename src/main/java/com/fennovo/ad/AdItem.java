package com.fennovo.ad;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad place as the server configures it (the "*_inc_place" parameters and the feed/splash
 * responses). The fields hold the values as the JSON gives them, mostly strings.
 */
public class AdItem {
    /** 1代表广点通，2代表穿山甲，3代表GM，4代表BD */
    public String type;
    /** The kind of place, sent with the exposure report (e.g. "2" feed, "4" interstitial). */
    public String typeId;
    /** "1" = show the ad */
    public String isShow;
    /** "1" = show only to signed-in users */
    public String isLogin;
    public String imgUrl;
    public String action;
    public String showAdLogo;
    public String aid;
    public String pid;
    /** Feeds: one ad after every adInterval items. */
    public int adInterval;
    /** The network that filled the ad (mediation), for the logs. */
    public String adnName;
    /** 兜底广告: the place to try when this one brings no ad. */
    public AdItem standby;

    public AdItem() {
    }

    public AdItem(String typeId) {
        this.typeId = typeId;
    }

    public static AdItem create(String type, String typeId) {
        AdItem item = new AdItem(typeId);
        item.type = type;
        return item;
    }

    /**
     * Reads the place from its JSON and returns this item. Keys that are absent keep the current
     * values; text that is not a JSON object leaves the item as it is.
     */
    public AdItem parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            type = o.optString("type", type);
            isShow = o.optString("is_show", isShow);
            isLogin = o.optString("is_login", isLogin);
            imgUrl = o.optString("img_url", imgUrl);
            action = o.optString("action", action);
            showAdLogo = o.optString("show_ad_logo", showAdLogo);
            aid = o.optString("gdt_aid", aid);
            pid = o.optString("gdt_pid", pid);
            adInterval = o.optInt("ad_interval", adInterval);
            JSONObject standbyJson = o.optJSONObject("standby");
            if (standbyJson != null) {
                standby = new AdItem(typeId).parse(standbyJson.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public boolean isShow() {
        return "1".equals(isShow);
    }

    /** An item can be loaded when it names its network and its place id. */
    public boolean isValid() {
        return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(pid);
    }
}
