/*
 * Shows DetailFragment inside the shared fragment-container layout, adding it only on a fresh
 * start because after recreation the fragment manager restores the existing fragment.
 */
package com.fennovo.jizhang.module.detail;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;

public class DetailActivity extends BaseSubToolbarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);

        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, DetailFragment.Companion.newInstance())
                .commit();
    }
}
