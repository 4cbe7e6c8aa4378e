/*
 * Immutable carrier for a single non-null label string.
 */
package com.fennovo.jizhang.event

class LabelHolder(val label: String)
