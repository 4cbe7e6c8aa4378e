/*
 * Adds a parameterless loaded notification to the per-item MyClassCallback, so one view receives
 * both.
 */
package com.fennovo.starclass.module.myclass;

public interface MyClassView extends MyClassCallback {
    void onMyClassLoaded();
}
