/*
 * For each emitted pair, hides the avatar view and shows the other view; a null pair or null views
 * are skipped.
 */
package com.fennovo.jizhang.module.sns.detail

import android.view.View
import androidx.lifecycle.Observer

object ViewStateObserver : Observer<SnsPostDetailActivityViewModel.RetryViewPair?> {
    override fun onChanged(it: SnsPostDetailActivityViewModel.RetryViewPair?) {
        it?.avatar?.visibility = View.GONE
        it?.view?.visibility = View.VISIBLE
    }
}
