package com.fennovo.jizhang.utils

/**
 * Push registration state. The token is empty until the push service hands one over.
 */
object UmengUtil {
    var pushToken: String = ""
}
