package com.fennovo.jizhang.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A second-level page: the toolbar shows the back arrow, which goes back like the back key.
 */
public class JiZhangBaseSubToolbarActivity extends JiZhangBaseToolbarActivity {

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
