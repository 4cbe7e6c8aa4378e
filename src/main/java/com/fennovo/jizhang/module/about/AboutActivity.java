/*
 * Hosts the about screen. launch starts the activity, and onCreate applies the current skin, sets
 * the layout and title, and places an AboutFragment in the container on first creation.
 */
package com.fennovo.jizhang.module.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.module.skin.SkinManager;

public class AboutActivity extends BaseSubToolbarActivity {

    public static void launch(final Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_about);
        setToolbarTitle("关于青松账本");
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new AboutFragment()).commit();
        }
    }
}
