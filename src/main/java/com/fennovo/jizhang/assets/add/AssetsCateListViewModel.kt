/*
 * Fills an observable category list from AssetTypeHelper. A null parentId loads all top-level
 * types with their subtype descriptions, and otherwise it loads that parent's subtypes with bank
 * names and an empty desc.
 */
package com.fennovo.jizhang.assets.add

import android.app.Application

import androidx.databinding.ObservableArrayList

import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.assets.AssetTypeHelper

class AssetsCateListViewModel(application: Application) : BaseViewModel(application) {

    val cates = ObservableArrayList<AssetsCate>()

    /**
     * 类型大类
     */
    var parentId: Int? = null

    fun loadCates() {
        // Clearing first makes each call replace the list instead of appending to it.
        cates.clear()
        // Copying to a local lets the null check smart-cast the mutable property.
        val parent = parentId
        if (parent == null) {
            AssetTypeHelper.INSTANCE.getAllTypeIds().forEach {
                cates.add(AssetsCate(AssetTypeHelper.INSTANCE.typeName(0, it), AssetTypeHelper.INSTANCE.describeSubtypes(0, it), AssetTypeHelper.INSTANCE.iconForType(it), it))
            }
        } else {
            // A null subtype list leaves cates empty.
            AssetTypeHelper.INSTANCE.subtypeIdsOf(parent)?.forEach {
                cates.add(AssetsCate(AssetTypeHelper.INSTANCE.bankName(it), "", AssetTypeHelper.INSTANCE.iconForType(it), it, parentId ?: 0))
            }
        }
    }
}
