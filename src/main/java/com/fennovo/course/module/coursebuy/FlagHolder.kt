/*
 * Wraps one boolean, false by default, that cannot change after construction.
 */
package com.fennovo.course.module.coursebuy

class FlagHolder(private val flag: Boolean = false) {
    fun getFlag(): Boolean {
        return flag
    }
}
