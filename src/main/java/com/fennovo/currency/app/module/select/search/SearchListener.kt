package com.fennovo.currency.app.module.select.search

import com.fennovo.currency.app.module.select.SelectListener

/**
 * Follows the currency search: opened, closed, emptied, and a result picked.
 */
interface SearchListener : SelectListener {
    fun onSearchOpened()

    fun onSearchClosed()

    fun onSearchEmpty()
}
