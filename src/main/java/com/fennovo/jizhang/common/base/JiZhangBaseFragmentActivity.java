/*
 * Fragment activity base that tracks the current fragment by tag, keeps that tag across recreation
 * in the saved state bundle, and lets a JiZhangBaseFragment consume the back press.
 * currentFragmentTag stays null unless a subclass assigns it when it shows a fragment.
 */
package com.fennovo.jizhang.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 基类的Fragment Activity.
 */
public abstract class JiZhangBaseFragmentActivity extends JiZhangBaseActivity {

    protected String currentFragmentTag;

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof JiZhangBaseFragment) {
            // A true from interceptBackPress ends handling here; fragments of other types, or no
            // fragment, fall through to the default back behaviour.
            if (((JiZhangBaseFragment) fragment).interceptBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager();
        if (savedInstanceState != null) {
            currentFragmentTag = savedInstanceState.getString("currentFragmentTag");
        }
    }

    /**
     * 保存当前的Fragment
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentFragmentTag", currentFragmentTag);
    }

    /**
     * 得到当前页面
     *
     * @return Fragment
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
    }
}
