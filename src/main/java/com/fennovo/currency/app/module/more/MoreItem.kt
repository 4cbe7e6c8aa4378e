/*
 * Holds one row of the More screen: its kind, its title, and a version name that only VERSION rows
 * fill in.
 */
package com.fennovo.currency.app.module.more

class MoreItem(val moreType: MoreType, val title: String, val versionName: String) {

    enum class MoreType{
        FEEDBACK,
        RECOMMEND,
        SCORE,
        VERSION
    }

    fun isVersion(): Boolean{
        return moreType == MoreType.VERSION
    }

}
