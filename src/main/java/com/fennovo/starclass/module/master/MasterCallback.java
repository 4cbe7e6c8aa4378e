/*
 * Callback contract that hands one MasterClassItem to the implementer through onMasterData.
 */
package com.fennovo.starclass.module.master;

public interface MasterCallback {
    void onMasterData(MasterClassItem item);
}
