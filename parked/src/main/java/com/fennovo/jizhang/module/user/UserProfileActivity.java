/*
 * Hosts UserProfileFragment in a single fragment container below a sub-toolbar with a fixed title.
 * Other screens open it through start.
 */
package com.fennovo.jizhang.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;

public class UserProfileActivity extends BaseSubToolbarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserProfileActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);
        setToolBarTitle("个人信息");
        // On recreation the fragment manager restores the fragment it already holds, so the
        // fragment is added only on a fresh launch to avoid stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, UserProfileFragment.newInstance(), "profile").commit();
        }
    }
}
