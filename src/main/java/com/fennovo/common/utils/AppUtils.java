/*
 * Static helpers that hand work to other apps: checking whether a package is installed, starting
 * another app's activity, opening a link or this app's store page, copying text and showing the
 * share sheet. Several methods are aliases that each call one implementation. A change in
 * behaviour therefore belongs in isAppInstalled, launchApp, openUrl, copyText or openAppStore.
 */
package com.fennovo.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

public class AppUtils {

    /**
     * Delegates to AppUtils2, which finds the Application on each call.
     */
    public static Context getContext() {
        return AppUtils2.getAppContext();
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so the exception
            // is the "no" answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    /**
     * 打开另一个应用的某个页面，如微信首页 com.tencent.mm.ui.LauncherUI
     */
    public static void launchApp(Context context, String packageName, String className) {
        // An explicit component together with ACTION_MAIN and the launcher category asks for that
        // exact activity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, className));
        // Needed because context may not be an Activity, and a start from outside an Activity
        // without a new task fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // There is no catch here, so an ActivityNotFoundException for a missing component reaches
        // the caller.
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, String packageName, String className) {
        launchApp(context, packageName, className);
    }

    public static void startActivity(Context context, String packageName, String className) {
        launchApp(context, packageName, className);
    }

    public static void startComponent(Context context, String packageName, String className) {
        launchApp(context, packageName, className);
    }

    /**
     * 交给系统打开链接（其他应用的 scheme、浏览器）。没有应用能打开时什么也不做。
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app for this link
        }
    }

    public static void openUri(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyText(Context context, String label, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever was on the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void copyToClipboard(Context context, String label, CharSequence text) {
        copyText(context, label, text);
    }

    /**
     * 在应用市场打开本应用的详情页
     */
    public static void openAppStore(Context context) {
        // Whichever store app is installed answers the market scheme; with none, startActivity
        // throws and the toast runs instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            handleMarketNotFound(context);
        }
    }

    public static void rateApp(Activity activity) {
        openAppStore(activity);
    }

    public static void handleMarketNotFound(Context context) {
        Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
    }

    /**
     * 用系统分享面板分享一段文字
     */
    public static void shareText(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the picker with the title each time, and a start from an Activity
        // needs no new-task flag.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
