/*
 * Immutable holder of a theme id with fixed and dark flags, exposed through getters.
 */
package com.fennovo.jizhang.module.skin

class SkinThemeState(
    private val themeId: Int = -1,
    private val isFixed: Boolean = false,
    private val isDark: Boolean = false
) {
    fun getThemeId() = themeId
    fun isDark() = isDark
    fun isFixed() = isFixed
}
