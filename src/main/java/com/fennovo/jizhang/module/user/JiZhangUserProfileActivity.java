/*
 * An account-settings screen built on the shared profile activity. It applies the current skin,
 * sets its own layout and title, and adds its own profile fragment, given the base arguments plus
 * a flag that controls whether logout is shown. A successful result for request code 113 clears
 * the stored phone entry and announces the change.
 */
package com.fennovo.jizhang.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.userprofile.UserProfileActivity;
import com.fennovo.jizhang.common.userprofile.UserProfileFragment;
import com.fennovo.jizhang.event.UserInfoChangedEvent;
import com.fennovo.jizhang.module.personal.PersonalInfo;
import com.fennovo.jizhang.module.personal.PersonalInfoStore;
import com.fennovo.jizhang.module.skin.SkinManager;

import org.greenrobot.eventbus.EventBus;

public class JiZhangUserProfileActivity extends UserProfileActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, JiZhangUserProfileActivity.class);
        context.startActivity(starter);
    }

    /**
     * When start is used without this extra, createArguments falls back to true, so logout is
     * shown.
     */
    public static void startWithLogout(Context context, boolean isShowLogout) {
        Intent starter = new Intent(context, JiZhangUserProfileActivity.class);
        starter.putExtra("isShowLogout", isShowLogout);
        context.startActivity(starter);
    }

    public static void startNicknameModify(Context context) {
        Intent intent = new Intent(context, JiZhangUserProfileActivity.class);
        intent.putExtra("type", "nickname_modify");
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the cached phone entry of the current user, then posts UserInfoChangedEvent so
        // subscribers can reload.
        if (requestCode == 113 && resultCode == RESULT_OK) {
            PersonalInfoStore.INSTANCE.clearInfo(UserManager.getUserId(), PersonalInfo.PHONE);
            EventBus.getDefault().post(new UserInfoChangedEvent());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already false for the base class's creation;
        // this activity adds its fragment itself below.
        addProfileFragment = false;
        super.onCreate(savedInstanceState);

        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(2131492905);
        setToolbarTitle("账号设置");

        // Only on first creation: after a recreation the fragment manager restores the fragment
        // tagged "profile", and adding it again would duplicate it.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            fragment.setArguments(createArguments());
            getSupportFragmentManager().beginTransaction().
                    add(R.id.fragment_container, fragment, "profile").commit();
        }
    }

    @Override
    protected Bundle createArguments() {
        // Extends the base arguments instead of replacing them, so the base keys still reach the
        // fragment.
        Bundle bundle = super.createArguments();
        boolean isShowLogout = getIntent().getBooleanExtra("isShowLogout", true);
        bundle.putBoolean("isShowLogout", isShowLogout);
        return bundle;
    }

    @NonNull
    @Override
    protected UserProfileFragment createFragment() {
        return new JiZhangUserProfileFragment();
    }
}
