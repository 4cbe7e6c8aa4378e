// Written from its callers for the vendored ImageViewer (indi.liyi.viewer, not on the registry): the view that shows which page of the viewer is current.
package indi.liyi.viewer.indicator;

import android.content.Context;
import android.view.View;

public abstract class IndexIndicator {

    /** Makes the view; the viewer adds it above its pages with the view's own layout params. */
    public abstract View createView(Context context);

    /** The viewer opened at position of total pages. */
    public abstract void onShow(int position, int total);

    /** The user paged to position. */
    public abstract void onItemChanged(int position, int total);
}
