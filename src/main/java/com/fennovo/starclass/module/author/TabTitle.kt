/*
 * Wraps one title string as an item for the author article list adapter.
 */
package com.fennovo.starclass.module.author

class TabTitle(val title: String)
