/*
 * Pairs an id with a label; the accessors give 0 or empty instead of null.
 */
package com.fennovo.jizhang.net.resp

class LabelBean(
    var lid: Int? = 0, //id
    var label: String? = ""    //描述
) {

    fun label(): String = label ?: ""

    fun lid(): Int = lid ?: 0
}
