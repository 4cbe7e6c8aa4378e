/*
 * Holds an enabled flag, default true, and an optional evaluate bean, both read-only through
 * getters.
 */
package com.fennovo.course.module.content

import com.fennovo.course.data.bean.SkEvaluateBean

class EvaluateState(private var enabled: Boolean = true, private var evaluate: SkEvaluateBean? = null) {
    fun isEnabled(): Boolean {
        return enabled
    }

    fun getEvaluate() : SkEvaluateBean? {
        return evaluate
    }
}
