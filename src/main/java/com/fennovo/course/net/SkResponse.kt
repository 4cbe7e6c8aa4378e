/*
 * Envelope for a course API reply; code 0 means success, and data is optional.
 */
package com.fennovo.course.net

class SkResponse<T>(
    var code: Int,
    var msg: String,
    var data: T? = null
) {
    val isSuccessful: Boolean get() = code == 0

    val isTokenError: Boolean get() = 400001 == code// token失效
}
