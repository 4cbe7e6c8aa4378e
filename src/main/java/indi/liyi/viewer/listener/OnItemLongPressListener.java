// Written from its callers for the vendored ImageViewer (indi.liyi.viewer, not on the registry): hears a long press on a page of the viewer.
package indi.liyi.viewer.listener;

import com.github.piasy.biv.view.BigImageView;

public interface OnItemLongPressListener {
    /** @return true when the press was handled */
    boolean onItemLongPress(int position, BigImageView view, String imageUrl);
}
