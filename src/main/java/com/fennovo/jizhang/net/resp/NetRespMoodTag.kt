/*
 * Holds an image string and a text, both empty by default.
 */
package com.fennovo.jizhang.net.resp

class NetRespMoodTag(
    var image: String? = "",    //image图标
    var text: String? = "",

    ) {
}
