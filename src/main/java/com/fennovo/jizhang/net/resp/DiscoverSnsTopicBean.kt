/*
 * Describes a topic entry with a sort key, image size and URI, a theme, a heat value and an id.
 */
package com.fennovo.jizhang.net.resp

class DiscoverSnsTopicBean(
    var sort: String? = "0",
    var img_width: Int? = 0,
    var img_height: Int? = 0,
    var img_uri: String? = "",
    var theme: String? = "",   //主题
    var hot: String? = "",     //热度
    var id: String? = ""
)
