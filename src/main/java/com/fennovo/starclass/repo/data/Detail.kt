/*
 * Mutable holder for a key, a value and a nested list of typed value items.
 */
package com.fennovo.starclass.repo.data

class Detail {
    var key: String? = null
    var `val`: String? = null
    var items: List<ItemsBean>? = null


    class ItemsBean {
        var type: String? = null
        var `val`: String? = null

    }

}
