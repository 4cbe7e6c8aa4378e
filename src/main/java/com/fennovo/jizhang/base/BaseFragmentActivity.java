/*
 * Hosts one visible fragment at a time in the container from getContainerId, each fragment kept
 * under a string tag. switchFragment hides the current fragment, then shows the target or creates
 * it via createFragment. It sets the user-visible hint on both, which drives BaseLazyFragment
 * loading and page analytics. The current tag survives recreation through the saved state, and
 * onBackPressed lets the current fragment intercept back first. fragmentManager is set only in
 * onCreate, so switchFragment must not run before super.onCreate.
 */
package com.fennovo.jizhang.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseFragmentActivity extends BaseAppJizhangActivity {
    protected String currentFragmentTag;
    protected FragmentManager fragmentManager;

    protected abstract Fragment createFragment(String tag);

    protected abstract int getContainerId();

    protected void switchFragment(String tag) {
        // A repeated tag does nothing; the first call finds no current tag and so no fragment to
        // hide.
        if (this.currentFragmentTag == null || !this.currentFragmentTag.equals(tag)) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            Fragment current = getCurrentFragment();
            if (current != null) {
                transaction.hide(current);
                current.setUserVisibleHint(false);
            }
            this.currentFragmentTag = tag;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            // createFragment runs only when no fragment holds the tag, so after recreation the
            // fragments restored by the system are reused.
            if (fragment == null) {
                Fragment created = createFragment(tag);
                // commitAllowingStateLoss lets a switch run after state has been saved, but the
                // change is then lost if the activity is recreated.
                transaction.add(getContainerId(), created, tag).commitAllowingStateLoss();
                created.setUserVisibleHint(true);
                return;
            }
            transaction.show(fragment).commitAllowingStateLoss();
            fragment.setUserVisibleHint(true);
        }
    }

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(this.currentFragmentTag);
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof BaseAppJizhangFragment) {
            if (((BaseAppJizhangFragment) currentFragment).interceptBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // Restoring the tag lets getCurrentFragment find the restored fragment, so the next
            // switchFragment hides it before showing another.
            this.currentFragmentTag = savedInstanceState.getString("currentFragmentTag");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentFragmentTag", this.currentFragmentTag);
    }
}
