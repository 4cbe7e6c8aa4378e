/*
 * Holds one nullable g_code string, which has no default and must be passed.
 */
package com.fennovo.jizhang.net.resp

class CwAbGroupBean(
    var g_code: String?
)
