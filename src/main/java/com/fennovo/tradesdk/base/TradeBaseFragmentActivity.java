/*
 * Activity base that shows one fragment at a time, keyed by tag, in a container the subclass
 * provides. switchFragment hides the current fragment, then reuses the fragment with the new tag
 * or creates it through createFragment. It records the tag, which is saved and restored across
 * recreation so getCurrentFragment can still find that fragment.
 */
package com.fennovo.tradesdk.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennovo.sound.SoundManager;

public abstract class TradeBaseFragmentActivity extends TradeSappBaseActivity {
    protected String currentFragmentTag;
    protected FragmentManager fragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            currentFragmentTag = savedInstanceState.getString("currentFragmentTag");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentFragmentTag", currentFragmentTag);
    }
    /**
     * fragment切换
     * */
    protected void switchFragment(String tag) {
        // Switching to the current tag does nothing, so selecting the same tag twice adds no
        // second fragment.
        if (currentFragmentTag != null && currentFragmentTag.equals(tag)) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            currentFragment.setUserVisibleHint(false);
        }
        // Set before the lookup, so getCurrentFragment reports the new tag from here on.
        currentFragmentTag = tag;

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(tag);
            // Committed while allowing state loss, so a switch after onSaveInstanceState is not
            // rejected, though it may be lost on recreation.
            transaction.add(getContainerId(), fragment, tag).commitAllowingStateLoss();
            fragment.setUserVisibleHint(true);
        } else {
            transaction.show(fragment).commitAllowingStateLoss();
            fragment.setUserVisibleHint(true);
        }
    }

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
    }

    protected abstract int getContainerId();

    protected abstract Fragment createFragment(String tag);

    @Override
    public void onBackPressedSupport() {
        // Plays two sounds by id before the normal back handling.
        SoundManager.playSoundIfEnabled(0, this);
        SoundManager.playSoundIfEnabled(4, this);
        super.onBackPressedSupport();
    }
}
