/*
 * Immutable carrier for one non-null type string.
 */
package com.fennovo.jizhang.event

class TypeHolder(val type: String)
