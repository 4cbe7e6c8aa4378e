/*
 * Yields the host activity's ViewModelStore for a fragment, which must be attached or the !!
 * throws.
 */
package com.fennovo.course.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStores

class ActivityStoreProducer(val myClass: SkBaseFragment) : ()->ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ViewModelStores.of(myClass.activity!!)
    }
}
