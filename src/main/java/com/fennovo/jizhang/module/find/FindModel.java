/*
 * Builds the discover-page section list from remote config strings, and handles taps on discover
 * items. getDiscoverBeenFromConfigParams reads a group count, then numbered "discover_g" keys,
 * parsing each with Gson; if anything throws, it falls back to defList. getDiscoverBeenFromUmeng
 * does the same for two fixed keys, producing DiscoverBean objects. discoverClick plays sounds and
 * holds back login-only items from guests, then toModule logs the tap and opens an external
 * browser, the in-app web view or a resolved in-app route.
 */
package com.fennovo.jizhang.module.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.fennovo.configparams.ConfigParams;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.common.route.RoutePaths;
import com.fennovo.jizhang.route.UriRouter;
import com.fennovo.sound.SoundManager;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;

public class FindModel {


    /**
     * 保存discover数据时，如果已配置，则使用配置表的。
     */
    public List<DiscoverG> getDiscoverBeenFromConfigParams(Context context){
        // Fills the result from ConfigParams keys, in key order.
        ArrayList<DiscoverG> discoverBeen = new ArrayList<>();
        // The count arrives as a string. A missing or non-numeric value makes parseInt throw,
        // which sends control to the catch and the fixed six-key fallback.
        String count_string = ConfigParams.getConfig(context, "discover_groupCount");
        try {
            int counts = Integer.parseInt(count_string);
            Gson gson  = new Gson();
            // Keys are 1-based: a count of 3 reads discover_g1, discover_g2 and discover_g3. Empty
            // values are skipped, and a count of zero or less returns an empty list without using
            // the fallback.
            for (int i=1; i<=counts;i++) {
                String config = ConfigParams.getConfig(context, "discover_g" + i);
                if (!TextUtils.isEmpty(config)) {
                    DiscoverG discoverG = gson.fromJson(config, DiscoverG.class);
                    if (null!=discoverG){
                        discoverBeen.add(discoverG);
                    }
                }
            }
        } catch (Exception e) {
            // Drops sections parsed before the failure. For example, if discover_g1 parsed and
            // discover_g2 held bad JSON, defList would otherwise add discover_g1 a second time.
            discoverBeen.clear();
            try {
                // Errors in the fallback are swallowed, so the caller gets whatever defList had
                // added before it failed.
                defList(context, discoverBeen);
            } catch (Exception ignored) {
            }
        }
        return discoverBeen;
    }

    /**
     * Reads discover_g1 to discover_g6 no matter what count is configured. Each non-empty value
     * that Gson parses to a non-null object is appended, in key order. Malformed JSON throws out
     * of the method and leaves the earlier entries in the list.
     */
    public void defList(Context context, ArrayList<DiscoverG> discoverBeen){
        final String config1 = ConfigParams.getConfig(context, "discover_g1");
        final String config2 = ConfigParams.getConfig(context, "discover_g2");
        final String config3 = ConfigParams.getConfig(context, "discover_g3");
        final String config4 = ConfigParams.getConfig(context, "discover_g4");
        final String config5 = ConfigParams.getConfig(context, "discover_g5");
        final String config6 = ConfigParams.getConfig(context, "discover_g6");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(config1)) {
            DiscoverG discoverG1 = gson.fromJson(config1, DiscoverG.class);
            if (discoverG1 != null) {
                discoverBeen.add(discoverG1);
            }
        }

