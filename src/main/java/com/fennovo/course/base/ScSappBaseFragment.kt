/*
 * Adds no behavior over SappBaseFragment; onDestroyView only delegates to the parent.
 */
package com.fennovo.course.base

import com.fennovo.sapp.common.SappBaseFragment

/** base fragment */
abstract class ScSappBaseFragment : SappBaseFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
