/*
 * Wraps each row of the theme search list in a type code plus untyped data, and adapts server
 * theme records into the ThemeInfo view that the rows read.
 */
package com.fennovo.jizhang.module.sns.theme

import com.fennovo.jizhang.net.resp.CommunityTopicTheme

/**
 * What data holds depends on type: theme rows hold a ThemeInfo, and the no-selected rows built by
 * the search hold the keyword String.
 */
class ThemeItem(val type: Int = ThemeItem.typeTheme, val data: Any? = null) {
	interface ThemeInfo {
		val id: Long
		val keyword: String?
		val name: String
	}

	companion object ThemeItemFactory {
		private val TYPE_THEME = 0
		private val TYPE_NO_SELECTED = 2
		private val TYPE_CREATE = 1

		val typeTheme: Int
			get() = TYPE_THEME

		val typeNoSelected: Int
			get() = TYPE_NO_SELECTED

		val typeCreate: Int
			get() = TYPE_CREATE

		fun toThemeItems(list: List<CommunityTopicTheme>, keyword: String? = null): List<ThemeItem> {
			return list.map { community ->
				ThemeItem(typeTheme, CommunityThemeInfo(community, keyword))
			}
		}

		/**
		 * The keyword is stored with each theme so its row can highlight the match; name reads the
		 * record's theme field.
		 */
		class CommunityThemeInfo(private val theme: CommunityTopicTheme, override val keyword: String?) : ThemeInfo {
			override val id: Long
				get() = theme.id
			override val name: String
				get() = theme.theme

		}

	}
}
