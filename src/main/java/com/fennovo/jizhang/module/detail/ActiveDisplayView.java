/*
 * Callbacks that let a caller show, hide or update the display of an MPActiveDisplayInfo.
 */
package com.fennovo.jizhang.module.detail;

import com.fennovo.jizhang.module.main.active.MPActiveDisplayInfo;

public interface ActiveDisplayView {

    void showActive(MPActiveDisplayInfo displayInfo);

    void hideActive(MPActiveDisplayInfo displayInfo);

    void updateActive(MPActiveDisplayInfo displayInfo);
}
