/*
 * Holds one free class entry's title, which is readable from outside and fixed after construction.
 */
package com.fennovo.starclass.module.free

/**
 * class FreeClassItem
 *
 */
class FreeClassItem(title: String, url: String) {
    var title: String = title
        private set
}
