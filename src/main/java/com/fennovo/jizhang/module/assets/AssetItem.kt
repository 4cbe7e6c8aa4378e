/*
 * Wraps each row of the asset list with a type code and an id, and offers factory methods for
 * title, asset and empty-state rows, each in a plain or highlighted form.
 */
package com.fennovo.jizhang.module.assets

import com.fennovo.jizhang.db.bean.Assets

/**
 * List entry; type 1 is a title, 2 an asset, 3 an empty-state message.
 */
class AssetItem(val type :Int, val data: Any, val id: Long) {

    class AssetItemMessage(val msg: String, val highlight: Boolean)

    companion object AssetItemFactory {

        fun createEmpty(emptyMsg: String): AssetItem {
            // Title and message ids come from the text's hash code, so rows with equal text get
            // equal ids. Asset rows use the asset's aid instead.
            return AssetItem(3, AssetItemMessage(emptyMsg, false), emptyMsg.hashCode().toLong())
        }

        fun createTitle(title: String): AssetItem {
            return AssetItem(1, AssetItemMessage(title, false), title.hashCode().toLong())
        }

        fun createAssets(assets: Assets): AssetItem {
            return AssetItem(2, assets, assets.aid.toLong())
        }

        fun createHighlightedEmpty(emptyMsg: String) : AssetItem {
            return AssetItem(3, AssetItemMessage(emptyMsg, true),emptyMsg.hashCode().toLong())
        }

        fun createHighlightedTitle(title: String) : AssetItem{
            return AssetItem(1,AssetItemMessage(title,true),title.hashCode().toLong())
        }
    }

}
