/*
 * Reads theme-attribute references from a view's AttributeSet. resolveThemeAttr scans every
 * attribute for one whose resource id equals the requested attr and whose value is written as a ?
 * reference. The three getters fix that attr to background, src or textColor. The methods are
 * static and keep no state.
 */
package com.fennovo.jizhang.module.skin;

import android.util.AttributeSet;

/**
 * @description 特定 ThemeAttr 值解析器
 */
public class AttributeResolver {

    /**
     * 返回 attr 对应的属性值，没有指定则会返回 -1
     */
    public static int resolveThemeAttr(AttributeSet attrs, int attr) {
        int count = attrs.getAttributeCount();
        for (int i = 0; i < count; i++) {
            // 先比较 name
            if (attrs.getAttributeNameResource(i) != attr) {
                continue;
            }
            String colorValue = attrs.getAttributeValue(i);
            if (colorValue == null) {
                continue;
            }
            // Only ?-prefixed values count, so "?123" yields 123. A matching attribute with any
            // other value is skipped and the scan goes on; the first ?-reference found is
            // returned.
            if (colorValue.startsWith("?")) {
                // The text after ? must parse as a decimal integer; otherwise Integer.valueOf
                // throws NumberFormatException.
                return Integer.valueOf(colorValue.substring(1));
            }
        }
        return -1;
    }

    /**
     * @description
     * 获取 'android.R.attr.background' 属性值
     * 返回 android.R.attr.background 对应的属性值清单文件中的 id
     * <b>注意: 必须是以?,即 \?attr/f_bg 这种格式设置，用 : 的无法返回</b>
     */
    public static int getBackgroundThemeAttr(AttributeSet attrs) {
        return resolveThemeAttr(attrs, android.R.attr.background);
    }

    /**
     * Like the background getter, this only returns an id when src is set with a ? reference, and
     * -1 otherwise.
     */
    public static int getSrcThemeAttr(AttributeSet attrs) {
        return resolveThemeAttr(attrs, android.R.attr.src);
    }

    public static int getTextColorThemeAttr(AttributeSet attrs) {
        return resolveThemeAttr(attrs, android.R.attr.textColor);
    }

}
