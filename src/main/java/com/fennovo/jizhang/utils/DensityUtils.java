package com.fennovo.jizhang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.fennovo.jizhang.AccountApp;

/**
 * dp/sp/px conversion, screen size and status bar helpers. Calls without a Context use the system
 * display metrics. Callers use several names for one operation; each operation has one body and
 * the other names delegate to it.
 */
public class DensityUtils {

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dp2px(int dp) {
        return toPx(Resources.getSystem().getDisplayMetrics(), dp);
    }

    private static int toPx(DisplayMetrics metrics, float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }

    public static int toPx(int dp) {
        return dp2px(dp);
    }

    public static int dip2px(int dp) {
        return dp2px(dp);
    }

    public static int getPaddingPx(int dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxFloat(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** px to dp, rounded. For example 1080 px at density 3 gives 360. */
    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getTransparentBarWidth(Context context, int px) {
        return px2dp(context, px);
    }

    /** sp to px, rounded, following the user's font scale. */
    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** sp to px, unrounded, for text sizes. */
    public static float spToPx(int sp) {
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    private static DisplayMetrics windowMetrics() {
        WindowManager wm = (WindowManager) AccountApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** The width in px the app window is shown at. */
    public static int getScreenWidthByWindowManager() {
        return windowMetrics().widthPixels;
    }

    public static int getScreenWidthBySystem() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthByResources() {
        return AccountApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidthByWindowManager();
    }

    public static int screenWidth() {
        return getScreenWidthByWindowManager();
    }

    public static int getScreenHeight() {
        return windowMetrics().heightPixels;
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /** The status bar height in px, or 0 when the system declares none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /**
     * Lets the activity's content draw under a transparent status bar; the caller pads its top
     * by getStatusBarHeight() where needed and sets the status bar colour and font after this.
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void adaptDensity(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void adapt(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void adjust(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void applyDensity(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void applyStatusBarInset(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setStatusBarPadding(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setImmersive(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setupWindow(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setupActivity(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void currentTopic(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void resetStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void restoreNavigationBar(Activity activity) {
        setStatusBarTransparent(activity);
    }

    /** Hides the soft keyboard if the activity shows one. A null activity does nothing. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
