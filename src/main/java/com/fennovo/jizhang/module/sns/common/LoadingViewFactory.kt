/*
 * Supplies the image viewer's loading indicator: it inflates the loading layout, finds its
 * circular progress bar and forwards each progress value to it.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.util.Log
import android.view.View
import com.fennovo.jizhang.R
import com.fennovo.jizhang.widget.CircularProgressBar
import indi.liyi.viewer.progress.ProgressIndicator

class LoadingViewFactory : ProgressIndicator<CircularProgressBar>() {
    override fun bindView(view: View?): CircularProgressBar? {
        // Returns null if the view is null or the layout has no view with that id.
        return view?.findViewById(R.id.circular)
    }

    override fun onCreateView(context: Context?): View {
        return View.inflate(context, R.layout.view_page_sns_img_loading, null)
    }

    override fun onProgress(progress: Float, progressBar: CircularProgressBar) {
        progressBar.setProgress(progress)
        // Logs every progress update at error level under the "devuser" tag.
        Log.e("devuser", "sns loading handleProgress progress=" + progress)
    }
}
