/*
 * Sends profile changes to the account server and copies each accepted change into the cached user
 * info. Each public method starts one asynchronous request. Its ApiCallback stores what the server
 * returned in UserSession and then calls saved(), which closes the view's dialog, refreshes the
 * view and posts a ProfileUpdateEvent. Every failure ends in view.onErrorCode, and when a body
 * came back its server message is shown first. The WeChat bind, rebind and unbind requests share
 * one kind of callback from createAccountCallback, which stores the account the server sends back.
 */
package com.fennovo.jizhang.common.userprofile;

import android.text.TextUtils;

import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.GrantApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespHeader;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Saves the edits of UserProfileFragment on the server: nickname and gender through modify/info,
 * the avatar picture through modify/header. A saved change is stored in UserSession, shown with
 * refreshUserInfo and posted as a ProfileUpdateEvent.
 */
public class ProfilePresenter {
    /**
     * Every outcome, success or failure, is reported to this view from the callbacks, which run
     * after the request returns.
     */
    private final UserProfileView view;

    public ProfilePresenter(UserProfileView view) {
        this.view = view;
    }

    /** The fragment passes "" for the field it does not change; that field stays as it is. */
    public void updateProfile(final String nickname, final String gender) {
        // The request carries the session's user id. Only the server's answer decides whether
        // anything is stored locally.
        GrantApiClient.getInstance().getApi()
                .modifyInfo(UserSession.getUserId(), nickname, gender)
                .enqueue(new ApiCallback<NetResp>() {
                    @Override
                    public void onError(Call<NetResp> call, Throwable throwable) {
                        // Only the profile edit enables the confirm button again on failure, so
                        // the user can retry. On success the dialog is dismissed instead.
                        view.setConfirmButtonEnabled(true);
                        // A transport failure has no HTTP status or server code, so -1 is passed
                        // instead.
                        view.onErrorCode(-1);
                    }

                    @Override
                    public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                        NetResp netResp = response.body();
                        // Success needs both an HTTP 2xx and a body that reports success. A 200
                        // whose body says otherwise goes to the else branch.
                        if (response.isSuccessful() && netResp != null && netResp.isSuccessful()) {
                            JiZhangUserInfo info = UserSession.getUserInfo();
                            // With no cached user info, the change is still accepted by the server
                            // but nothing is stored locally. saved() runs either way.
                            if (info != null) {
                                if (!TextUtils.isEmpty(nickname)) {
                                    info.nick = nickname;
                                }
                                if (!TextUtils.isEmpty(gender)) {
                                    // The gender text from the fragment goes through
                                    // UserSession.genderValueOf before it is stored.
                                    info.gender = UserSession.genderValueOf(gender);
                                }
                                UserSession.saveUserInfo(info);
                            }
                            saved();
                        } else {
                            view.setConfirmButtonEnabled(true);
                            if (netResp != null) {
                                netResp.showMsg(AppUtils2.getAppContext());
                            }
                            // The code comes from the body when there is one, else from the HTTP
                            // status: a 502 with an empty body reports 502.
                            view.onErrorCode(netResp == null ? response.code() : netResp.code);
                        }
                    }
                });
    }

    /** Sends the (compressed) picture as the "header" part of a multipart form with the uid. */
    public void uploadAvatar(File file) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uid", UserSession.getUserId())
                .addFormDataPart("header", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        GrantApiClient.getInstance().getApi()
                .modifyHeader(body)
                .enqueue(new ApiCallback<NetRespHeader>() {
                    @Override
                    public void onError(Call<NetRespHeader> call, Throwable throwable) {
                        view.onErrorCode(-1);
                    }

                    @Override
                    public void onSuccess(Call<NetRespHeader> call, Response<NetRespHeader> response) {
                        NetRespHeader resp = response.body();
                        // A reply without data counts as a failure even when it reports success,
                        // because the new picture address and info_id are read from data.
                        if (response.isSuccessful() && resp != null && resp.isSuccessful() && resp.data != null) {
                            JiZhangUserInfo info = UserSession.getUserInfo();
                            if (info != null) {
                                // Both the photo address and info_id are replaced from the reply,
                                // so the cache matches what the server now holds.
                                info.photo = resp.data.header;
                                info.info_id = resp.data.info_id;
                                UserSession.saveUserInfo(info);
                            }
                            saved();
                        } else {
                            if (resp != null) {
                                resp.showMsg(AppUtils2.getAppContext());
                            }
                            view.onErrorCode(resp == null ? response.code() : resp.code);
                        }
                    }
                });
    }

    /** Binds the WeChat account of the auth data (WechatLoginHelper) to the signed-in user. */
    public void bindWx(Map<String, String> data) {
        bindWx(data, "0");
    }

    /** Moves the binding to the WeChat account of the auth data (is_rebind 1). */
    public void changeBindWx(Map<String, String> data) {
        bindWx(data, "1");
    }

    /**
     * Keys missing from data become null arguments, since Map.get returns null for them. rebind is
     * "0" for a first binding and "1" for a change.
     */
    private void bindWx(Map<String, String> data, String rebind) {
        LoginApiClient.getInstance().getApi()
                .bindWx(data.get("wx_usid"), data.get("wx_openid"), data.get("nickname"), data.get("gender"),
                        UserSession.getUserId(), rebind, "1")
                .enqueue(createAccountCallback());
    }

    public void unbindWx() {
        String uid = UserSession.getUserId();
        // The uid and timestamp are joined and signed: uid 42 at tms 1000 gives the text "421000".
        // The server receives uid, tms and the signature.
        String tms = String.valueOf(System.currentTimeMillis());
        String sign = RequestSigner.signWithKey(new StringBuilder(uid).append(tms));
        LoginApiClient.getInstance().getApi().unbindWx(uid, tms, sign).enqueue(createAccountCallback());
    }

    /** A WeChat bind change answers with the account: it is stored and shown. */
    private ApiCallback<NetRespLogin> createAccountCallback() {
        // A new callback is built for each request; bind, rebind and unbind all share this
        // handling.
        return new ApiCallback<NetRespLogin>() {
            @Override
            public void onError(Call<NetRespLogin> call, Throwable throwable) {
                view.onErrorCode(-1);
            }

            @Override
            public void onSuccess(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                NetRespLogin resp = response.body();
                if (response.isSuccessful() && resp != null && resp.isSuccessful()) {
                    // Success without account data still counts: the session stays as it was and
                    // saved() runs.
                    if (resp.data != null) {
                        UserSession.saveUserInfo(resp.data);
                    }
                    saved();
                } else {
                    if (resp != null) {
                        resp.showMsg(AppUtils2.getAppContext());
                    }
                    view.onErrorCode(resp == null ? response.code() : resp.code);
                }
            }
        };
    }

    /**
     * This runs only after UserSession was written, so a view that reads UserSession in
     * refreshUserInfo sees the new values. The event then tells other screens to redraw.
     */
    private void saved() {
        view.dismissDialog();
        view.refreshUserInfo();
        EventBus.getDefault().post(new ProfileUpdateEvent());
    }
}
