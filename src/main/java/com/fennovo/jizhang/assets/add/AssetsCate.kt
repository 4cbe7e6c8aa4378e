/*
 * Holds one asset category entry; hasDesc is true only for a non-empty desc.
 */
package com.fennovo.jizhang.assets.add

class AssetsCate(
    val name: String,//类型名称
    val desc: String, //描述
    val count: Int,//图标id
    val id: Int,
    val parentId: Int = 0
) {

    fun hasDesc(): Boolean {
        return desc.length > 0
    }
}
