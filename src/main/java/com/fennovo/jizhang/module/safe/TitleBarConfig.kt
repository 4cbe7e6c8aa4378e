/*
 * Immutable description of a title bar: three texts, a style code, a divider flag and a type drawn
 * from the companion constants, with TYPE_BACK_ICON as the default type. The companion factories
 * only preset type and style over the constructor defaults. TitleBarListener lets a holder receive
 * each new config.
 */
package com.fennovo.jizhang.module.safe

class TitleBarConfig(
        val title: String = "",
        val sub_title: String = "",
        val right_msg: String = "",
        val style: Int = 0,
        val showDivider: Boolean = false,
        val type: Int = TYPE_BACK_ICON) {

    interface TitleBarListener {
        fun onTitleBarChanged(config: TitleBarConfig)
    }

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_TITLE = 1
        const val TYPE_LEFT_ICON = 2
        const val TYPE_BACK_ICON = 3

        /**
         * Every text stays empty, so the only content is the TYPE_TITLE type.
         */
        fun createSimple(): TitleBarConfig {
            return TitleBarConfig(type = TYPE_TITLE)
        }

        fun createEmpty(): TitleBarConfig {
            return TitleBarConfig(type = TYPE_EMPTY)
        }

        fun create(title: String = "",
                   sub_title: String = "",
                   right_msg: String = "",
                   style: Int = 0,
                   showDivider: Boolean = false,
                   type: Int = TYPE_BACK_ICON): TitleBarConfig {
            return TitleBarConfig(title, sub_title, right_msg, style, showDivider, type)
        }

        /**
         * The default type here is TYPE_LEFT_ICON, unlike the constructor's TYPE_BACK_ICON.
         */
        fun createWithStyle(style: Int = 0, type: Int = TYPE_LEFT_ICON): TitleBarConfig {
            return TitleBarConfig(style = style, type = type)
        }

    }
}
