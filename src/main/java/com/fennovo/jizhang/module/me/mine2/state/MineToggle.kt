/*
 * Immutable holder for one on/off flag, off by default.
 */
package com.fennovo.jizhang.module.me.mine2.state

class MineToggle (
    val enabled: Boolean = false,
)
