package com.fennovo.common.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches between tab fragments in one container: each tag's fragment is created once by the
 * callback, added under its tag, and afterwards only shown or hidden. The tag last shown is kept
 * across a state save. Callers use several names for the operations; showFragment, findCurrent,
 * saveState and restoreState hold the bodies.
 */
public class FragmentHelper {

    private static final String KEY_CURRENT_TAG = "fragment_helper_current_tag";

    /**
     * Supplies the container and the fragment for a tag. Implementations give the container id
     * under one of the three names.
     */
    public interface FragmentHelperCallback {
        Fragment createFragment(String tag);

        default int getContainerId() {
            return getFragmentContainerId();
        }

        default int getFragmentContainerId() {
            return containerId();
        }

        default int containerId() {
            throw new IllegalStateException("FragmentHelperCallback gives no container id");
        }
    }

    private final FragmentHelperCallback callback;
    private String currentTag;

    public FragmentHelper(FragmentHelperCallback callback) {
        this.callback = callback;
    }

    /** The tag last shown, or null before the first show. */
    public String getCurrentTopic() {
        return currentTag;
    }

    /**
     * Shows the tag's fragment and hides the one shown before. A tag the callback has no fragment
     * for changes nothing.
     */
    public void showFragment(String tag, FragmentManager manager) {
        Fragment target = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        if (target == null) {
            target = callback.createFragment(tag);
            if (target == null) {
                return;
            }
            transaction.add(callback.getContainerId(), target, tag);
        }
        Fragment current = currentTag == null ? null : manager.findFragmentByTag(currentTag);
        if (current != null && current != target) {
            transaction.hide(current);
        }
        transaction.show(target);
        transaction.commitAllowingStateLoss();
        currentTag = tag;
    }

    public void switchTo(String tag, FragmentManager manager) {
        showFragment(tag, manager);
    }

    public void show(String tag, FragmentManager manager) {
        showFragment(tag, manager);
    }

    public Fragment findCurrent(FragmentManager manager) {
        return currentTag == null ? null : manager.findFragmentByTag(currentTag);
    }

    public Fragment getCurrentFragment(FragmentManager manager) {
        return findCurrent(manager);
    }

    public void saveState(Bundle outState) {
        outState.putString(KEY_CURRENT_TAG, currentTag);
    }

    public void save(Bundle outState) {
        saveState(outState);
    }

    public void saveInstanceState(Bundle outState) {
        saveState(outState);
    }

    /** A null bundle (first start) leaves nothing shown yet. */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentTag = savedInstanceState.getString(KEY_CURRENT_TAG);
        }
    }

    public void restore(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }
}
