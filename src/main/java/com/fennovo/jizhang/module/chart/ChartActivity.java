/*
 * Hosts the top-level report screen: it inflates a single fragment container and puts an
 * argument-free ChartFragment into it, so that fragment takes its date and type from preferences.
 */
package com.fennovo.jizhang.module.chart;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;

/**
 * 报表
 */
public class ChartActivity extends BaseSubToolbarActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager has already restored it and adding it again would stack a second copy.
        if (savedInstanceState == null) transaction.add(R.id.fragment_container, ChartFragment.newInstance());
        transaction.commit();
    }
}
