/*
 * Hosts FindConfigFragment inside the shared single-fragment container layout.
 */
package com.fennovo.jizhang.module.find;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;

public class FindActivity extends BaseSubToolbarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, FindConfigFragment.newInstance()).commit();
        }
    }

}
