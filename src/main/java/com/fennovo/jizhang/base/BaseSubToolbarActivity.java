package com.fennovo.jizhang.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fennovo.invoice.helper.R;

/**
 * Base of the secondary screens: a toolbar whose navigation button goes back, and a title.
 * BaseToolbarActivity finds the title and toolbar views in onPostCreate; initToolbar finds them at
 * once, so a title set right after it shows, and wires the back button.
 */
public class BaseSubToolbarActivity extends BaseToolbarActivity {

    /**
     * Call after setContentView. A layout without a Toolbar under R.id.toolbar gets no back
     * button.
     */
    public void initToolbar() {
        titleView = findViewById(R.id.toolBarTitle);
        View view = findViewById(R.id.toolbar);
        if (view instanceof Toolbar) {
            toolbar = (Toolbar) view;
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * BaseToolbarActivity makes the toolbar the action bar, which takes the back button's tap: it goes back again,
     * on every secondary screen, whether or not it called initToolbar.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public void initToolbar(String title) {
        initToolbar();
        setToolbarTitle(title);
    }

    public void setupToolbar() {
        initToolbar();
    }

    public void setToolbarColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    /**
     * VISIBLE shows the loading dialog while a save runs; any other value closes it.
     */
    public void setProgressVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            showLoadingDialog(false);
        } else {
            dismissLoadingDialog();
        }
    }

    public void setToolBarTitle(String title) {
        setToolbarTitle(title);
    }

    public void setSubTitle(String title) {
        setToolbarTitle(title);
    }

    public void setPageTitle(String title) {
        setToolbarTitle(title);
    }

    public void showTitle(String title) {
        setToolbarTitle(title);
    }

    public void setTitleText(String title) {
        // super: a subclass may override setToolbarTitle to call setTitleText.
        super.setToolbarTitle(title);
    }

    public void updateTitle(String title) {
        setToolbarTitle(title);
    }

    public void setTitle2(String title) {
        setToolbarTitle(title);
    }
}
