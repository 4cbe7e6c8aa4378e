/*
 * Callback with a single method for submitting a theme search.
 */
package com.fennovo.jizhang.module.sns.theme;

public interface ThemeSearchListener {

    void onSearchSubmit();
}
