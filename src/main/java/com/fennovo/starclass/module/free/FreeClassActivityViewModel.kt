/*
 * Keeps the free class list in an ObservableArrayList so data binding sees each addition.
 * loadItems appends seven fixed entries with empty URLs and never clears first, so a second call
 * would give fourteen; the fragment calls it only while the list is empty.
 */
package com.fennovo.starclass.module.free

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel

/**
 * class FreeClassActivityViewModel
 *
 */
class FreeClassActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The private setter keeps the list reference fixed for the binding, and callers change only
     * its contents.
     */
    var items: ObservableArrayList<FreeClassItem> = ObservableArrayList()
        private set

    fun loadItems() {
        items.add(FreeClassItem("30岁前想实现财务自由，首先要转变这...",
                                ""))
        items.add(FreeClassItem("人穷真的不是因为懒，而是因为...",
                                ""))
        items.add(FreeClassItem("想成为富人，避免做六件事...",
                                ""))
        items.add(FreeClassItem("选择恐惧症难道仅仅是因为穷",
                                ""))
        items.add(FreeClassItem("5个技巧棒你提升基金的年化收益率",
                                ""))
        items.add(FreeClassItem("30岁前想实现财务自由，首先要转变这...",
                                ""))
        items.add(FreeClassItem("人穷真的不是因为懒，而是因为...",
                                ""))
    }
}
