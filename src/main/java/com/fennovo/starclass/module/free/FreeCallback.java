/*
 * Callback contract that hands one FreeClassItem to the implementer through onFreeData.
 */
package com.fennovo.starclass.module.free;

public interface FreeCallback {
    void onFreeData(FreeClassItem item);
}
