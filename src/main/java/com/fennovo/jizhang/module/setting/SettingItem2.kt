/*
 * Tagged settings row: type tells how to read data, as a SwitchContent for TYPE_SWITCH or a plain
 * String for TYPE_TEXT. The two factory methods keep each tag paired with the matching payload.
 */
package com.fennovo.jizhang.module.setting

class SettingItem2(
    val type: Int,
    val data: Any
) {

    companion object {
        const val TYPE_SWITCH = 1
        const val TYPE_TEXT = 2

        fun createSwitch(text: String, type: String, checked: Boolean): SettingItem2 {
            return SettingItem2(TYPE_SWITCH, SwitchContent(text, type, checked))
        }

        fun createText(content: String): SettingItem2 {
            return SettingItem2(TYPE_TEXT, content)
        }
    }

    class SwitchContent(
        val text: String,
        val type: String,
        var checked: Boolean
    )
}
