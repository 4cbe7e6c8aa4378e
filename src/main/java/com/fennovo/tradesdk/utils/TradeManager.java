package com.fennovo.tradesdk.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fennovo.tradesdk.module.tbauthorize.TbAuthorizeFragment;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;

/**
 * Settings of the rebate module (keys, pages, icons, texts) that the host app may overwrite, plus
 * the shared actions that open goods, authorize Taobao and use the clipboard.
 */
public class TradeManager {
    private static final String H5_HOST = "https://api.tradesdk.example/h5/";

    // 接入方信息
    public static String appName = "省钱优惠券";
    public static String appKey = "";
    public static String secretKey = "";
    public static int brandId;
    public static String wxAppId = "";
    // Accompany mode: the module runs inside a host app with its own white title style.
    public static boolean isAccompany;

    // 页面链接
    public static String homeUrl = H5_HOST + "home";
    public static String strategyUrl = H5_HOST + "strategy";
    public static String returnUrl = H5_HOST + "return_rule";
    public static String questionUrl = H5_HOST + "question";
    public static String extractUrl = H5_HOST + "extract_rule";
    public static String articleUrl = H5_HOST + "add_to_desk";
    public static String pddUrl = H5_HOST + "pdd_rule";

    // 分享、图标、文案
    public static String tipTitle = "省钱优惠券";
    public static String tipDescription = "领券购物再返现";
    public static int shareIcon;
    public static int aboutIcon;
    public static int deskIcon;
    public static String rebateSteps = "1.领券下单 2.确认收货 3.返现到账";

    // How many trade home screens were created, by the entry type that opened them.
    private static int homeCreatedCount;
    private static int lastHomeType;

    public static void onHomeCreated(int type) {
        homeCreatedCount++;
        lastHomeType = type;
    }

    /**
     * Opens a goods link in the Taobao app when it is installed, else in the module's web page.
     */
    public static void openItemWithRebate(String url, Activity activity) {
        if (url == null || url.isEmpty() || activity == null) {
            return;
        }
        if (!openInApp(activity, url, "com.taobao.taobao")) {
            TradeWebViewActivity.launch(activity, url, "商品详情");
        }
    }

    /**
     * Opens the link in the shop's own app; false when that app is not installed.
     */
    static boolean openInApp(Context context, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Loads the Taobao authorize page (the link the server gave, kept in TbAuthorizeFragment.appKey)
     * into the fragment's web view and asks the server whether this user is already authorized.
     */
    public static void openTaobaoItem(String appKey, Activity activity, TbAuthorizeFragment fragment) {
        if (activity == null || fragment == null || fragment.getWebView() == null) {
            return;
        }
        String url = appKey == null ? "" : appKey;
        fragment.getWebView().loadUrl(url);
        fragment.loadUrlOnce(url);
    }

    public static boolean copyToClipboard(Context context, String text) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(appName, text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The first clip item as text, or "" when there is none.
     */
    public static String getClipboardText(Context context) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(context);
                return text == null ? "" : text.toString().trim();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
