package com.fennovo.jizhang.utils;

import android.content.Context;
import android.view.View;

/**
 * The common keyboard helper plus a record of the last request, so a caller can tell whether the
 * keyboard was last opened (and not closed since) through this class.
 */
public class KeyboardUtils {

    private static boolean shown;

    public static void showKeyboard(View view, Context context) {
        com.fennovo.common.utils.KeyboardUtils.showKeyboard(view, context);
        shown = true;
    }

    public static void hideKeyboard(View view, Context context) {
        com.fennovo.common.utils.KeyboardUtils.hideKeyboard(view, context);
        shown = false;
    }

    public static boolean isKeyboardShown() {
        return shown;
    }
}
