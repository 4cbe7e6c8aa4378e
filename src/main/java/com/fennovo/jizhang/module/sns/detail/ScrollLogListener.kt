package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.widget.behavior.AppBarLayoutBehavior

class ScrollLogListener : AppBarLayoutBehavior.ScrollListener {
    override fun onScrolled(dx: Int, dy: Int) {
        // Scrolling is not affected; dx and dy only go into a message string.
        j.a.a.d("devtag").a("behavior onScrolled dx=$dx dy=$dy")
    }
}
