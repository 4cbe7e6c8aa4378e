/*
 * Callback taking the effective skin id and the previous ThemeBean.
 */
package com.fennovo.jizhang.module.skin;

public interface ThemeChangeListener {

    void onThemeChanged(int effectiveSkinId, ThemeBean oldTheme);
}
