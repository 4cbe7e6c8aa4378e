/*
 * Holds the income and expense choice rows and stores the chosen default per user and ledger book.
 * refresh rebuilds the list from storage; selectItem flips the selection in place and writes it
 * back.
 */
package com.fennovo.jizhang.ledger.setting

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.module.user.UserManager

class LedgerSubSelectSettingViewModel(application: Application): BaseViewModel(application) {
    val items = ObservableArrayList<LedgerSubSelectItem>()
    var type: Int = 1

    /**
     * Clearing first keeps repeated refreshes from duplicating rows, and a stored value that
     * matches neither key leaves no option selected.
     */
    private fun loadItems() {
        items.clear()
        val addType = LedgerSharePreference.instance.getAddType(UserManager.userId(), LedgerBookManager.getBookId())
        items.add(LedgerSubSelectItem.createNormal( "支出", "expenses", "expenses" == addType))
        items.add(LedgerSubSelectItem.createNormal( "收入", "income", "income" == addType))
        items.add(LedgerSubSelectItem.createTitle("可设置记账时默认选中收入或支出"))
    }

    fun refresh() {
        if (type != 1) {
            loadItems()
        } else {
            loadItems()
        }
    }

    /**
     * Clears the old flag, marks the new one and stores its key string, returning the old row's
     * index, or -1 when none was selected; the new item is not looked up in the list.
     */
    fun selectItem(newSelectItem: LedgerSubSelectItem.Normal): Int {
        //找到之前选中的第一个普通项（类型 1）
        var preSelectedIndex = -1
        for (index in 0 until items.size) {
            val item = items[index]
            if (1 == item.type &&
                    (item.value as LedgerSubSelectItem.Normal).isSelected)  {
                preSelectedIndex = index
                break
            }
        }
        if (preSelectedIndex >= 0) {
            (items[preSelectedIndex].value as LedgerSubSelectItem.Normal).isSelected = false
        }
        newSelectItem.isSelected = true
        LedgerSharePreference.instance.setAddType(UserManager.userId(), LedgerBookManager.getBookId(), newSelectItem.type)
        return preSelectedIndex
    }
}
