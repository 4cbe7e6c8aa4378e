package com.fennovo.assets.manager.app.data.source

import com.fennovo.assets.manager.app.factory.CacheFactory
import com.fennovo.assets.manager.app.repository.CategoryRepositoryHolder

class CategoryRepository {
    // Runs before the repository below is obtained; the created factory is not kept.
    init {
        CacheFactory.create()
    }

    val repository = CategoryRepositoryHolder.getInstanceLazy().getRepository()

    companion object HolderCompanion {
        // Built on first access only; the default lazy mode is synchronized, so concurrent callers
        // get one instance.
        val instance by lazy { CategoryRepository() }
    }
}
