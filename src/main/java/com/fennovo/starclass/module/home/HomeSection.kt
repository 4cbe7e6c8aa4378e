/*
 * Mutable row model: type 1 or 2 selects the adapter's holder, and the default 0 gives an empty
 * row.
 */
package com.fennovo.starclass.module.home

import com.fennovo.starclass.module.free.FreeClassItem
import com.fennovo.starclass.module.master.MasterClassItem

class HomeSection {
    var type: Int = 0
    var title: String = ""
    var masterClasses: ArrayList<MasterClassItem>? = null
    var freeClasses: ArrayList<FreeClassItem>? = null
}
