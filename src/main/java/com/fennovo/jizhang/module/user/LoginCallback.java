/*
 * Handles the answer to the account-info pull. Code 10018 signs the user out for re-login and, if
 * the activity can still show it, puts up a blocking dialog. A successful answer merges the
 * server's profile fields into the cached user, posts UserInfoChangedEvent and may start clearing
 * local records; anything else reports -1. The listener gets 0 for success, 1 on the sign-out path
 * and -1 for every failure.
 */
package com.fennovo.jizhang.module.user;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.event.UserInfoChangedEvent;
import com.fennovo.jizhang.module.user.UserManager.ResultListener;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

final class LoginCallback extends ApiCallback2<NetRespLogin> {
    final ResultListener listener;
    final Activity activity;

    LoginCallback(final ResultListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<NetRespLogin> call, Throwable th) {
        if (listener != null) {
            listener.onResult(-1);
        }
    }

    @Override
    public void onResponse(Call<NetRespLogin> call, Response<NetRespLogin> response) {
        NetRespLogin netRespLogin = response.body();
        if (response.isSuccessful() && netRespLogin != null) {
            // account status changed on the server side
            if (netRespLogin.code == 10018) {
                if (listener != null) {
                    // The listener hears 1 before UserManager.signOutForRelogin() runs and before any dialog
                    // appears.
                    listener.onResult(1);
                }
                // The relogin_pending flag set here is what hasPendingPage() later reads;
                // openReloginPage() removes it.
                UserManager.signOutForRelogin();
                // A finishing activity can no longer host a window, so the dialog is skipped. signOutForRelogin()
                // has already run either way.
                if (activity != null && !activity.isFinishing()) {
                    // The dialog cannot be cancelled, so the only way out is the button, which
                    // calls openReloginPage and then closes the activity.
                    new AlertDialog.Builder(activity).setMessage("账号状态发生变化").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserManager.openReloginPage(activity);
                            activity.finish();
                        }
                    }).create().show();
                }
            } else if (netRespLogin.isSuccessful()) {
                // This runs for every successful answer, even one that carries no data.
                InterfaceConfigManager.INSTANCE.normalizeInterfaceValue("1006");
                JiZhangUserInfo userInfo = netRespLogin.data;
                if (userInfo != null) {
                    // Fields are copied one by one into the cached user, so fields that are not
                    // listed here keep their stored values, such as vip, statis and active_count,
                    // which other pulls fill.
                    JiZhangUserInfo cacheUserInfo = UserSession.getUserInfo();
                    if (cacheUserInfo != null) {
                        cacheUserInfo.uid = userInfo.uid;
                        cacheUserInfo.photo = userInfo.photo;
                        cacheUserInfo.pwd_id = userInfo.pwd_id;
                        cacheUserInfo.wx_nickname = userInfo.wx_nickname;
                        cacheUserInfo.info_id = userInfo.info_id;
                        cacheUserInfo.phone = userInfo.phone;
                        cacheUserInfo.number_id = userInfo.number_id;
                        cacheUserInfo.is_wx = userInfo.is_wx;
                        cacheUserInfo.nickname = userInfo.nickname;
                        cacheUserInfo.gender = userInfo.gender;
                        cacheUserInfo.affix = userInfo.affix;
                        cacheUserInfo.ctime = userInfo.ctime;
                        // UserInfoChangedEvent is posted only when a cached user existed and was
                        // updated.
                        UserSession.saveUserInfo(cacheUserInfo);
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                    }
                    // is_pre_clear is read from the server's answer, not the cache, and is checked
                    // even without a cached user; clearUserRecords() counts local records first,
                    // and DelayedLogoutObserver clears them only if there are any.
                    if (userInfo.is_pre_clear == 1) {
                        UserManager.clearUserRecords();
                    }
                }
                // The listener gets 0 whether or not the answer carried data.
                if (listener != null) {
                    listener.onResult(0);
                }
                timber.log.Timber.d("netRespLogin:" + netRespLogin);
            } else {
                if (listener != null) {
                    listener.onResult(-1);
                }
            }
        } else {
            if (listener != null) {
                listener.onResult(-1);
            }
        }
    }
}
