/*
 * Function object that accepts a string and does nothing with it.
 */
package com.fennovo.jizhang.module.sns.detail

object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
