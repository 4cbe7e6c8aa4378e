/*
 * Backs the custom category screen: it tracks the chosen icon name, builds the selectable list of
 * group names and icons, and saves a new category or edits the one passed in. categoryType and
 * category must be set before loadItems, which takes the title and initial icon from them.
 * selectItem moves the check mark within items, and canSave compares against the initial state.
 * saveNewCategory and updateCategory persist through addCategoryChecked and editCategory from
 * LedgerCategoryViewModel, then report through resultMessage or editResult and EventBus posts.
 */
package com.fennovo.jizhang.ledger.categorysetting

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.toast.ToastHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.db.CategoryDefaults
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.CategoryIcon
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryEntity
import com.fennovo.jizhang.ledger.event.BookCategoryHolder
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.module.categorysetting.CategoryItem
import com.fennovo.jizhang.module.categorysetting.CategoryRefreshEvent
import org.greenrobot.eventbus.EventBus

class LedgerCustomCategoryEditViewModel(application: Application) : LedgerCategoryViewModel(application) {

    val title = ObservableField<String>()
    val iconResId = MutableLiveData<Int>()
    val resultMessage = MutableLiveData<String>()
    val editResult = MutableLiveData<String>()
    val items = ObservableArrayList<CategoryItem>()

    /**
     * Icon the category had when editing began; canSave compares against it to detect an icon
     * change.
     */
    private var initialIconName: String = "cc_entertainmente_game"
    private var selectedIconName: String = "cc_entertainmente_game"
    var categoryType: String = "expenses"
    var category: Category? = null

    /**
     * Posts the first resource id returned for the selected icon name to iconResId.
     */
    private fun refreshIconRes() {
        val icons = CategoryIconMapper.instance.getCcIcons(selectedIconName)
        iconResId.postValue(icons[0])
    }

    fun saveNewCategory(name: String): Boolean {
        // Returns true right away, and the real outcome arrives later as "success" or "failed" on
        // resultMessage. Success is posted even when detail is null, but then no
        // BookCategoryHolder event is sent.
        addCategoryChecked(name, selectedIconName, LedgerCategoryEntity.getCustomType(categoryType), categoryType, { detail: LedgerBookCategoryDetail? ->
            detail?.let {
                val cateDetail = it.transToOld()
                EventBus.getDefault().post(BookCategoryHolder(cateDetail, categoryType))
            }
            resultMessage.postValue("success")
        }, { message: String? ->
            showMessage(message)
            resultMessage.postValue("failed")
        })
        return true
    }

    fun isEditing(): Boolean = category != null

    /**
     * When editing, saving is allowed unless both name and icon are unchanged, so the same name
     * with a new icon passes. When creating, any non-empty name passes.
     */
    fun canSave(categoryName: String): Boolean = if (isEditing()) {
        !(categoryName == category?.category_name() && initialIconName == selectedIconName)
    } else {
        categoryName.length > 0
    }

    fun loadItems() {
        title.set(getFormattedString(if (isEditing()) R.string.sk_title_edit_category else R.string.sk_title_add_category, if (categoryType.equals("expenses")) "支出" else "收入"))
        initialIconName = category?.icon_name() ?: "cc_entertainmente_game"
        // Set before the list is built so the matching icon is added already checked.
        selectedIconName = initialIconName
        refreshIconRes()

        items.clear()
        val categoryNames = CategoryDefaults.getCategoryNames()
        var icons: List<CategoryIcon>? = null
        for (name in categoryNames) {
            items.add(CategoryItem.ofName(name))
            icons = CategoryDefaults.getIconsForCategory(name)
            for (icon in icons) {
                items.add(CategoryItem.ofIcon(icon, selectedIconName == icon.name))
            }
        }
    }

    /**
     * Returns the index of the previously checked icon so the caller can refresh that row. It
     * returns -1 for a name row, a tap on the current icon, or when no checked icon is found, and
     * in that last case the selection doesn't change.
     */
    fun selectItem(item: CategoryItem): Int {
        if (item.getValue() is CategoryIcon) {
            val icon = item.getValue() as CategoryIcon
            if (icon.name == selectedIconName) {
                return -1
            } else {
                val iterator = items.iterator()
                var index = 0
                var target = -1
                while (iterator.hasNext()) {
                    val it = iterator.next()
                    val selected = if (it.getValue() is CategoryIcon) {
                        (it.getValue() as CategoryIcon).name == selectedIconName
                    } else {
                        false
                    }
                    if (selected) {
                        target = index
                        break
                    }
                    index++
                }
                if (target >= 0) {
                    items[target].setChecked(false)
                    item.setChecked(true)
                    selectedIconName = icon.name
                }
                refreshIconRes()
                return target
            }
        }
        return -1
    }

    fun updateCategory(categoryName: String): Boolean {
        if (category == null) return false
        // A missing or non-numeric ext_cid gives null, which is still passed on to editCategory.
        val cid = category!!.ext_cid()?.toLongOrNull()
        editCategory(cid, categoryName, selectedIconName, LedgerCategoryEntity.getCustomType(categoryType), categoryType, { item: BookCategoryDetail? ->
            EventBus.getDefault().post(CategoryRefreshEvent(item))
            EventBus.getDefault().post(ToggleOption())
            editResult.postValue("success")
            EventTracker.logEventValue("multiAccountBook_category_edit", "\u7f16\u8f91\u6210\u529f")
        }, { message: String? ->
            showMessage(message)
            editResult.postValue("failed")
        })
        return true
    }

    /**
     * Null or empty messages are skipped, so no empty toast appears.
     */
    override fun showMessage(msg: String?) {
        if (msg != null && msg.isNotEmpty()) {
            ToastHelper.show(msg)
        }
    }
}
