/*
 * Holds a single static fragment lifecycle callback that receives the fragment pause and resume
 * events BaseAppJizhangActivity forwards. setCallback replaces any earlier callback, and null
 * stops forwarding.
 */
package com.fennovo.jizhang.base;

import androidx.fragment.app.FragmentManager;

public class BaseFragmentLifecycleManager extends FragmentManager.FragmentLifecycleCallbacks {
    static FragmentManager.FragmentLifecycleCallbacks callback;

    public static FragmentManager.FragmentLifecycleCallbacks getCallback() {
        return callback;
    }

    public static void setCallback(FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks) {
        callback = fragmentLifecycleCallbacks;
    }
}
