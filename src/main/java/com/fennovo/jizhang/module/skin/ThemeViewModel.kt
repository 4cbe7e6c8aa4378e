/*
 * Builds the list of selectable themes as ThemeBean entries in an observable list and marks the
 * entry whose id equals selectedId as selected. resetThemes clears the list, adds the default
 * entry with id 0, and then calls loadThemes to append the other 31. loadThemes never clears the
 * list, so only resetThemes gives a fresh list. All colors are resolved from resources through the
 * application context. selectTheme moves the selection to a chosen bean and returns the index of
 * the entry that was selected before, so the caller can refresh that row.
 */
package com.fennovo.jizhang.module.skin

import android.app.Application
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import com.fennovo.jizhang.R
import com.fennovo.common.arch.BaseViewModel

open class ThemeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Bound views are notified when entries are added or cleared, but not when the isSelected flag
     * changes on an entry.
     */
    val items = ObservableArrayList<ThemeBean>()
    /**
     * Id 0 matches the default entry. A value of -1 is turned back into 0 by resetThemes.
     */
    var selectedId = 0

    open fun resetThemes() {
        // Example: if selectedId is -1, it becomes 0, and the default entry below is built with
        // its selected flag set to true.
        if (selectedId == -1) {
            selectedId = 0
        }
        items.clear()
        // The default entry uses image id -1, the primary color in both color slots, and a fixed
        // dark color. It is the only entry built outside loadThemes.
        items.add(ThemeBean(0, "默认", -1, colorOf(com.fennovo.invoice.helper.R.color.colorPrimary), colorOf(com.fennovo.invoice.helper.R.color.colorPrimary), Color.parseColor("#272636"), false, selectedId == 0))
        loadThemes()
    }

    /**
     * The order of these adds is the display order, and ids are not in ascending order. The ids 0
     * to 31 each appear once across resetThemes and loadThemes, so after one reset at most one
     * entry is flagged as selected.
     */
    fun loadThemes() {
        items.add(ThemeBean(5, "火焰橙", 2131233497, colorOf(2131100074), colorOf(2131100072), Color.WHITE, true, selectedId == 5))
        items.add(ThemeBean(3, "琉璃绿", 2131233488, colorOf(2131099870), colorOf(2131099868), Color.WHITE, true, selectedId == 3))
        items.add(ThemeBean(4, "青莲紫", 2131233500, colorOf(2131100105), colorOf(2131100103), Color.WHITE, true, selectedId == 4))
        items.add(ThemeBean(6, "樱绯红", 2131233484, colorOf(2131099785), colorOf(2131099783), Color.WHITE, true, selectedId == 6))
        items.add(ThemeBean(1, "晴空蓝", 2131233477, colorOf(2131099716), colorOf(2131099714), Color.WHITE, true, selectedId == 1))
        items.add(ThemeBean(9, "林间月", 2131233492, colorOf(2131099946), colorOf(2131099945), Color.WHITE, false, selectedId == 9))
        items.add(ThemeBean(8, "黄昏沙丘", 2131233493, colorOf(2131099951), colorOf(2131099950), Color.WHITE, false, selectedId == 8))
        items.add(ThemeBean(10, "雪与松", 2131233494, colorOf(2131099956), colorOf(2131099955), Color.WHITE, false, selectedId == 10))
        items.add(ThemeBean(7, "迷雾仙境", 2131233491, colorOf(2131099941), colorOf(2131099944), colorOf(R.color.sk_text_black), false, selectedId == 7))
        items.add(ThemeBean(12, "慵懒小猫", 2131233478, colorOf(2131099740), colorOf(2131099739), Color.WHITE, false, selectedId == 12))
        items.add(ThemeBean(11, "元气汪汪", 2131233485, colorOf(2131099836), colorOf(2131099838), Color.WHITE, false, selectedId == 11))
        items.add(ThemeBean(2, "粉粉蛋黄", 2131233499, colorOf(2131100089), colorOf(2131100092), colorOf(R.color.sk_text_black), false, selectedId == 2))
        items.add(ThemeBean(19, "幻彩悦动", 2131233482, colorOf(2131099776), colorOf(2131099778), Color.WHITE, true, selectedId == 19))
        items.add(ThemeBean(24, "圣诞雪人", 2131233479, colorOf(2131099649), colorOf(2131099652), Color.WHITE, false, selectedId == 24))
        items.add(ThemeBean(25, "福运连连", 2131233480, colorOf(2131099745), colorOf(2131099748), Color.WHITE, true, selectedId == 25))
        items.add(ThemeBean(26, "北京", 2131233481, colorOf(2131099745), colorOf(2131099750), Color.WHITE, true, selectedId == 26))
        items.add(ThemeBean(29, "纽约", 2131233495, colorOf(2131100004), colorOf(2131100007), Color.WHITE, true, selectedId == 29))
        items.add(ThemeBean(30, "巴黎", 2131233498, colorOf(2131100077), colorOf(2131100080), Color.WHITE, true, selectedId == 30))
        items.add(ThemeBean(31, "悉尼", 2131233505, colorOf(2131100311), colorOf(2131100314), Color.WHITE, true, selectedId == 31))
        items.add(ThemeBean(27, "太空漫步", 2131233501, colorOf(2131100299), colorOf(2131100302), Color.WHITE, true, selectedId == 27))
        items.add(ThemeBean(28, "星际旅行", 2131233490, colorOf(2131099887), colorOf(2131099890), Color.WHITE, true, selectedId == 28))
        items.add(ThemeBean(18, "遥远星球", 2131233502, colorOf(2131100288), colorOf(2131100290), Color.WHITE, true, selectedId == 18))
        items.add(ThemeBean(15, "屋顶夜话", 2131233486, colorOf(2131099852), colorOf(2131099855), Color.WHITE, true, selectedId == 15))
        items.add(ThemeBean(13, "丛林冒险", 2131233487, colorOf(2131099858), colorOf(2131099861), Color.WHITE, true, selectedId == 13))
        items.add(ThemeBean(14, "浩瀚星空", 2131233503, colorOf(2131100291), colorOf(2131100294), Color.WHITE, true, selectedId == 14))
        items.add(ThemeBean(17, "小镇夜色", 2131233506, colorOf(2131100332), colorOf(2131100334), Color.WHITE, true, selectedId == 17))
        items.add(ThemeBean(16, "甜蜜告白", 2131233483, colorOf(2131099779), colorOf(2131099782), Color.WHITE, true, selectedId == 16))
        items.add(ThemeBean(21, "清凉一夏", 2131233504, colorOf(2131100295), colorOf(2131100298), Color.WHITE, true, selectedId == 21))
        items.add(ThemeBean(20, "慵懒假日", 2131233489, colorOf(2131099878), colorOf(2131099880), Color.WHITE, true, selectedId == 20))
        items.add(ThemeBean(22, "宇宙探险", 2131233507, colorOf(2131100415), colorOf(2131100417), Color.WHITE, true, selectedId == 22))
        items.add(ThemeBean(23, "海洋奇遇", 2131233496, colorOf(2131100069), colorOf(2131100071), Color.WHITE, true, selectedId == 23))
    }

    private fun colorOf(colorRes: Int): Int {
        return ContextCompat.getColor(getApplication<Application>(), colorRes)
    }

    /**
     * Example: selectedId is 5 and that entry sits at index 1. Picking the bean with id 3 clears
     * the flag at index 1, flags the bean, sets selectedId to 3 and returns 1. The new bean's own
     * index is not returned.
     */
    fun selectTheme(bean: ThemeBean?): Int? {
        // 对外调用传入 null 直接不处理
        if (bean == null || selectedId == bean.id) {
            return null
        }
        // If no entry has the current selectedId, for example -1 before any reset, the loop leaves
        // the index at -1 and the selection stays unchanged.
        var selectedIndex = -1
        for (i in 0 until items.size) {
            if (items[i].id == selectedId) {
                selectedIndex = i
                break
            }
        }
        if (selectedIndex < 0) {
            return null
        }
        // The flags are changed on the objects themselves, not through the list. That is why the
        // old index is returned to the caller.
        items[selectedIndex].isSelected = false
        bean.isSelected = true
        selectedId = bean.id
        return selectedIndex
    }
}
