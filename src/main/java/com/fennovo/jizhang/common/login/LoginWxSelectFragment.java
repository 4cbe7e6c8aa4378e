/*
 * Shows a choice between the Wx account that was last logged in on this device and the Wx account
 * just authorised, when the two differ. The last account comes from UserSession; the current one
 * comes from the JSON strings that newInstance stores in the arguments. The close button finishes
 * the activity, "jump" switches to a step-by-step help page, and the login button hands the
 * authorised Wx map to a LoginPresenter. The presenter then calls back through the RegisterView
 * methods: showRegisterError reports a failure and setCountdown ends the flow with RESULT_OK.
 */
package com.fennovo.jizhang.common.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.fennovo.jizhang.common.login.grant.LoginDiff;
import com.fennovo.jizhang.common.login.grant.LoginFastWx;
import com.fennovo.jizhang.common.login.grant.LoginReporter;
import com.fennovo.jizhang.common.login.net.data.UserWxInfo;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.TextColorUtil;
import com.yanzhenjie.sofia.StatusUtils;
import java.util.HashMap;

public class LoginWxSelectFragment extends JiZhangBaseFragment implements RegisterView, View.OnClickListener {
    SimpleDraweeView lastPhotoView;
    TextView lastNameView;
    TextView lastTipView;
    SimpleDraweeView curPhotoView;
    TextView curNameView;
    TextView curTipView;
    LinearLayout titleLayout;
    View helpView;
    View selectView;

