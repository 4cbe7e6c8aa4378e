package com.fennovo.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view. Callers use several names for the two operations;
 * showKeyboard and hideKeyboard hold the bodies, the other names delegate to them.
 */
public class KeyboardUtils {

    /** Gives the view the focus and opens the soft keyboard for it. */
    public static void showKeyboard(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(View view) {
        showKeyboard(view, view.getContext());
    }

    public static void showSoftInput(View view) {
        showKeyboard(view, view.getContext());
    }

    public static void show(View view) {
        showKeyboard(view, view.getContext());
    }

    /** Closes the soft keyboard shown for the view's window. */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view) {
        hideKeyboard(view, view.getContext());
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view, view.getContext());
    }

    public static void hide(View view) {
        hideKeyboard(view, view.getContext());
    }

    public static void hideSoftKeyboard(View view) {
        hideKeyboard(view, view.getContext());
    }
}
