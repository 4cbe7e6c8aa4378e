/*
 * A single shared long-click listener that returns true for every long click, marking it handled.
 */
package com.fennovo.jizhang.widget

import android.view.View

internal object ConsumeLongClick : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // 返回false不消耗事件
        // 返回true表示不再向父类传递
        return true
    }
}
