/*
 * Fragment-activity base that, in onPostCreate, copies the title field into the toolBarTitle view
 * and installs the toolbar with a blank title as the support action bar. The title must be set
 * before onPostCreate, since nothing here applies later changes.
 */
package com.fennovo.jizhang.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fennovo.jizhang.common.R;

public abstract class JiZhangBaseToolbarFragmentActivity extends JiZhangBaseFragmentActivity {

    protected TextView titleView;
    protected String title = "";
    protected Toolbar toolbar;


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Neither view is null-checked, so the layout must contain both toolBarTitle and toolbar.
        titleView = findViewById(R.id.toolBarTitle);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

}
