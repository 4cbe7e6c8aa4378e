// Written from its callers for the vendored ImageViewer (indi.liyi.viewer, not on the registry): hears a tap on a page of the viewer.
package indi.liyi.viewer.listener;

import android.view.View;

public interface OnItemClickListener {
    /** @return true when the tap was handled, so the viewer stays open */
    boolean onItemClick(int position, View view);
}
