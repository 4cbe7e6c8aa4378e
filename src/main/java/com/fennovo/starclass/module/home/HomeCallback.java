/*
 * Merges the master and free item callbacks with notifications that home data was cleared or
 * refreshed.
 */
package com.fennovo.starclass.module.home;

import com.fennovo.starclass.module.free.FreeCallback;
import com.fennovo.starclass.module.master.MasterCallback;

public interface HomeCallback extends MasterCallback, FreeCallback {
    void onHomeCleared();
    void onHomeRefreshed();
}
