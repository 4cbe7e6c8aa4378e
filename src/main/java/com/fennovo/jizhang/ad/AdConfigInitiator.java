/*
 * Builds the ad configuration that the shared ad layer asks for, reading every value from
 * ConfigParams by key. init posts start-up of the GM, GDT and TT SDK holders to the main thread.
 * Without waiting for that work, it fills a SharkAdParams with splash, native, interstitial and
 * suspended settings parsed from JSON config strings. initAdItems separately builds a map of
 * AdItem objects, one for each configured placement that carries an "id". Every put helper follows
 * one pattern: it parses a JSON string, copies only the keys that are present, and prints the
 * stack trace and carries on when parsing fails.
 */
package com.fennovo.jizhang.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdConfig;
import com.fennovo.ad.SharkAdInitiator;
import com.fennovo.ad.SharkAdParams;
import com.fennovo.ad.gm.GMAdManagerHolder;
import com.fennovo.ad.tt.TTAdManagerHolder;
import com.fennovo.configparams.ConfigParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SharkAdInitiator and keeps no state besides the main-thread handler. Neither init nor
 * initAdItems reads what the other produces, and each call rebuilds its result from the current
 * config.
 */
public class AdConfigInitiator implements SharkAdInitiator {

    /**
     * Bound to the main looper, so SDK initialization in init runs on the main thread whichever
     * thread init is called from. init never waits for the posted work, so that work may still be
     * pending after init has returned.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 私有信息控制策略：不允许获取 MAC 地址、AndroidId 和设备标识
     */
    private Map<String, Boolean> getPrivacyDefaults() {
        // Each call builds a fresh map with the three keys set to false, which initGdtSdk hands to
        // GlobalSetting.setAgreeReadPrivacyInfo.
        Map<String, Boolean> defaultbool = new HashMap<String, Boolean>();
        defaultbool.put("mac_address", false);
        defaultbool.put("android_id", false);
        defaultbool.put("device_id", false);
        return defaultbool;
    }


