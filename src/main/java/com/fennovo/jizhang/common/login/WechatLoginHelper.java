/*
 * Signs in through WeChat via the Umeng social SDK and hands the user's profile to a callback as a
 * map keyed for this app, while managing one shared loading dialog. Two static fields hold the
 * state. loading is true from the SDK's onStart until onComplete, onError or onCancel, and
 * loadingDialog is the dialog being shown. showLoading only acts while loading is true and
 * dismissLoading only while it is false, so each SDK callback clears loading before dismissing.
 */
package com.fennovo.jizhang.common.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fennovo.common.utils.PackageUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.user.UserSession;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class WechatLoginHelper {
    public static AlertDialog loadingDialog;
    public static boolean loading;

    public interface WechatLoginCallback {
        void onInfoReceived(Map<String, String> map);
    }

    public static void dismissLoading() {
        // Returns while a login is in progress; otherwise the dialog reference is dropped at the
        // end, even when dismissal is skipped.
        if (loading) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Context context = loadingDialog.getContext();
            if (context instanceof Activity) {
                // Activity.isDestroyed exists from API 17, so older devices can only check
                // isFinishing; dismissal on a finishing or destroyed activity is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        dismissDialog(loadingDialog);
                    }
                } else {
                    if (!((Activity) context).isFinishing()) {
                        dismissDialog(loadingDialog);
                    }
                }
            } else {
                dismissDialog(loadingDialog);
            }
        }
        loadingDialog = null;
    }

    private static void dismissDialog(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
        } finally {
        }
    }

    public static void showLoading(Context context) {
        if (!loading) return;
        // A finishing screen would leak the dialog's window.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // An already showing dialog is kept, so repeated calls do not stack dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new AlertDialog.Builder(context).setView(R.layout.sk_widget_loading).create();
        loadingDialog.show();
    }

    public static void wechatLogin(Activity activity, WechatLoginCallback callback) {
        // Without the WeChat package installed, a toast is shown and the SDK is never called.
        if (!PackageUtils.isInstalled(activity, "com.tencent.mm")) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        UMShareConfig umShareConfig = new UMShareConfig();
        // Asks the SDK to run authorization when fetching user info.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(umShareConfig);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                loading = true;
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                timber.log.Timber.tag("sk_dev").d("onComplete map:" + map.keySet());

                Map<String, String> info = new HashMap<>();
                // Keys missing from the SDK map become null values, which HashMap accepts; phone
                // and email are always empty and platform is always "wx".
                info.put("wx_usid", map.get("uid"));
                info.put("wx_openid", map.get("openid"));
                info.put("nickname", map.get("name"));
                info.put("phone", "");
                info.put("photo", map.get("profile_image_url"));
                info.put("email", "");
                info.put("platform", "wx");
                info.put("gender", UserSession.convertGender(map.get("gender")));
                info.put("guest_id", UserSession.getGuestId());
                // loading must be false before dismissLoading runs, or dismissLoading would return
                // without closing the dialog.
                loading = false;
                if (callback != null) {
                    callback.onInfoReceived(info);
                }
                dismissLoading();
            }

            @Override
            public void onError(SHARE_MEDIA media, int errorCode, Throwable throwable) {
                loading = false;
                dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int i) {
                loading = false;
                dismissLoading();
            }
        });
    }
}