        if (!TextUtils.isEmpty(config2)){
            DiscoverG discoverG2 = gson.fromJson(config2, DiscoverG.class);
            if (discoverG2 != null) {
                discoverBeen.add(discoverG2);
            }
        }
        if (!TextUtils.isEmpty(config3)) {
            DiscoverG discoverG3 = gson.fromJson(config3, DiscoverG.class);
            if (discoverG3 != null) {
                discoverBeen.add(discoverG3);
            }
        }
        if (!TextUtils.isEmpty(config4)) {
            DiscoverG discoverG4 = gson.fromJson(config4, DiscoverG.class);
            if (discoverG4 != null) {
                discoverBeen.add(discoverG4);
            }
        }
        if (!TextUtils.isEmpty(config5)) {
            DiscoverG discoverG5 = gson.fromJson(config5, DiscoverG.class);
            if (discoverG5 != null) {
                discoverBeen.add(discoverG5);
            }
        }
        if (!TextUtils.isEmpty(config6)) {
            DiscoverG discoverG6 = gson.fromJson(config6, DiscoverG.class);
            if (discoverG6 != null) {
                discoverBeen.add(discoverG6);
            }
        }
    }


    /**
     * Always returns a list, possibly empty, built from the two keys in the Umeng online config.
     * Unlike the DiscoverG path, a Gson parse error here propagates to the caller.
     */
    @NonNull
    public List<DiscoverBean> getDiscoverBeenFromUmeng(Context context) {
        String config1 = OnlineConfigAgent.getInstance().getConfigParams(context, "discover_g1");
        String config2 = OnlineConfigAgent.getInstance().getConfigParams(context, "discover_g2_1.1");
        ArrayList<DiscoverBean> discoverBeen = new ArrayList<>();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(config1)) {
            DiscoverBean discoverBean1 = gson.fromJson(config1, DiscoverBean.class);
            discoverBeen.add(discoverBean1);
        }
        if (!TextUtils.isEmpty(config2)){
            DiscoverBean discoverBean2 = gson.fromJson(config2, DiscoverBean.class);
            discoverBeen.add(discoverBean2);
        }
        return discoverBeen;
    }

    public List<DiscoverBean> getDiscoverList(Context context) {
        // Uses the Umeng source only.
        return getDiscoverBeenFromUmeng(context);
    }


    /**
     * discover 点击事件
     */
    public static void discoverClick(DiscoverG.DataBean dataBean, Context context){

        // Both sounds play before the login check, so a tap that is blocked below still plays
        // them.
        SoundManager.playSoundIfEnabled(0, context);
        SoundManager.playSoundIfEnabled(4, context);
        if (dataBean.needLogin==1){
            // A login-only item tapped without a logged-in user ends the tap. The login screen
            // starts only when the context is an Activity; otherwise nothing further happens.
            if (!UserManager.isLoggedIn()) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    UserManager.startLogin(activity);
                }
                return;
            }
        }

        toModule(dataBean, context);
    }

    /**
     *  前往DiscoverG.DataBean dataBean 对应的模块
     */
    public static void toModule(DiscoverG.DataBean dataBean, Context context) {

        String title;
        title=dataBean.title;
        // Logged under the event commonlyUsedFunction with the item title as value, before
        // routing, so every tap that reaches here is counted whether or not navigation succeeds.
        EventTracker.logEventValue("commonlyUsedFunction",title);

        // The branches below are checked in order: browser page first, then empty path, then any
        // other path.
        String path = RoutePaths.resolvePath(dataBean.module, dataBean.parameters);
        if (RoutePaths.isBrowserPage(path)) {
            try {
                // Opens detail_url in whatever external app handles it. Any exception, such as no
                // handler being found, is swallowed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataBean.detail_url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
        } else if (TextUtils.isEmpty(path)) {  // 如果是空，默认跳转至web view 。
            // An empty path falls back to the in-app web view named by the path_webview string
            // resource.
            UriRouter router = UriRouter.create(context.getString(R.string.path_webview));
            router.withStringExtra("url", dataBean.detail_url);
            router.withStringExtra("title", dataBean.title);
            router.withIntExtra("hideNavRightItem", dataBean.hideNavRightItem);
            router.navigate(context);
        } else {
            // Besides the extras the web view gets, an in-app route also receives the current uid
            // and the fixed referer jizhang/find.
            Intent intent = new Intent();
            UriRouter router = UriRouter.create(path);
            router.withIntent(intent);
            router.withStringExtra("url", dataBean.detail_url);
            router.withStringExtra("title", dataBean.title);
            router.withIntExtra("hideNavRightItem", dataBean.hideNavRightItem);
            router.withStringExtra("uid", UserManager.getUid());
            router.withStringExtra("referer", "jizhang/find");
            router.navigate(context);

            // The transition override must come after navigate so it applies to the activity start
            // just made. It is skipped when the context is not an Activity.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
            }
        }
    }
}
