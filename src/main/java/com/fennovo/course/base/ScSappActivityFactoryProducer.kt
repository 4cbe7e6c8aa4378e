/*
 * Gives a new NewInstanceFactory on each call, to serve as the factory producer for lazy
 * view-model lookups.
 */
package com.fennovo.course.base

import androidx.lifecycle.ViewModelProvider

class ScSappActivityFactoryProducer : ()->ViewModelProvider.NewInstanceFactory {
    override fun invoke(): ViewModelProvider.NewInstanceFactory {
        return ViewModelProvider.NewInstanceFactory()
    }
}
