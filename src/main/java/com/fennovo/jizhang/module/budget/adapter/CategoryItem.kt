/*
 * Pairs a book category with a selection flag for the category picker. The category is fixed once
 * built, and the flag can be changed with setSelected.
 */
package com.fennovo.jizhang.module.budget.adapter

import com.fennovo.jizhang.db.bean.BookCategoryDetail

/**
 * 预算类别条目
 */
class CategoryItem(category: BookCategoryDetail, selected: Boolean) {
    var category: BookCategoryDetail? = null
        private set
    private var selected = false

    init {
        this.category = category
        this.selected = selected
    }

    fun getIsSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
