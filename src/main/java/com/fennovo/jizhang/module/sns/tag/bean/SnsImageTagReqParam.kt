/*
 * Request fields for one image tag; location defaults to "0-0".
 */
package com.fennovo.jizhang.module.sns.tag.bean

class SnsImageTagReqParam(
    var tag_id: Int = 0,
    var tag_type: Int =0,
    var location: String = "0-0",
    var tag_name: String = ""
) {
}
