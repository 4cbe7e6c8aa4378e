package com.fennovo.starclass.base

/**
 * A request succeeded but brought no data to show.
 */
class NoDataException(message: String? = null) : Exception(message)
