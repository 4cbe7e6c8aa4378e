/*
 * Resolves a view model store from whatever the owner producer returns. A returned value that is
 * not a ViewModelStoreOwner, including null, makes the cast throw.
 */
package com.fennovo.jizhang.ledger.chart

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

//by viewModels初始化时使用
class ViewModelStoreLambda(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer()
        return (owner as ViewModelStoreOwner).viewModelStore
    }
}
