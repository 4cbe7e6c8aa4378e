/*
 * Hosts MineFragment in the shared fragment container layout. The fragment is added only on a
 * fresh start, because after recreation the FragmentManager restores it and a second add would
 * stack a duplicate.
 */
package com.fennovo.jizhang.module.me;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.module.me.mine2.MineFragment;

public class MeActivity extends BaseSubToolbarActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment);

        if (savedInstanceState == null) getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, new MineFragment())
                .commit();
    }
}
