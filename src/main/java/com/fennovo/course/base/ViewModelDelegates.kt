package com.fennovo.course.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * Lazy view models for the course fragments; the store and the factory are read on first access.
 */
object ViewModelDelegates {
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: (() -> ViewModelProvider.Factory)? = null
    ): Lazy<VM> {
        val factory = factoryProducer ?: {
            ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.requireActivity().application)
        }
        return ViewModelLazy2(viewModelClass, storeProducer, factory)
    }
}

/**
 * View model kept in this fragment's own store.
 */
inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelDelegates.createViewModelLazy(this, VM::class, { viewModelStore }, factoryProducer)

/**
 * View model shared with the host activity and its other fragments.
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelDelegates.createViewModelLazy(this, VM::class, { requireActivity().viewModelStore }, factoryProducer)
