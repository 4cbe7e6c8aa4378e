/*
 * Immutable boolean carrier, false by default. @JvmOverloads adds a no-argument Java constructor.
 */
package com.fennovo.jizhang.event

class FlagHolder @JvmOverloads constructor(val value: Boolean = false)
