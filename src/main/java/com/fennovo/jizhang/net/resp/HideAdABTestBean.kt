/*
 * Carries one nullable rule string, empty by default when omitted.
 */
package com.fennovo.jizhang.net.resp

class HideAdABTestBean(
    val hidden_rule: String? = ""
)