    /**
     * Copies appkey and placementId from the native-splash JSON into splash_gdt_nati_aid and
     * splash_gdt_nati_pid. Both keys are always put. A missing field leaves its value as the empty
     * string, and text that fails to parse leaves both values empty after the stack trace is
     * printed.
     */
    private void putGdtNativeSplashParams(SharkAdParams adParams, String jsonItemInfo) {
        JSONObject response;
        String appkey = "";
        String placeIdStr = "";

        try {
            // getString also returns non-string values as text, so a numeric placementId such as
            // 123 arrives as "123".
            response = new JSONObject(jsonItemInfo);
            if (response.has("appkey")) {
                appkey = response.getString("appkey");
            }
            if (response.has("placementId")) {
                placeIdStr = response.getString("placementId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adParams.put("splash_gdt_nati_aid", appkey);
        adParams.put("splash_gdt_nati_pid", placeIdStr);
    }

    /**
     * Uses the same parsing as putGdtNativeSplashParams but writes nati_gdt_aid and nati_gdt_pid.
     * init calls it only when the GDT_Native config is non-empty.
     */
    private void putGdtNativeParams(SharkAdParams adParams, String jsonItemInfo) {
        JSONObject response;
        String appkey = "";
        String placeIdStr = "";

        try {
            response = new JSONObject(jsonItemInfo);
            if (response.has("appkey")) {
                appkey = response.getString("appkey");
            }
            if (response.has("placementId")) {
                placeIdStr = response.getString("placementId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adParams.put("nati_gdt_aid", appkey);
        adParams.put("nati_gdt_pid", placeIdStr);
    }


    /**
     * Uses the same parsing as the other GDT helpers and writes splash_gdt_aid and splash_gdt_pid.
     * init passes GDT_SplashInfo without an emptiness check, so unparsable config still yields
     * both keys with empty values.
     */
    private void putGdtSplashParams(SharkAdParams adParams, String jsonItemInfo) {
        JSONObject response;
        String appkey = "";
        String placeIdStr = "";

        try {
            response = new JSONObject(jsonItemInfo);
            if (response.has("appkey")) {
                appkey = response.getString("appkey");
            }
            if (response.has("placementId")) {
                placeIdStr = response.getString("placementId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adParams.put("splash_gdt_aid", appkey);
        adParams.put("splash_gdt_pid", placeIdStr);
    }


    /**
     * Reads the interstitial_inc_place JSON and copies each present field into its own
     * interstitial key. All values are stored as strings, so tally_count and interval stay text
     * for the consumer to convert. An empty or unparsable config adds nothing, and an absent field
     * produces no key at all.
     */
    private void putInterstitialParams(SharkAdParams adParams, Context context) {
        String info = ConfigParams.getConfig(context, "interstitial_inc_place");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            String imgUrl;
            try {
                // The single local is reused for every field, not just the image URL, and each
                // value is put right after it is read.
                jsonObject = new JSONObject(info);
                if (jsonObject.has("img_url")) {
                    imgUrl = jsonObject.getString("img_url");
                    adParams.put("interstitialImgUrl", imgUrl);
                }
                if (jsonObject.has("action")) {
                    imgUrl = jsonObject.getString("action");
                    adParams.put("interstitialAction", imgUrl);
                }
                if (jsonObject.has("tally_count")) {
                    imgUrl = jsonObject.getString("tally_count");
                    adParams.put("interstitialADShowCount", imgUrl);
                }
                if (jsonObject.has("interval")) {
                    imgUrl = jsonObject.getString("interval");
                    adParams.put("interstitialADShowInterval", imgUrl);
                }
                if (jsonObject.has("is_login")) {
                    imgUrl = jsonObject.getString("is_login");
                    adParams.put("interstitialIsLogin", imgUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one AdItem from chart_inc_place and stores it under the JSON's own "id" value, not
     * under the config key. Without an "id" the parsed item is discarded. Because the map put is
     * the last step, a JSONException anywhere earlier leaves the map untouched.
     */
    private void putChartItem(HashMap<String, AdItem> adItems, Context context) {
        String info = ConfigParams.getConfig(context, "chart_inc_place");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            AdItem adItem = new AdItem();
            try {
                jsonObject = new JSONObject(info);
                if (jsonObject.has("type")) {
                    // Every field is kept as text, so an is_show of 1 is stored as "1" and
                    // interpretation is left to whoever reads the AdItem.
                    adItem.type = jsonObject.getString("type");
                }
                if (jsonObject.has("is_show")) {
                    adItem.isShow = jsonObject.getString("is_show");
                }
                if (jsonObject.has("is_login")) {
                    adItem.isLogin = jsonObject.getString("is_login");
                }
                if (jsonObject.has("img_url")) {
                    adItem.imgUrl = jsonObject.getString("img_url");
                }
                if (jsonObject.has("action")) {
                    adItem.action = jsonObject.getString("action");
                }
                if (jsonObject.has("show_ad_logo")) {
                    adItem.showAdLogo = jsonObject.getString("show_ad_logo");
                }
                if (jsonObject.has("gdt_aid")) {
                    adItem.aid = jsonObject.getString("gdt_aid");
                }
                if (jsonObject.has("gdt_pid")) {
                    adItem.pid = jsonObject.getString("gdt_pid");
                }
                // initAdItems calls the placement helpers in a fixed order, so a later placement
                // that uses the same id replaces this entry.
                if (jsonObject.has("id")) {
                    adItems.put(jsonObject.getString("id"), adItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same field mapping as putChartItem but reads detail_inc_place. gdt_aid and gdt_pid
     * land in the item's aid and pid fields.
     */
    private void putDetailItem(HashMap<String, AdItem> adItems, Context context) {
        String info = ConfigParams.getConfig(context, "detail_inc_place");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            AdItem adItem = new AdItem();
            try {
                jsonObject = new JSONObject(info);
                if (jsonObject.has("type")) {
                    adItem.type = jsonObject.getString("type");
                }
                if (jsonObject.has("is_show")) {
                    adItem.isShow = jsonObject.getString("is_show");
                }
                if (jsonObject.has("is_login")) {
                    adItem.isLogin = jsonObject.getString("is_login");
                }
                if (jsonObject.has("img_url")) {
                    adItem.imgUrl = jsonObject.getString("img_url");
                }
                if (jsonObject.has("action")) {
                    adItem.action = jsonObject.getString("action");
                }
                if (jsonObject.has("show_ad_logo")) {
                    adItem.showAdLogo = jsonObject.getString("show_ad_logo");
                }
                if (jsonObject.has("gdt_aid")) {
                    adItem.aid = jsonObject.getString("gdt_aid");
                }
                if (jsonObject.has("gdt_pid")) {
                    adItem.pid = jsonObject.getString("gdt_pid");
                }
                if (jsonObject.has("id")) {
                    adItems.put(jsonObject.getString("id"), adItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same mapping as putChartItem for sns_post_detail_inc_place. It does not read
     * ad_interval, which only the post-list helpers read.
     */
    private void putSnsPostDetailItem(HashMap<String, AdItem> adItems, Context context) {
        String info = ConfigParams.getConfig(context, "sns_post_detail_inc_place");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            AdItem adItem = new AdItem();
            try {
                jsonObject = new JSONObject(info);
                if (jsonObject.has("type")) {
                    adItem.type = jsonObject.getString("type");
                }
                if (jsonObject.has("is_show")) {
                    adItem.isShow = jsonObject.getString("is_show");
                }
                if (jsonObject.has("is_login")) {
                    adItem.isLogin = jsonObject.getString("is_login");
                }
                if (jsonObject.has("img_url")) {
                    adItem.imgUrl = jsonObject.getString("img_url");
                }
                if (jsonObject.has("action")) {
                    adItem.action = jsonObject.getString("action");
                }
                if (jsonObject.has("show_ad_logo")) {
                    adItem.showAdLogo = jsonObject.getString("show_ad_logo");
                }
                if (jsonObject.has("gdt_aid")) {
                    adItem.aid = jsonObject.getString("gdt_aid");
                }
                if (jsonObject.has("gdt_pid")) {
                    adItem.pid = jsonObject.getString("gdt_pid");
                }
                if (jsonObject.has("id")) {
                    adItems.put(jsonObject.getString("id"), adItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads sns_post_list_favorites, a key without the _inc_place suffix the other placements use.
     * Unlike the detail helpers, it also reads ad_interval, using getInt. A numeric string such as
     * "5" is accepted as 5, but a non-numeric value throws, which skips the remaining fields and
     * the final put, so the placement is missing from the map.
     */
    private void putSnsPostListFavoritesItem(HashMap<String, AdItem> adItems, Context context) {
        String info = ConfigParams.getConfig(context, "sns_post_list_favorites");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            AdItem adItem = new AdItem();
            try {
                jsonObject = new JSONObject(info);
                if (jsonObject.has("type")) {
                    adItem.type = jsonObject.getString("type");
                }
                if (jsonObject.has("is_show")) {
                    adItem.isShow = jsonObject.getString("is_show");
                }
                if (jsonObject.has("is_login")) {
                    adItem.isLogin = jsonObject.getString("is_login");
                }
                if (jsonObject.has("img_url")) {
                    adItem.imgUrl = jsonObject.getString("img_url");
                }
                if (jsonObject.has("action")) {
                    adItem.action = jsonObject.getString("action");
                }
                if (jsonObject.has("show_ad_logo")) {
                    adItem.showAdLogo = jsonObject.getString("show_ad_logo");
                }
                // ad_interval is read before the GDT ids and the id, so a bad value drops the
                // whole item rather than leaving it without an interval.
                if (jsonObject.has("ad_interval")){
                    adItem.adInterval = jsonObject.getInt("ad_interval");
                }
                if (jsonObject.has("gdt_aid")) {
                    adItem.aid = jsonObject.getString("gdt_aid");
                }
                if (jsonObject.has("gdt_pid")) {
                    adItem.pid = jsonObject.getString("gdt_pid");
                }
                if (jsonObject.has("id")) {
                    adItems.put(jsonObject.getString("id"), adItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the same fields as putSnsPostListFavoritesItem, including ad_interval with the same
     * getInt behaviour, from sns_post_list_inc_place.
     */
    private void putSnsPostListItem(HashMap<String, AdItem> adItems, Context context) {
        String info = ConfigParams.getConfig(context, "sns_post_list_inc_place");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            AdItem adItem = new AdItem();
            try {
                jsonObject = new JSONObject(info);
                if (jsonObject.has("type")) {
                    adItem.type = jsonObject.getString("type");
                }
                if (jsonObject.has("is_show")) {
                    adItem.isShow = jsonObject.getString("is_show");
                }
                if (jsonObject.has("is_login")) {
                    adItem.isLogin = jsonObject.getString("is_login");
                }
                if (jsonObject.has("img_url")) {
                    adItem.imgUrl = jsonObject.getString("img_url");
                }
                if (jsonObject.has("action")) {
                    adItem.action = jsonObject.getString("action");
                }
                if (jsonObject.has("show_ad_logo")) {
                    adItem.showAdLogo = jsonObject.getString("show_ad_logo");
                }
                if (jsonObject.has("ad_interval")){
                    adItem.adInterval = jsonObject.getInt("ad_interval");
                }
                if (jsonObject.has("gdt_aid")) {
                    adItem.aid = jsonObject.getString("gdt_aid");
                }
                if (jsonObject.has("gdt_pid")) {
                    adItem.pid = jsonObject.getString("gdt_pid");
                }
                if (jsonObject.has("id")) {
                    adItems.put(jsonObject.getString("id"), adItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the same fields as putSnsPostListItem, from sns_post_list_theme_inc_place. A
     * non-numeric ad_interval again drops the item.
     */
    private void putSnsPostListThemeItem(HashMap<String, AdItem> adItems, Context context) {
        String info = ConfigParams.getConfig(context, "sns_post_list_theme_inc_place");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            AdItem adItem = new AdItem();
            try {
                jsonObject = new JSONObject(info);
                if (jsonObject.has("type")) {
                    adItem.type = jsonObject.getString("type");
                }
                if (jsonObject.has("is_show")) {
                    adItem.isShow = jsonObject.getString("is_show");
                }
                if (jsonObject.has("is_login")) {
                    adItem.isLogin = jsonObject.getString("is_login");
                }
                if (jsonObject.has("img_url")) {
                    adItem.imgUrl = jsonObject.getString("img_url");
                }
                if (jsonObject.has("action")) {
                    adItem.action = jsonObject.getString("action");
                }
                if (jsonObject.has("show_ad_logo")) {
                    adItem.showAdLogo = jsonObject.getString("show_ad_logo");
                }
                if (jsonObject.has("ad_interval")){
                    adItem.adInterval = jsonObject.getInt("ad_interval");
                }
                if (jsonObject.has("gdt_aid")) {
                    adItem.aid = jsonObject.getString("gdt_aid");
                }
                if (jsonObject.has("gdt_pid")) {
                    adItem.pid = jsonObject.getString("gdt_pid");
                }
                if (jsonObject.has("id")) {
                    adItems.put(jsonObject.getString("id"), adItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the same fields as putSnsPostListItem, from sns_post_list_user_profile_inc_place, with
     * the same id and ad_interval rules.
     */
    private void putSnsPostListUserProfileItem(HashMap<String, AdItem> adItems, Context context) {
        String info = ConfigParams.getConfig(context, "sns_post_list_user_profile_inc_place");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            AdItem adItem = new AdItem();
            try {
                jsonObject = new JSONObject(info);
                if (jsonObject.has("type")) {
                    adItem.type = jsonObject.getString("type");
                }
                if (jsonObject.has("is_show")) {
                    adItem.isShow = jsonObject.getString("is_show");
                }
                if (jsonObject.has("is_login")) {
                    adItem.isLogin = jsonObject.getString("is_login");
                }
                if (jsonObject.has("img_url")) {
                    adItem.imgUrl = jsonObject.getString("img_url");
                }
                if (jsonObject.has("action")) {
                    adItem.action = jsonObject.getString("action");
                }
                if (jsonObject.has("show_ad_logo")) {
                    adItem.showAdLogo = jsonObject.getString("show_ad_logo");
                }
                if (jsonObject.has("ad_interval")){
                    adItem.adInterval = jsonObject.getInt("ad_interval");
                }
                if (jsonObject.has("gdt_aid")) {
                    adItem.aid = jsonObject.getString("gdt_aid");
                }
                if (jsonObject.has("gdt_pid")) {
                    adItem.pid = jsonObject.getString("gdt_pid");
                }
                if (jsonObject.has("id")) {
                    adItems.put(jsonObject.getString("id"), adItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads suspended_inc_place and copies img_url, action, show_times and is_login into suspended
     * keys as strings. As with the interstitial helper, only present fields produce keys, and an
     * empty or unparsable config adds none.
     */
    private void putSuspendedParams(SharkAdParams adParams, Context context) {
        String info = ConfigParams.getConfig(context, "suspended_inc_place");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            String imgUrl;
            try {
                jsonObject = new JSONObject(info);
                if (jsonObject.has("img_url")) {
                    imgUrl = jsonObject.getString("img_url");
                    adParams.put("suspendedImgUrl", imgUrl);
                }
                if (jsonObject.has("action")) {
                    imgUrl = jsonObject.getString("action");
                    adParams.put("suspendedAction", imgUrl);
                }
                if (jsonObject.has("show_times")) {
                    imgUrl = jsonObject.getString("show_times");
                    adParams.put("suspendedShowTimes", imgUrl);
                }
                if (jsonObject.has("is_login")) {
                    imgUrl = jsonObject.getString("is_login");
                    adParams.put("suspendedIsLogin", imgUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initGdtSdk(Context context) {
        // The privacy flags and the extra user data are placed in GlobalSetting before the SDK is
        // initialized and started, so they are already set when start runs.
        GlobalSetting.setAgreeReadPrivacyInfo(getPrivacyDefaults());

        Map<String, String> userData = new HashMap<>();
        userData.put("shakable", "1");// 摇一摇广告的 shakable 字段
        GlobalSetting.setExtraUserData(userData);

        // SDK 初始化（暂不启动）
        GDTAdSdk.initWithoutStart(context, "GDT_APP_ID_PLACEHOLDER");

        // Start follows initWithoutStart immediately within the same main-thread runnable.
        startGdtSdk();
    }


    /**
     * The splash placement uses a reduced shape: only type, is_show, aid and pid. These are read
     * from plain "aid" and "pid" rather than the gdt_ prefixed names the other placements use. The
     * id rule is the same, so a splash config without "id" is dropped.
     */
    private void putSplashItem(HashMap<String, AdItem> adItems, Context context) {
        String info = ConfigParams.getConfig(context, "splash_inc_place");
        if (!TextUtils.isEmpty(info)) {
            JSONObject jsonObject;
            AdItem adItem = new AdItem();
            try {
                jsonObject = new JSONObject(info);
                if (jsonObject.has("type")) {
                    adItem.type = jsonObject.getString("type");
                }
                if (jsonObject.has("is_show")) {
                    adItem.isShow = jsonObject.getString("is_show");
                }
                if (jsonObject.has("aid")) {
                    adItem.aid = jsonObject.getString("aid");
                }
                if (jsonObject.has("pid")) {
                    adItem.pid = jsonObject.getString("pid");
                }
                if (jsonObject.has("id")) {
                    adItems.put(jsonObject.getString("id"), adItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the GDT SDK asynchronously. Both callbacks only log, so a failed start is neither
     * retried nor reported to init's caller.
     */
    private void startGdtSdk() {
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                SharkAdConfig.logD("GDTAdSdk start success");
            }

            @Override
            public void onStartFailed(Exception e) {
                SharkAdConfig.logD("GDTAdSdk start failed");
            }
        });
    }

    /**
     * Schedules SDK start-up on the main thread and returns without waiting, so callers cannot
     * assume any ad SDK is ready when this returns. The params are assembled synchronously.
     * showSplash and splashType are copied as raw config strings, followed by the GDT splash,
     * native-splash and native JSON, then the interstitial and suspended settings.
     */
    @Override
    public SharkAdParams init(Context context) {
        mainHandler.post(() -> {
            // Inside the runnable the order is GM holder, then GDT, then TT. Nothing here catches
            // exceptions, so a throw from an earlier call would skip the later ones.
            GMAdManagerHolder.INSTANCE.initAndStart(context, new AppAdInitConfig());
            initGdtSdk(context);

            TTAdManagerHolder.init(context, new AppAdInitConfig());
        });

        // A new params object is built on every call, so repeated init calls reflect whatever
        // ConfigParams returns at that moment.
        SharkAdParams jizhangAdParam = new SharkAdParams();
        String showSplashBzldst = ConfigParams.getConfig(context, "showSplash");
        String splashTypeBzldst = ConfigParams.getConfig(context, "splashType");
        jizhangAdParam.put("showSplash", showSplashBzldst);
        jizhangAdParam.put("splashType", splashTypeBzldst);
        String gdtSplashInfoBzldst = ConfigParams.getConfig(context, "GDT_SplashInfo");
        putGdtSplashParams(jizhangAdParam, gdtSplashInfoBzldst);
        String gdtNativeSplashInfoBzldst = ConfigParams.getConfig(context, "GDT_Native_Splash");
        putGdtNativeSplashParams(jizhangAdParam, gdtNativeSplashInfoBzldst);

        // Only the native config is guarded. When it is empty, the nati_gdt keys are left out
        // entirely, whereas the two splash helpers above always put their keys, even with empty
        // values.
        String gdtNativeInfoBzldst = ConfigParams.getConfig(context, "GDT_Native");
        if (!TextUtils.isEmpty(gdtNativeInfoBzldst)) {
            putGdtNativeParams(jizhangAdParam, gdtNativeInfoBzldst);
        }

        putInterstitialParams(jizhangAdParam, context);
        putSuspendedParams(jizhangAdParam, context);

        return jizhangAdParam;
    }

    /**
     * Builds a new placement map on each call. The helpers run in a fixed order and each keys its
     * item by the JSON "id", so when two configs share an id the later one wins. For example, if
     * detail_inc_place and sns_post_list_inc_place both use id "feed", only the post-list item
     * remains. Placements with empty config, no id or a parse error are simply absent.
     */
    @Override
    public HashMap<String, AdItem> initAdItems(Context context) {
        HashMap<String, AdItem> jizhangAd = new HashMap<>();
        putSplashItem(jizhangAd, context);
        putDetailItem(jizhangAd, context);
        putChartItem(jizhangAd, context);
        putSnsPostDetailItem(jizhangAd, context);
        putSnsPostListItem(jizhangAd, context);
        putSnsPostListThemeItem(jizhangAd, context);
        putSnsPostListUserProfileItem(jizhangAd, context);
        putSnsPostListFavoritesItem(jizhangAd, context);

        return jizhangAd;
    }
}
