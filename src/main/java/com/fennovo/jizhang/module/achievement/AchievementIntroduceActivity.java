/*
 * Shows the check-in rules page. launch starts the activity, and onCreate applies the current skin
 * before inflating the layout and setting the toolbar title.
 */
package com.fennovo.jizhang.module.achievement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.module.skin.SkinManager;

public class AchievementIntroduceActivity extends BaseSubToolbarActivity {

    /**
     * Plain launch with no extras; the page reads nothing from its intent.
     */
    public static void launch(final Context context) {
        context.startActivity(new Intent(context, AchievementIntroduceActivity.class));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_achievement_introduce);
        setToolbarTitle("打卡规则");
    }
}
