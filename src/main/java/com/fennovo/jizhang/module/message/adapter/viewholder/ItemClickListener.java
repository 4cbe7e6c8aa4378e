/*
 * Callback receiving the position of a clicked list item.
 */
package com.fennovo.jizhang.module.message.adapter.viewholder;

public interface ItemClickListener {
    void onItemClick(int position);
}
