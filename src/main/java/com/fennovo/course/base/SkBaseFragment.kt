/*
 * Open subclass of BaseFragment whose onDestroyView only calls the parent.
 */
package com.fennovo.course.base

import com.fennovo.common.base.BaseFragment

/** base fragment */
open class SkBaseFragment : BaseFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
