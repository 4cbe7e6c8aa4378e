/*
 * Callback interface that receives a Resources.Theme to apply.
 */
package com.fennovo.jizhang.module.skin;

import android.content.res.Resources;

/**
 * 主题应用回调
 */
public interface ThemeApplier {

    void applyTheme(Resources.Theme theme);
}