    /**
     * Created in onAttach, so it exists before any click handler can reach
     * presenter.onOauthSuccess.
     */
    private ThirdPartyLoginView presenter;
    /**
     * Last-logged-in user, read in onViewCreated. Both initLastAccount and buildNickSpannable
     * depend on it and must tolerate null.
     */
    private JiZhangUserInfo userInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_jizhang_fragment_login_select, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new LoginPresenter(this);
    }

    /**
     * The phone, code and password callbacks do nothing on this screen, which has no such inputs.
     */
    @Override
    public void showPhoneError(String msg) {
    }

    @Override
    public void showCodeError(String phone, String msg) {
    }

    @Override
    public void showPasswordError(String phone, String msg) {
    }

    @Override
    public void showRegisterError(int code,String msg) {
        // Shows a toast and reports LOGIN_FAIL with the server message attached as the reason.
        showToast("微信登录失败，请稍后重试，或更换其它登录方式");
        LoginReporter.reportLoginResult(LoginFastWx.LOGIN_FAIL.setReason(msg));
    }
    @Override
    public void showCountdown(int count) {
    }

    @Override
    public void setCountdown(int count) {
        // The presenter calls this once Wx login has completed. It reports success and clears the
        // login analytics before closing with RESULT_OK.
        LoginReporter.reportLoginResult(LoginFastWx.LOGIN_SUCCESS);
        LoginReporter.clearAnalytics();
        getActivity2().setResult(Activity.RESULT_OK);
        getActivity2().finish();
    }

    /**
     * Either JSON string may be empty. initCurrentAccount prefers infoJson and falls back to
     * wxJson. Only wxJson is used for the actual login.
     */
    public static LoginWxSelectFragment newInstance(String wxJson, String infoJson) {
        LoginWxSelectFragment loginFragment = new LoginWxSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("wxJson",wxJson);
        bundle.putString("infoJson",infoJson);
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // userInfo must be loaded before the init calls, because initLastAccount and the help tips
        // read it.
        userInfo = UserSession.getLastUserInfo();
        titleLayout = view.findViewById(R.id.selectTitleLl);
        view.findViewById(R.id.closeBtn).setOnClickListener(this);
        initLastAccount(view);
        initCurrentAccount(view);
        // This must follow both init methods, since they are what assign selectView and helpView.
        showPage(0);

        LoginReporter.reportLoginResult(LoginDiff.DIFF_SHOW);
        Analytics.onEventLabel(requireContext(), "ChooseWeixinAccount","曝光_页面");
    }

    /**
     * Page 0 is the account choice on a light-grey title and status bar. Any other value shows the
     * help page on white.
     */
    private void showPage(int page) {
        if (page == 0) {
            selectView.setVisibility(View.VISIBLE);
            helpView.setVisibility(View.GONE);
            int color = Color.parseColor("#f6f7f8");
            titleLayout.setBackgroundColor(color);
            StatusUtils.setStatusBarColor(getActivity2(), color);
        } else {
            selectView.setVisibility(View.GONE);
            helpView.setVisibility(View.VISIBLE);
            int color = Color.parseColor("#ffffff");
            titleLayout.setBackgroundColor(color);
            StatusUtils.setStatusBarColor(getActivity2(), color);
        }
    }

    private void initLastAccount(View view) {
        selectView = view.findViewById(R.id.selectView);
        lastPhotoView = view.findViewById(R.id.selectLastIv);
        lastNameView = view.findViewById(R.id.selectLastNameTv);
        lastTipView = view.findViewById(R.id.selectLastTipTv);
        view.findViewById(R.id.selectJumpTv).setOnClickListener(this);
        view.findViewById(R.id.selectWxLoginTv).setOnClickListener(this);

        // With no last user, the last-account views keep whatever the layout defines.
        if (userInfo != null) {
            lastPhotoView.setImageURI(userInfo.photo);
            lastNameView.setText(userInfo.wx_nick());
            lastTipView.setText(userInfo.statis.number + "笔记账");
        }
    }

    private void initCurrentAccount(View view) {
        helpView = view.findViewById(R.id.helpView);
        curPhotoView = view.findViewById(R.id.selectCurIv);
        curNameView = view.findViewById(R.id.selectCurNameIv);
        curTipView = view.findViewById(R.id.selectCurTipIv);
        String wxInfoJson = getArguments().getString("infoJson","");
        UserWxInfo wxInfo = null;
        // An empty infoJson skips parsing, so wxInfo stays null and the wxJson branch is used
        // instead.
        if(!wxInfoJson.isEmpty()) {
            wxInfo = new Gson().fromJson(wxInfoJson, new TypeToken<UserWxInfo>() {}.getType());
        }
        // A parsed UserWxInfo means the current account is registered, so it shows its entry count
        // in grey. Otherwise the raw Wx map supplies photo and nickname, and a red "not
        // registered" tip is shown.
        if (wxInfo!=null) {
            curPhotoView.setImageURI(wxInfo.photo);
            curNameView.setText(wxInfo.wx_nickname);
            curTipView.setText(wxInfo.number + "笔记账");
            curTipView.setTextColor(Color.parseColor("#8E99A1"));
        } else {
            String wxJson = getArguments().getString("wxJson", "");
            HashMap<String, String> map = null;
            if(!wxJson.isEmpty()) {
                map = new Gson().fromJson(wxJson, new TypeToken<HashMap<String, String>>() {}.getType());
            }
            // If both JSON strings are empty, the current-account views are left as laid out.
            if (map!=null) {
                curPhotoView.setImageURI(map.get("photo"));
                curNameView.setText(map.get("nickname"));
                curTipView.setText("未注册过鲨鱼记账");
                curTipView.setTextColor(Color.parseColor("#FF5757"));
            }
        }
        bindHelpTips(view);
    }

    private void bindHelpTips(View view) {
        TextView selectHelpTip1Tv = view.findViewById(R.id.selectHelpTip1Tv);
        // The number pairs are character positions within each literal. In tip ①, positions 14 and
        // 15 fall on 我 and its closing bracket, so rewording a tip means recounting its pair.
        selectHelpTip1Tv.setText(TextColorUtil.highlightText("① 打开微信APP后，进入【我】页面",14,15, "#019244"));
        TextView selectHelpTip2Tv = view.findViewById(R.id.selectHelpTip2Tv);
        selectHelpTip2Tv.setText(TextColorUtil.highlightText("② 轻点【设置】",5,7, "#019244"));
        TextView selectHelpTip3Tv = view.findViewById(R.id.selectHelpTip3Tv);
        selectHelpTip3Tv.setText(TextColorUtil.highlightText("③ 拉到页面最下方，点击【切换帐号】",13,17, "#019244"));
        selectHelpTip3Tv = view.findViewById(R.id.selectHelpTip4Tv);
        selectHelpTip3Tv.setText(buildNickSpannable());
        selectHelpTip3Tv = view.findViewById(R.id.selectHelpTip5Tv);
        selectHelpTip3Tv.setText(
            TextColorUtil.highlightText("⑤ 微信切换帐号登录完成后，返回鲨鱼记账APP，关闭本页，点击【微信一键登录】即可。",32, 38, "#019244")
        );
    }
    /**
     * Builds tip ④ with the last user's nickname inserted twice. If userInfo is null, the thrown
     * exception is swallowed and the nickname stays empty.
     */
    private CharSequence buildNickSpannable() {
        String userWxNick = "";
        try {
            userWxNick =  userInfo.wx_nick();
        } catch (Exception e) {
        }
        SpannableString spannableString = new SpannableString("④ 选择曾经用【"+userWxNick+"】作为昵称的帐号，如果帐号不在这个页面中，需要点击【添加帐号】按钮，登录曾经用【"+userWxNick+"】作为昵称的帐号。");
        // Highlight both nickname occurrences and the 【添加帐号】 label
        ForegroundColorSpan firstNickSpan = new ForegroundColorSpan(Color.parseColor("#019244"));
        // Offsets are counted on the literal. "④ 选择曾经用【" is 8 characters, so the first nickname
        // starts at 8. From the end of that nickname, 添加帐号 spans 26 to 30, and the second nickname
        // starts 10 characters later. For example, with a 3-character nickname the spans are 8–11,
        // 37–41 and 43–46. With an empty nickname, both nickname spans have zero length.
        spannableString.setSpan(firstNickSpan, 8, 8+ userWxNick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan addAccountSpan = new ForegroundColorSpan(Color.parseColor("#019244"));
        spannableString.setSpan(addAccountSpan, 8+ userWxNick.length()+26, 8+ userWxNick.length()+30, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan secondNickSpan = new ForegroundColorSpan(Color.parseColor("#019244"));
        spannableString.setSpan(secondNickSpan, 8+ userWxNick.length()+30+10, 8+ userWxNick.length()+30+10+ userWxNick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeBtn) {
            LoginReporter.reportLoginResult(LoginDiff.DIFF_CLOSE);
            Analytics.onEventLabel(requireContext(), "ChooseWeixinAccount","点击_关闭页面按钮");
            // Finishes without calling setResult, so the caller receives the activity's default
            // result.
            getActivity().finish();
        } else if (id == R.id.selectJumpTv) {
            LoginReporter.reportLoginResult(LoginDiff.DIFF_LAST_CLICK);
            Analytics.onEventLabel(requireContext(), "ChooseWeixinAccount","点击_登录推荐账号按钮");
            // The "jump" button does not log in. It only reveals the help page explaining how to
            // switch Wx accounts.
            showPage(1);
        } else if (id == R.id.selectWxLoginTv) {
            LoginReporter.reportLoginResult(LoginDiff.DIFF_CUR_CLICK);
            Analytics.onEventLabel(requireContext(), "ChooseWeixinAccount","点击_登录本次账号按钮");
            // wxJson is parsed again here rather than cached, so an empty or missing string leads
            // to the failure toast instead of a call to the presenter.
            String wxJson = getArguments().getString("wxJson","");
            HashMap<String, String> map = null;
            if(!wxJson.isEmpty()) {
                map = new Gson().fromJson(wxJson, new TypeToken<HashMap<String, String>>() {}.getType());
            }
            if (null != map) {
                presenter.onOauthSuccess(map);
            } else {
                showToast("微信登录失败，请稍后重试，或更换其它登录方式");
            }
        }
    }
}
