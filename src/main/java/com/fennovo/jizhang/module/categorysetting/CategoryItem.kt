/*
 * Holds one entry of the category settings list: a type code, a value that is either a name or a
 * CategoryIcon, and a checked flag that can be changed.
 */
package com.fennovo.jizhang.module.categorysetting

import com.fennovo.jizhang.db.bean.CategoryIcon

class CategoryItem(val type: Int, private val value: Any?, private var checked: Boolean = false) {

    companion object Factory {
        fun ofIcon(cate: CategoryIcon, checked: Boolean): CategoryItem {
            return CategoryItem(2, cate, checked)
        }

        fun ofName(name: String): CategoryItem {
            return CategoryItem(1, name)
        }
    }


    fun getValue(): Any? {
        return value
    }

    /**
     * A name and an icon with the same name text produce the same key, and any other value gives
     * 0.
     */
    fun hashKey(): Long {
        if (value is String) {
            return value.hashCode().toLong()
        } else if (value is CategoryIcon) {
            return value.name.hashCode().toLong()
        }
        return 0
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }
}
