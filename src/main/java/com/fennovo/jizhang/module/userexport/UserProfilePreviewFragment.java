/*
 * Fills a profile screen with the logged-in user's details from UserSession, masking phone numbers
 * and email before display. onViewCreated binds the views and the export button's listener.
 * onStart then calls showUserInfo, so the views must exist before that fill runs, and the screen
 * is refilled each time it becomes visible. The export button is debounced and, depending on the
 * time since the last export, opens either the export request screen or the export result screen.
 * The UserProfileView callbacks other than showUserInfo have empty bodies here.
 */
package com.fennovo.jizhang.module.userexport;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.userprofile.UserProfileView;
import com.fennovo.jizhang.utils.MoneyFormatter;
import com.fennovo.sound.SoundManager;

public class UserProfilePreviewFragment extends JiZhangBaseFragment implements UserProfileView, View.OnClickListener {


    SimpleDraweeView avatarView;
    TextView userIdText;
    TextView userNameText;
    TextView genderText;
    TextView phoneText;
    TextView wxNameText;
    TextView affixEmailText;
    TextView affixPhoneText;
    View exportButton;

    /**
     * Masks only strings of exactly 11 characters, keeping the first 3 and last 4, so
     * "abcdefghijk" becomes "abc****hijk". Any other length is returned unchanged, and a null
     * argument throws on length().
     */
    private String maskPhone(String numberPhone) {
        String encryptedPhone = numberPhone;
        if (numberPhone.length() == 11) {
            // Holds the first 7 characters, and only its first 3 are used.
            String phone = numberPhone.substring(0, numberPhone.length() - 4);
            String firstThree = phone.substring(0, 3);
            String lastFour = numberPhone.substring(7, 11);
            encryptedPhone = firstThree + "****" + lastFour;
        }
        return encryptedPhone;
    }

    //加密邮箱
    private String maskEmail(String email) {
        String[] parts = email.split("@");
        if (parts.length == 2) {
            String username = parts[0];
            if (!TextUtils.isEmpty(username)) {
                String encryptedEmail;
                if (username.length() >= 1) {
                    if (username.length() == 1) {
                        encryptedEmail = username.substring(0, 1) + "****";
                    } else if (username.length() == 2) {
                        encryptedEmail = username.substring(0, 1) + "****" + username.substring(1, 2);
                    } else {
                        encryptedEmail = username.substring(0, 1) + "****" + username.substring(username.length() - 1);
                    }
                    return encryptedEmail + "@" + parts[1];
                }
            }
        }
        return email;

    }

    /**
     * Takes no arguments; all displayed data is read from UserSession in showUserInfo().
     */
    public static UserProfilePreviewFragment newInstance() {
        return new UserProfilePreviewFragment();
    }

    @Override
    public void setConfirmButtonEnabled(boolean enabled) {

    }


    @Override
    public void dismissDialog() {

    }


    @Override
    public void refreshUserInfo() {

    }

    @Override
    public void onErrorCode(int code) {

    }


    /**
     * Public so a subclass can swap the placeholder shown when the user has no photo.
     */
    public int getDefaultAvatarResId() {
        return R.drawable.def_avatar;
    }
    //这里得到数据，往页面上填
    public void showUserInfo() {
        // Leaves the views untouched when the fragment is not attached or no user is logged in, so
        // a stale screen keeps whatever it last showed.
        if (isDetached() || !isAdded() || !UserSession.isLogin()) {
            return;
        }
        JiZhangUserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            return;
        }
        // 头像
        if (TextUtils.isEmpty(userInfo.photo)) {
            avatarView.setImageResource(getDefaultAvatarResId());
        } else {
            avatarView.setImageURI(userInfo.photo);
        }

        // These five fields are set without any empty check, so a missing value clears the earlier
        // text; phone() is passed straight to maskPhone, which needs a non-null string.
        userIdText.setText(userInfo.numberId());
        userNameText.setText(userInfo.nickname());
        genderText.setText(userInfo.gender());
        phoneText.setText(maskPhone(userInfo.phone()));
        wxNameText.setText(userInfo.wx());

        JiZhangUserInfo.Affix affix = userInfo.affix;
        if (affix != null) {
            // The affix phone is read through DecPhone, checked for emptiness, then read again and
            // masked. The text is set only when non-empty, so an empty affix phone leaves the
            // layout's previous text in place.
            String phone = affix.DecPhone();
            if (!TextUtils.isEmpty(phone)) {
                phone = maskPhone(userInfo.affix.DecPhone());
                if (!TextUtils.isEmpty(phone)) {
                    affixPhoneText.setText(phone);
                }
            }
            // The email follows the same rule: it is shown masked only when present, and otherwise
            // it is not overwritten.
            if (!TextUtils.isEmpty(userInfo.affix.email)) {
                String email = maskEmail(userInfo.affix.email);
                if (!TextUtils.isEmpty(email)) {
                    affixEmailText.setText(email);
                }
            }
        }

    }


    @Override
    public void onSaveResult(String key, String msg) {


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exportButton:
                // A click that isNotFastClick rejects is dropped before any sound, analytics or
                // navigation happens.
                if (!MoneyFormatter.isNotFastClick()) {
                    return;
                }
                SoundManager.playSoundIfEnabled(0, getActivity());
                SoundManager.playSoundIfEnabled(4, getActivity());
                Analytics.onEventLabel(getContext2(), "profileList", "点击导出入口");
                // 1000 * 3600 * 72 is 259,200,000 ms, which is 72 hours and fits in an int. A last
                // export more than that far in the past sends the user to the commit screen, and
                // anything more recent shows the result screen.
                boolean isLimitExportTimes = System.currentTimeMillis() - UserSession.getLastExportTime() > 1000 * 3600 * 72; // 大于72小时，跳转到提交申请界面
                if (isLimitExportTimes) {
                    UserProfileExportCommitActivity.Companion.getLauncher().launch(getActivity());
                } else {
                    UserProfileExportResultActivity.Companion.start(getActivity());
                }
                break;
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(2131493830, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Because the fill runs in onStart, returning from the export screens shows any profile
        // changes made meanwhile.
        showUserInfo();//刷新数据
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        avatarView = view.findViewById(R.id.userAvatar);
        userIdText = view.findViewById(R.id.userId);
        userNameText = view.findViewById(R.id.userName);
        genderText = view.findViewById(R.id.gender);
        phoneText = view.findViewById(R.id.phoneNumber);
        wxNameText = view.findViewById(R.id.wxNickName);
        affixEmailText = view.findViewById(R.id.affixEmail);
        affixPhoneText = view.findViewById(R.id.affixPhoneNumber);
        view.findViewById(2131296810);
        view.findViewById(2131296813);

        exportButton = view.findViewById(R.id.exportButton);
        // Only the export button gets this listener, and onClick handles only its id.
        exportButton.setOnClickListener(this);

    }


}
