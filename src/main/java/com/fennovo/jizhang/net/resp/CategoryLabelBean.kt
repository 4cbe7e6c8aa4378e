/*
 * Groups one label with a list of labels under a cid string.
 */
package com.fennovo.jizhang.net.resp

class CategoryLabelBean(
    var label: LabelBean? = null,
    var cls: List<LabelBean>? = null,
    var cid: String? = ""
)
