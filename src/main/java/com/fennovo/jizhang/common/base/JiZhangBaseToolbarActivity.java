/*
 * Activity base that, in onPostCreate, applies the stored title to the toolBarTitle view and
 * installs the toolbar, with its own title blanked, as the support action bar. setToolbarTitle
 * stores the title and, once the view has been found, also writes it at once; empty titles are
 * stored but not shown.
 */
package com.fennovo.jizhang.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fennovo.jizhang.common.R;

public class JiZhangBaseToolbarActivity extends JiZhangBaseActivity {

    protected TextView titleView;
    protected String title = "";
    protected Toolbar toolbar;


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        titleView = findViewById(R.id.toolBarTitle);
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setText(title);
        }

        toolbar = findViewById(R.id.toolbar);
        // The toolbar is not null-checked, so the layout must contain a view with id toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

    }

    public void setToolbarTitle(String title) {
        this.title = title;
        if (titleView != null && !TextUtils.isEmpty(title)){
            titleView.setText(this.title);
        }
    }
}
