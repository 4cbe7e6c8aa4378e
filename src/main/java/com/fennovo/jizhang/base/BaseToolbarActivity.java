/*
 * Activity base that shows a stored title in the custom toolBarTitle text view and, once
 * onPostCreate runs, installs the toolbar as the support action bar. setToolbarTitle may come
 * before or after that point: before, the title is only stored and applied in onPostCreate; after,
 * the view is updated at once.
 */
package com.fennovo.jizhang.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fennovo.invoice.helper.R;

public class BaseToolbarActivity extends BaseAppJizhangActivity {

    protected TextView titleView;
    protected String title = "";
    protected Toolbar toolbar;
    /** The exit animation type the screen chose when it finished; the screen runs the transition itself. */
    protected int exitAnimType;

    public void setExitAnimType(int type) {
        this.exitAnimType = type;
    }

    public void setToolbarTitle(String title) {
        this.title = title;
        // An empty title is stored but not applied, so the view keeps its earlier text.
        if (titleView != null && !TextUtils.isEmpty(title)){
            titleView.setText(this.title);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        titleView = findViewById(R.id.toolBarTitle);
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setText(title);
        }

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }

    }
}
