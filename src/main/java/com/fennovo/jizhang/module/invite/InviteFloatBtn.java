/*
 * Floating invite entry that inflates an icon and a close button into itself. Tapping the icon
 * opens the invite screen. Closing hides the view and saves the shown-times count to private
 * preferences, under a key built from the scene and page name.
 */
package com.fennovo.jizhang.module.invite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.SharedPreferencesCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.ad.gm.R;
import com.fennovo.jizhang.AccountApp;

public class InviteFloatBtn extends FrameLayout implements View.OnClickListener {

    SimpleDraweeView iconView;

    public InviteFloatBtn(@NonNull Context context) {
        this(context, null);
    }

    public InviteFloatBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteFloatBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.invite_float_layout, this);
        iconView = (SimpleDraweeView) findViewById(R.id.iconView);
        iconView.setOnClickListener(this);
        View closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(this);
    }

    /**
     * Together these give the saved key and value; for example, scene 0 on page home writes under
     * invite_float_times0home.
     */
    int scene = 0;
    int timesShown = 0;
    String pageName = "home";

    public void saveShowTimes(int scene, int times) {
        SharedPreferences sharedPreferences = AccountApp.getInstance().getSharedPreferences("invite_float_prep", Context.MODE_PRIVATE);
        // The prefix, scene number and page name are joined with no separator.
        SharedPreferences.Editor putInt = sharedPreferences.edit().putInt("invite_float_times" + scene + pageName, times);
        // Saves through the compat helper's apply rather than a blocking commit.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(putInt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeBtn: {
                // The view is hidden first; the value saved is whatever timesShown holds at that
                // moment.
                setVisibility(GONE);
                saveShowTimes(scene, timesShown);
                break;
            }
            case R.id.iconView: {
                InviteActivity.start(getContext());
                break;
            }
        }
    }
}
