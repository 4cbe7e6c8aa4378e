package com.fennovo.jizhang.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fennovo.common.utils.AppUtils;

import logging.core.Logger;

public class MarketLauncher {

    /**
     * 跳转到市场
     */
    public static void launchMarketForChannel(Context context, String channel) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + context.getPackageName() + "&th_name=need_comment"));

            // A null channel makes this String switch throw NullPointerException, which the catch
            // below turns into the ROM-based launch.
            switch (channel) {
                case "huawei":
                    // The Huawei store's own detail action names the app by a fixed package
                    // string, not by context.getPackageName().
                    intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
                    intent.setPackage("com.huawei.appmarket");
                    intent.putExtra("APP_PACKAGENAME", "com.fennovo.jizhang");
                    context.startActivity(intent);
                    break;
                case "xiaomi":
                    intent.setPackage("com.xiaomi.market");
                    context.startActivity(intent);
                    break;
                case "oppo":
                    Uri uri = Uri.parse("oaps://mk/developer/comment?pkg=" + context.getPackageName());
                    Intent oppo = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(oppo);
                    break;
                case "vivo":
                    intent.setPackage("com.bbk.appstore");
                    context.startActivity(intent);
                    break;
                case "360zhushou":
                    intent.setPackage("com.qihoo.appstore");
                    context.startActivity(intent);
                    break;
                case "baidu":
                    intent.setPackage("com.baidu.appsearch");
                    context.startActivity(intent);
                    break;
                case "samsung":
                    Uri samsungUri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName());
                    Intent samsung = new Intent(Intent.ACTION_VIEW, samsungUri);
                    samsung.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
                    // Samsung's intent targets the store's Main activity class directly and is the
                    // only one in this method started with FLAG_ACTIVITY_NEW_TASK.
                    samsung.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(samsung);
                    break;
                case "yingyongbao":
                    intent.setPackage("com.tencent.android.qqdownloader");
                    context.startActivity(intent);
                    break;
                case "meizu":
                    intent.setPackage("com.meizu.mstore");
                    context.startActivity(intent);
                    break;
                case "honor":
                    intent.setPackage("com.hihonor.appmarket");
                    context.startActivity(intent);
                    break;
                default:
                    launchDefaultMarket(context);
                    break;
            }
        } catch (Exception e) {
            // Any failure here, including ActivityNotFoundException when the chosen store is not
            // installed, retries with the ROM-based store.
            launchDefaultMarket(context);
        }
    }

    /**
     * 按手机系统打开对应的应用市场
     */
    public static void launchDefaultMarket(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + context.getPackageName() + "&th_name=need_comment"));
            if (RomUtils.isEmui()) {
                intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
                intent.setPackage("com.huawei.appmarket");
                intent.putExtra("APP_PACKAGENAME", "com.fennovo.jizhang");
            } else if (RomUtils.isMiui()) {
                intent.setPackage("com.xiaomi.market");
            } else if (RomUtils.isOppo()) {
                intent.setPackage("com.oppo.market");
            } else if (RomUtils.isFlyme()) {
                intent.setPackage("com.meizu.mstore");
            } else if (RomUtils.isVivo()) {
                intent.setPackage("com.bbk.appstore");
            } else if (RomUtils.isSamsung()) {
                Uri samsungUri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, samsungUri);
                intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (RomUtils.isQikuOr360()) {
                intent.setPackage("com.qihoo.appstore");
            } else if (RomUtils.isHonor()) {
                intent.setPackage("com.hihonor.appmarket");
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.handleMarketNotFound(context);
            Logger.log("market can't open " + e);
        }
    }

}
