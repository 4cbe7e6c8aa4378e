package com.fennovo.invoice.helper

/**
 * One event sent through a SingeLiveEvent: its type (see DetailEventType) and its payload.
 */
class SingeLiveMsg<T>(val type: Int, val data: T?)
