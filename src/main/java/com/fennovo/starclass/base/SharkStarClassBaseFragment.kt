/*
 * A fragment base that owns an optional floating audio player view. The view is created in
 * onViewCreated, attached to the activity's content view on each resume, and unregistered and
 * dropped in onDestroy. Three listeners share that view: pull-to-refresh, RecyclerView scroll and
 * web view scroll. Each hides the view when content moves up past a 20 px threshold and shows it
 * again when content moves back down. Subclasses handle audio events through onAudioEvent and may
 * override the tag, bottom margin and container.
 */
package com.fennovo.starclass.base

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.webview.SkWebView
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.module.audio.AudioPlayerFloatView
import timber.log.Timber

abstract class SharkStarClassBaseFragment : BaseFragment() {

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    val handler = Handler()

    /**
     * This is null before onViewCreated and after onDestroy, so every listener checks it before
     * touching it.
     */
    private var audioView: AudioPlayerFloatView? = null

    open fun getFloatViewMarginBottom(): Int {
        return resources.getDimensionPixelSize(R.dimen.sc_audio_float_view_margin_bottom)
    }

    open fun getContentView(): ViewGroup? {
        // This is the activity's root content frame, or null while the fragment has no activity.
        return activity?.findViewById<ViewGroup>(android.R.id.content)
    }

    open fun attachAudioView() {
        // Because this runs on every resume, the view is placed again in the current content view
        // with the margin from getFloatViewMarginBottom; it does nothing while audioView is null.
        audioView?.attachIfShown(activity, getContentView(), getFloatViewMarginBottom())
    }

    open fun getAudioTag(): String {
        // The default is empty; the value is handed to the view as its class name in
        // createAudioView.
        return ""
    }

    open fun createAudioView() {
        // The previous view's bus is unregistered first, so recreating the fragment's view does
        // not leave the old float view subscribed.
        audioView?.unregisterBus()
        audioView = AudioPlayerFloatView(requireContext()).also {
            it.setClassName(getAudioTag())
            it.registerBus()
        }
    }

    /**
     * Every event is forwarded to onAudioEvent; callers obtain this observer through getObserver
     * to register it.
     */
    private val audioObserver = object : Observer<TypedEvent> {
        override fun onChanged(t: TypedEvent) {
            onAudioEvent(t)
        }
    }

    abstract fun onAudioEvent(it: TypedEvent?)

    fun getObserver(): Observer<TypedEvent> {
        return audioObserver
    }

    fun getAudioView(): AudioPlayerFloatView? {
        return audioView
    }

    fun setAudioView(audioView: AudioPlayerFloatView?) {
        this.audioView = audioView
    }

    fun showLoadingDialog() {
        // This always passes false to the base loading dialog.
        super.showLoadingDialog(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        audioView?.unregisterBus()
        audioView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        attachAudioView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createAudioView()
    }

    val footerListener = object : SimpleMultiPurposeListener() {
        override fun onFooterMoving(
            footer: com.scwang.smartrefresh.layout.api.RefreshFooter?,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            footerHeight: Int,
            extendHeight: Int
        ) {
            super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, extendHeight)
            Timber.d("audioView onFooterMoving isDragging=${isDragging} ${"offset=${offset}"}")
            // Dragging the footer more than 20 px hides a shown view; movement after release, when
            // isDragging is false, is ignored.
            if (isDragging && audioView != null && offset > 20 && audioView!!.isShow) {
                audioView?.hideWithAnimation()
            }
        }

        override fun onHeaderMoving(
            header: RefreshHeader?,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            headerHeight: Int,
            extendHeight: Int
        ) {
            super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight)
            Timber.d("audioView onHeaderMoving isDragging=${isDragging} ${"offset=${offset}"}")
            // This mirrors the footer case: dragging the header down more than 20 px shows a
            // hidden view.
            if (audioView != null && isDragging && offset > 20 && !audioView!!.isShow) {
                audioView?.showWithAnimation()
            }
        }
    }

    /**
     * Scroll is added up only in the direction that would toggle the view: downward (dy > 0) while
     * shown, upward while hidden. The threshold is checked before dy is added, so the toggle fires
     * one callback late. For example, with the view shown, dy = 8, 8, 8 gives 8, 16, 24, and the
     * fourth callback sees 24 > 20, hides the view and resets the total to 0.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {

        // Distance scrolled in the direction that would toggle the float view
        private var scrolledDistance = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Resetting on idle keeps separate short gestures from adding up to a toggle.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrolledDistance = 0
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Timber.d("audioView onScrolled dy=${dy}")
            Timber.d("audioView onScrolled scrolledDistance=${scrolledDistance}")
            if (audioView == null) return
            if (scrolledDistance > 20 && audioView!!.isShow) {
                audioView?.hideWithAnimation()
                scrolledDistance = 0
            }
            if (scrolledDistance < -20 && !audioView!!.isShow) {
                audioView?.showWithAnimation()
                scrolledDistance = 0
            }
            if ((audioView!!.isShow && dy > 0) || (!audioView!!.isShow && dy < 0)) {
                scrolledDistance += dy
            }

        }
    }

    val webScrollListener = object : SkWebView.OnScrollChangedListener {

        // Distance scrolled in the direction that would toggle the float view
        private var scrolledDistance = 0


        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            // This uses the same rule as the RecyclerView listener, with dy taken from the new
            // vertical offset minus the old one. It has no idle reset, so a partial distance
            // carries over between gestures until a toggle clears it.
            val dy = t - oldt
            Timber.d("audioView onScrolled t=${t} ${"oldt=${oldt}"}")
            if (audioView == null) return
            if (scrolledDistance > 20 && audioView!!.isShow) {
                audioView?.hideWithAnimation()
                scrolledDistance = 0
            }
            if (scrolledDistance < -20 && !audioView!!.isShow) {
                audioView?.showWithAnimation()
                scrolledDistance = 0
            }
            if ((audioView!!.isShow && dy > 0) || (!audioView!!.isShow && dy < 0)) {
                scrolledDistance += dy
            }
        }
    }
}
