/*
 * Wraps the platform rating bar so that a listener receives this SkRatingBar instead of the base
 * RatingBar.
 */
package com.fennovo.course.module.content.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Star rating of a course (content and service), read-only once the rating was sent.
 */
class SkRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    interface OnRatingChangeListener {
        fun onRatingChanged(ratingBar: SkRatingBar, rating: Float, isFromUser: Boolean)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        // A null listener clears the base listener; otherwise every base callback is forwarded
        // with this view, the new rating and the user flag.
        onRatingBarChangeListener = if (listener == null) null else OnRatingBarChangeListener { _, rating, fromUser ->
            listener.onRatingChanged(this, rating, fromUser)
        }
    }
}
