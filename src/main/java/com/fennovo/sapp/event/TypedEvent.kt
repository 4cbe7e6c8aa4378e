/*
 * Immutable event pairing an integer type code with an optional payload.
 */
package com.fennovo.sapp.event

class TypedEvent(val type: Int, val data: Any? = null)
