package com.fennovo.jizhang.family.theme

/**
 * EventBus event: the family bill's theme was changed to theme [id]; open family screens restyle.
 */
class ThemeHolder(val id: Int)
