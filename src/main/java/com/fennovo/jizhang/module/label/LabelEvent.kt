/*
 * SkLabelSettingFragment reloads its category list whenever this event arrives on EventBus.
 */
package com.fennovo.jizhang.module.label

class LabelEvent(
    val type: Int = -1,
    extType: Int = 0,
    val label: String = "",
)
