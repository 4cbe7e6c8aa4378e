/*
 * Fragment-activity base that, in onPostCreate, copies the stored title into the toolBarTitle view
 * and installs the toolbar as the support action bar. setToolbarTitle only stores the title, so a
 * call after onPostCreate changes nothing on screen.
 */
package com.fennovo.jizhang.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fennovo.invoice.helper.R;

public abstract class BaseToolbarFragmentActivity extends BaseFragmentActivity {

    protected TextView titleView;
    protected String title = "";
    protected Toolbar toolbar;

    public void setToolbarTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Neither lookup is null-checked, so the layout must contain views with ids toolBarTitle
        // and toolbar.
        titleView = (TextView)findViewById(R.id.toolBarTitle);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }
}
