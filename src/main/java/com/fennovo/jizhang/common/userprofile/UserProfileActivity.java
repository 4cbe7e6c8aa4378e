/*
 * Screen that hosts a single UserProfileFragment under the tag "profile" and passes it the
 * intent's "type" extra. onActivityResult finds that fragment by the same tag to refresh its views
 * or hand it a cropped avatar. Subclasses can override createFragment or createArguments, or set
 * addProfileFragment to false to skip the title and the fragment.
 */
package com.fennovo.jizhang.common.userprofile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.base.JiZhangBaseSubToolbarActivity;

import java.util.List;

public class UserProfileActivity extends JiZhangBaseSubToolbarActivity {
    /**
     * When false, onCreate only sets the layout, so a subclass must fill fragment_container
     * itself.
     */
    protected boolean addProfileFragment = true;

    protected String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 113 and 114 only refresh when resultCode is RESULT_OK. Code 114 also forwards
        // the result to the fragment.
        if (requestCode == 113) {
            if (resultCode == RESULT_OK) {
                // The tag "profile" matches the one used when onCreate adds the fragment. The cast
                // relies on createFragment returning a UserProfileFragment.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("profile");
                if (fragment != null) {
                    ((UserProfileFragment) fragment).updateUserInfoViews();
                }
            }
        } else if (requestCode == 114 && resultCode == RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("profile");
            if (fragment != null) {
                ((UserProfileFragment) fragment).updateUserInfoViews();
                // Only request 114 passes the result on, so the fragment can read data from it
                // after its views are refreshed.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // This check runs independently of the 113/114 branch above and handles the picture
        // selector's result.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, through its crop output path, so a selection
            // of several images sets one avatar.
            if (!selectList.isEmpty()) {
                LocalMedia media = selectList.get(0);
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("profile");
                if (fragment != null) {
                    ((UserProfileFragment) fragment).setAvatarFromUri(Uri.parse(media.getCutPath()));
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);
        if (this.addProfileFragment) {
            setToolbarTitle("个人信息");
            // After recreation the fragment manager restores the "profile" fragment, so adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
                Fragment fragment = createFragment();
                fragment.setArguments(createArguments());
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "profile").commit();
            }
        }
    }

    /**
     * The "type" value is null when the intent carries no such extra.
     */
    protected Bundle createArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("type", getType());
        return bundle;
    }

    /**
     * Override point for a fragment subclass. onActivityResult casts whatever this returns to
     * UserProfileFragment.
     */
    @NonNull
    protected UserProfileFragment createFragment() {
        return UserProfileFragment.newInstance();
    }
}
