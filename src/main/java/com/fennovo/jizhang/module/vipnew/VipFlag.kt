/*
 * Holds a single read-only on/off value, off by default.
 */
package com.fennovo.jizhang.module.vipnew

class VipFlag(
    val enabled: Boolean = false
)
