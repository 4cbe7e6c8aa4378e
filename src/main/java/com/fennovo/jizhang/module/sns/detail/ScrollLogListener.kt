/*
 * Logs every scroll delta from the app bar behavior at debug level under the devtag tag.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.widget.behavior.AppBarLayoutBehavior

class ScrollLogListener : AppBarLayoutBehavior.ScrollListener {
    override fun onScrolled(dx: Int, dy: Int) {
        timber.log.Timber.tag("devtag").d("behavior onScrolled dx=$dx dy=$dy")
    }
}
