/*
 * Wx login page. A click on the login button, or on the dialog behind the trial link, runs
 * startWxLogin, which asks UMShareAPI for the Wx user's profile and on completion reshapes it into
 * the map that WxLoginPresenterImpl.login takes. isLoginInProgress is set when auth starts and
 * cleared on completion, error or cancel. onPause and onResume read it to show the loading dialog
 * while auth has the page paused, and to drop it on return. The arguments from newInstance decide
 * whether the close button and the trial option are visible.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.base.BaseFragment;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.common.utils.PackageUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import logging.core.Logger;

/**
 * Wx的登录Frag
 */
public class LoginWxFragment extends BaseFragment implements LoginContract.WxLoginView {

    LoginContract.WxLoginPresenter presenter;
    AlertDialog loadingDialog;
    /**
     * Set in the auth listener's onStart and cleared by each of its other three callbacks.
     */
    boolean isLoginInProgress = false;

    /**
     * @param showTrial 底部是否显示“试用（仍然试用）”按钮
     * @param showClose 是否显示关闭图标按钮
     */
    public static LoginWxFragment newInstance(boolean showTrial, boolean showClose) {
        // The flags travel as arguments rather than fields, so they survive the system recreating
        // the fragment.
        LoginWxFragment f = new LoginWxFragment();
        Bundle args = new Bundle();
        args.putBoolean("showTrial", showTrial);
        args.putBoolean("showClose", showClose);
        f.setArguments(args);
        return f;
    }

    private void onTrialRequested() {
        presenter.startTrial();
    }

    private void startWxLogin() {
        // Returns early with a toast when the package checked here is not installed, so no auth
        // request is made.
        if (!PackageUtils.isInstalled(getContext(), "com.tencent.mm")) {
            showToast("请先安装微信");
            return;
        }
        // A fresh config is applied to the shared UMShareAPI instance before every request.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);  //设置获取用户信息的时候弹出授权页面
        UMShareAPI.get(getContext()).setShareConfig(config);

        UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                isLoginInProgress = true;
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Logger.tag("zhangsan").debug("onComplete map keys:" + map.keySet());
                // Renames the platform's keys to the fields the presenter sends: uid becomes
                // wx_usid, openid wx_openid, name nickname and profile_image_url photo. phone and
                // email go as empty strings, platform is fixed to wx, gender passes through
                // UserManager.convertGender, and the current guest id is added. A key absent from
                // the platform map gives a null value.
                Map<String, String> data = new HashMap<>();
                data.put("wx_usid", map.get("uid"));
                data.put("wx_openid", map.get("openid"));
                data.put("nickname", map.get("name"));
                data.put("phone", "");
                data.put("photo", map.get("profile_image_url"));
                data.put("email", "");
                data.put("platform", "wx");
                data.put("gender", UserManager.convertGender(map.get("gender")));
                data.put("guest_id", UserManager.getGuestId());

                isLoginInProgress = false;
                presenter.login(data);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Error and cancel both clear the flag and dismiss any loading dialog that onPause
                // put up, which leaves the page ready for another attempt.
                isLoginInProgress = false;
                hideLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                isLoginInProgress = false;

                hideLoading();
            }
        });
    }

    @Override
    public void showLoading() {
        // getContext is checked because a call can arrive after the fragment is detached, when
        // there is no context for the builder. Unlike the phone screen's dialog, this one stays
        // cancelable.
        if ((loadingDialog == null || !loadingDialog.isShowing()) && getContext() != null) {
            loadingDialog = new AlertDialog.Builder(getContext())
                    .setView(R.layout.sk_widget_loading)
                    .create();
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismissing also clears the reference, so the next showLoading builds a fresh dialog.
        if (getContext() != null && !isDetached() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results delivered to this fragment are passed to UMShareAPI as well.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Made in onAttach, so the presenter exists before any view click or auth callback uses
        // it.
        presenter = new WxLoginPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_fragment_login, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog along with the view so it does not outlive the page.
        hideLoading();
    }

    @Override
    public void onPause() {
        super.onPause();

        // If auth has started when the fragment pauses, the loading dialog is put up so it is
        // already on screen when the user comes back.
        if (isLoginInProgress) {
            showLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return the dialog stays only while auth is still running; completion, error and
        // cancel clear the flag before they finish.
        if (!isLoginInProgress) {
            hideLoading();
        }
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        View closeButton = contentView.findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the host activity, not just this fragment.
                getActivity().finish();
            }
        });
        contentView.findViewById(R.id.wxLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWxLogin();
            }
        });

        final TextView orText = (TextView) contentView.findViewById(R.id.or);
        final TextView trialView = (TextView) contentView.findViewById(R.id.trial);
        // setFlags replaces the paint's other flags with only the underline flag.
        trialView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        trialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trial link first offers Wx login again; only the negative button records the
                // analytics event and reaches presenter.startTrial through onTrialRequested.
                new AlertDialog.Builder(getContext()).setMessage("使用微信登录数据更安全，仍然试用吗？")
                        .setPositiveButton("微信登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //微信登录
                                startWxLogin();
                            }
                        })
                        .setNegativeButton("仍然试用", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Analytics.onEventLabel(getContext(), "点击仍然试用”", "点击仍然试用”");
                                onTrialRequested();
                            }
                        })
                        .show();
            }
        });
        contentView.findViewById(R.id.moreLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More login options open in a bottom dialog owned by the child fragment manager.
                LoginBottomDialog.newInstance().show(getChildFragmentManager(), "login_bottom");
            }
        });

        // Without arguments, both sets of views keep the visibility given in the layout. With
        // arguments, a missing flag counts as false and hides its views.
        if (getArguments() != null) {
            if (getArguments().getBoolean("showClose", false)) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.GONE);
            }
            if (getArguments().getBoolean("showTrial", false)) {
                orText.setVisibility(View.VISIBLE);
                trialView.setVisibility(View.VISIBLE);
            } else {
                orText.setVisibility(View.GONE);
                trialView.setVisibility(View.GONE);
            }
        }
    }

}
