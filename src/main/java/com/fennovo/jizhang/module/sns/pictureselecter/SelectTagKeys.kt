/*
 * Exposes one fixed string key through the companion's getKey function.
 */
package com.fennovo.jizhang.module.sns.pictureselecter

class SelectTagKeys {
    companion object {
        private val TAG_KEY = "selectTagList"
        fun getKey():String{
            return TAG_KEY
        }
    }
}
