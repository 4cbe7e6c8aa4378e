/*
 * Callback for a tapped row, given its view and adapter position.
 */
package com.fennovo.common.recycleview;

import android.view.View;

public interface OnItemClickListener {

    public void onItemClick(View view, int pos);
}
