/*
 * An empty class whose constructor accepts one optional flag, false by default.
 */
package com.fennovo.jizhang.module.vipnew

class VipPlaceholder(
    flag: Boolean = false
)
