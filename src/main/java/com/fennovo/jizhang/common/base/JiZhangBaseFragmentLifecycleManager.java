/*
 * Holds one static fragment lifecycle callback; JiZhangBaseActivity forwards fragment resume and
 * pause events to it when it is non-null.
 */
package com.fennovo.jizhang.common.base;

import androidx.fragment.app.FragmentManager;

/**
 * fragment 生命周期监听
 */

public class JiZhangBaseFragmentLifecycleManager extends FragmentManager.FragmentLifecycleCallbacks {

    static FragmentManager.FragmentLifecycleCallbacks callback;

    public static FragmentManager.FragmentLifecycleCallbacks getCallback() {
        return callback;
    }

}
