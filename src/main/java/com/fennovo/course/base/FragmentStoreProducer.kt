/*
 * Yields the fragment's own ViewModelStore, so the view models live and die with that fragment.
 */
package com.fennovo.course.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStores

class FragmentStoreProducer(val myClass: SkBaseFragment) : ()->ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ViewModelStores.of(myClass)
    }
}
