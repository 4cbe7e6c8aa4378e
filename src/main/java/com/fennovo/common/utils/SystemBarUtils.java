package com.fennovo.common.utils;

import com.fennovo.jizhang.utils.RomUtils;

/**
 * Status-bar helpers for full-screen pages.
 */
public class SystemBarUtils {

    /**
     * Whether a full-screen page before Android 9 (no cutout API yet) adds the vendor system-ui
     * flag 0x80 to draw under the notch: the vendor ROMs that had notch screens then, EMUI and MIUI.
     */
    public static boolean needsImmersiveFlag() {
        return RomUtils.isEmui() || RomUtils.isMiui();
    }
}
