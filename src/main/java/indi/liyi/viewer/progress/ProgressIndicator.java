// Written from its callers for the vendored ImageViewer (indi.liyi.viewer, not on the registry): the loading view a page of the viewer shows while its image downloads.
package indi.liyi.viewer.progress;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * @param <T> the part of the loading view that shows the progress
 */
public abstract class ProgressIndicator<T> {

    public abstract View onCreateView(Context context);

    /** Finds the part that shows the progress in a view made by onCreateView. */
    public abstract T bindView(View view);

    /** progress runs from 0 to 100. */
    public abstract void onProgress(float progress, T progressView);

    /** Makes the loading view and adds it, hidden and centred, to the page. */
    public View createView(ViewGroup parent) {
        View view = onCreateView(parent.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        view.setVisibility(View.GONE);
        parent.addView(view, lp);
        return view;
    }

    public void showProgress(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hideProgress(View view) {
        view.setVisibility(View.GONE);
    }
}
