/*
 * Yields the fragment's own ViewModelStore, so its view models are scoped to that fragment alone.
 */
package com.fennovo.course.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStores

class ScSappFragmentStoreProducer(val myClass: ScSappBaseFragment) : ()->ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ViewModelStores.of(myClass)
    }
}
