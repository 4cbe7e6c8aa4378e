/*
 * Lazily resolves a view model from whatever store and factory the two producers supply, such as
 * an activity's store or a fragment's own store.
 */
package com.fennovo.course.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import kotlin.reflect.KClass

/**
    *与 ViewModelLazy 相同的懒加载，ViewModelStore 由 storeProducer 提供
     * */
class ViewModelLazy2<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            // The first read calls both producers and caches the result, and later reads skip
            // them. If a producer throws, for example activity!! on a detached fragment, nothing
            // is cached and the next read tries again.
            val viewModel = cached
            return if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelProvider(store, factory).get(viewModelClass.java).also {
                    cached = it
                }
            } else {
                viewModel
            }
        }

    override fun isInitialized(): Boolean = cached != null
}
