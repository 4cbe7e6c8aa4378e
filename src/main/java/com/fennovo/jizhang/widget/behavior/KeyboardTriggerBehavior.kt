/*
 * Publishes whether the soft keyboard is open as LiveData. On each global layout of rootView, it
 * compares the bottom of the visible window frame with the root view's height. Every observer add
 * or remove calls super first and then re-syncs the layout listener, so the listener stays
 * attached only while observers exist. A status is posted only when it differs from the current
 * value.
 */
package com.fennovo.jizhang.widget.behavior

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import timber.log.Timber

class KeyboardTriggerBehavior(val rootView: View?) :
    LiveData<KeyboardTriggerBehavior.Status>() {

    enum class Status {
        OPEN, CLOSED
    }

    companion object {
        private fun updateStatus(behavior: KeyboardTriggerBehavior, status: Status) {
            behavior.setStatusIfChanged(status)
        }
    }

    private fun updateLayoutListener() {
        if (hasObservers()) {
            Timber.tag("wentest").d("KeyboardTriggerBehavior addOnGlobalLayoutListener")
            // Removing before adding keeps repeated observe calls from registering the same
            // listener more than once.
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        } else {
            Timber.tag("wentest").d("KeyboardTriggerBehavior removeOnGlobalLayoutListener")
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            rootView?.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = rootView?.rootView?.height ?: 0
            // This is the height hidden below the visible frame: screenHeight 2000 with r.bottom
            // 1200 gives 800, above the 300 threshold, so OPEN; r.bottom 1900 gives 100, so
            // CLOSED.
            val keyBoardHeight = screenHeight - r.bottom
            Timber.tag("wentest").d(
                "screenHeight: $screenHeight, keyBoardHeight: $keyBoardHeight, rect: ${
                    r.toShortString()
                }"
            )

            // The keyboard counts as open once it covers more than 15% of the screen height
            if (keyBoardHeight > screenHeight * 0.15) {
                updateStatus(this@KeyboardTriggerBehavior, Status.OPEN)
            } else {
                updateStatus(this@KeyboardTriggerBehavior, Status.CLOSED)
            }
        }
    }

    private fun setStatusIfChanged(status: Status) {
        // The LiveData starts with no value, so the first layout always publishes, and later
        // layouts with an unchanged status notify nobody.
        if (value != status) {
            value = status
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Status>) {
        super.observe(owner, observer)
        updateLayoutListener()
    }

    override fun observeForever(observer: Observer<in Status>) {
        super.observeForever(observer)
        updateLayoutListener()
    }

    override fun removeObserver(observer: Observer<in Status>) {
        super.removeObserver(observer)
        updateLayoutListener()
    }

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        updateLayoutListener()
    }

}
