/*
 * Holds one AssetCategoryRepository, made by newInstance when the single holder is first reached
 * through instanceLazy or getInstanceLazy. Later calls return the same holder and repository.
 */
package com.fennovo.assets.manager.app.repository

import com.fennovo.assets.manager.app.category.AssetCategoryRepository

/**
 * Keeps the one category repository the asset screens share, created on first use.
 */
class CategoryRepositoryHolder private constructor() {

    val repository: AssetCategoryRepository = AssetCategoryRepository.newInstance()
        @JvmName("repository") get

    fun getRepository(): AssetCategoryRepository = repository

    companion object {
        /**
         * by lazy locks by default, so racing first calls still make one holder.
         */
        private val holder by lazy { CategoryRepositoryHolder() }

        val instanceLazy: CategoryRepositoryHolder
            @JvmName("instanceLazy") get() = holder

        @JvmStatic
        fun getInstanceLazy(): CategoryRepositoryHolder = holder
    }
}
