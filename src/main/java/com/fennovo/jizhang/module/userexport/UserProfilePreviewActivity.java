/*
 * Hosts the profile preview screen: it applies the current skin, sets the layout and toolbar
 * title, places the fragment from createFragment() into the container and logs an analytics event.
 * The fragment reads and shows the data itself, so the activity passes no extras.
 */
package com.fennovo.jizhang.module.userexport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseSubToolbarActivity;
import com.fennovo.jizhang.module.skin.SkinManager;

public class UserProfilePreviewActivity extends JiZhangBaseSubToolbarActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserProfilePreviewActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the "type" extra, but start() never puts one, so an activity opened through start()
     * gets null here.
     */
    protected String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SkinManager.INSTANCE.applyCurrentSkin(this, null);

        setContentView(2131492905);

        setToolbarTitle("浏览个人信息");

        // Added under the tag "profile_export" unless restored with the activity; the fragment itself
        // comes from createFragment().
        UserProfilePreviewFragment fragment = createFragment();
        if (savedInstanceState == null) getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragment, "profile_export")
                .commit();

        // Runs on every onCreate, including recreation, so a rotation logs the event again.
        Analytics.onEventLabel(this, "profileList", "曝光");
    }

    @NonNull
    protected UserProfilePreviewFragment createFragment() {
        return UserProfilePreviewFragment.newInstance();
    }


}
