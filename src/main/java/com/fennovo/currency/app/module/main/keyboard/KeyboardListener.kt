package com.fennovo.currency.app.module.main.keyboard

/**
 * Gets the whole typed amount after each accepted key.
 */
interface KeyboardListener {
    fun onKeyPressed(content: String)
}
