/*
 * A modal dialog that collects a content star rating, an optional service rating and a comment for
 * one chapter, then submits them through SkCourseContentViewModel. newInstance stores the ids and
 * flags as arguments. onCreateDialog builds the window and wires the views in initView.
 * onActivityCreated then gets the view model, reads the arguments and subscribes to its submit,
 * loading and message LiveData. Every input writes into one shared evaluate bean. The submit
 * button sends that bean, and a success result broadcasts it over EventBus before the dialog
 * closes.
 */
package com.fennovo.course.module.content

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.course.audio.AudioPlayerManager
import com.fennovo.course.data.bean.SkEvaluateBean
import com.fennovo.course.module.content.ratingbar.SkRatingBar
import com.fennovo.starclass.R
import org.greenrobot.eventbus.EventBus

class SkCourseRateDialog : DialogFragment() {

    /**
     * These are filled by initView from the dialog's content layout, so they stay null until
     * onCreateDialog has run.
     */
    private var contentRatingBar: SkRatingBar? = null
    private var serviceRatingBar: SkRatingBar? = null
    private var contentEdit: EditText? = null
    private var submitView: TextView? = null
    private var closeView: ImageView? = null
    private var loadingLayout: FrameLayout? = null
    private var banbanLayout: LinearLayout? = null

    /**
     * This is assigned only in onActivityCreated, so the submit click sends nothing until then.
     * Both ids default to 0.
     */
    private var viewModel: SkCourseContentViewModel? = null
    private var courseId = 0
    private var chapterId = 0

    /**
     * This is the shared rating state. The rating listeners and the text watcher write to it,
     * submit sends it, and success posts it. Both ratings start at 0, which keeps submit disabled.
     */
    private var evaluate = SkEvaluateBean(0, 0, "")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.SCDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.sk_course_rate_dialog)
        dialog.setCanceledOnTouchOutside(false)
        // Centers the window and sizes it to its content.
        dialog.window?.let { window ->
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }

        initView(dialog)
        return dialog
    }

    private fun initView(dialog: Dialog) {
        val titleTv = dialog.findViewById<TextView>(R.id.tv_title)
        contentRatingBar = dialog.findViewById(R.id.srb_content)
        serviceRatingBar = dialog.findViewById(R.id.srb_service)
        contentEdit = dialog.findViewById(R.id.et_content)
        submitView = dialog.findViewById(R.id.tv_submit_rate)
        closeView = dialog.findViewById(R.id.iv_close)
        loadingLayout = dialog.findViewById(R.id.fl_loading)
        banbanLayout = dialog.findViewById(R.id.ll_banban)

        // The overlay starts hidden. While it is shown, its listener takes the taps, so the
        // controls under it cannot be pressed during a submit.
        loadingLayout?.visibility = View.GONE
        loadingLayout?.setOnClickListener(NoOpClickListener)

        // After this, loadingLiveData drives the overlay, and a "success" submitState closes the
        // dialog.
        submitView?.setOnClickListener {
            KeyboardUtils.hideKeyboard(contentEdit)
            loadingLayout?.visibility = View.VISIBLE
            viewModel?.submitEvaluate(courseId, chapterId, evaluate)
        }

        closeView?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        contentRatingBar?.setOnRatingChangeListener(object : SkRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(ratingBar: SkRatingBar, rating: Float, isFromUser: Boolean) {
                // toInt truncates, so a rating of 3.5 is stored as 3, and 0.5 becomes 0, which
                // disables submit again.
                evaluate.course_evaluate = rating.toInt()
                updateSubmitEnabled()
            }
        })
        serviceRatingBar?.setOnRatingChangeListener(object : SkRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(ratingBar: SkRatingBar, rating: Float, isFromUser: Boolean) {
                evaluate.banban_evaluate = rating.toInt()
                updateSubmitEnabled()
            }
        })

        contentEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Stores the text without its outer whitespace, so "  good " is sent as "good".
                evaluate.evaluate_text = s?.trim().toString()
            }

        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the dialog gets its own view model instance.
        viewModel = ViewModelProviders.of(this).get(SkCourseContentViewModel::class.java)

        // Missing arguments fall back to 0. A chapter id of 0 closes the dialog before any
        // observer is attached.
        courseId = arguments?.getInt("course_id") ?: 0
        chapterId = arguments?.getInt("chapter_id") ?: 0
        val chapterIndex = arguments?.getInt("chapter_index") ?: 0
        if (chapterId == 0) {
            if (chapterId == 0) {
                dismissAllowingStateLoss()
            }
            return
        }

        // Null is ignored. "success" clears the audio player's pendingStart flag, posts the
        // submitted evaluate as an EvaluateState event and dismisses. Any other value leaves the
        // dialog open.
        viewModel?.submitState?.observe(this, androidx.lifecycle.Observer {
            if (it == null) {
                return@Observer
            }
            when (it) {
                "success" -> {
                    AudioPlayerManager.instance.pendingStart = false
                    EventBus.getDefault().post(EvaluateState(evaluate = evaluate))
                    dismissAllowingStateLoss()
                }
                "failed" -> {
                }
            }
        })

        viewModel?.loadingLiveData?.observe(this, androidx.lifecycle.Observer {
            // Only true shows the overlay; false or null hides it.
            loadingLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        viewModel?.messageLiveData?.observe(this, ToastOnEmptyObserver)

        // When the flag is absent, the service rating is shown.
        val showBanban = arguments?.getBoolean("show_banban") ?: true
        if (showBanban) {
            banbanLayout?.visibility = View.VISIBLE
            contentEdit?.setHint(R.string.sc_course_rate_hint_banban)
        } else {
            banbanLayout?.visibility = View.GONE
            evaluate.banban_evaluate = 5 // 默认5颗星，隐藏控件后防止提交时校验失败
            contentEdit?.setHint(R.string.sc_course_rate_hint)
        }

        val courseName = arguments?.getString("course_name") ?: ""
        val title = arguments?.getString("course_title") ?: ""
    }

    private fun updateSubmitEnabled() {
        submitView?.let {
            // Example: content 4 with service 0 keeps submit disabled until the service bar is
            // rated. With the service bar hidden, service is preset to 5, so only the content
            // rating decides.
            it.isEnabled = evaluate.course_evaluate > 0 && evaluate.banban_evaluate > 0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An IllegalStateException from the underlying commit, such as after state has been saved, is
     * logged and swallowed, so the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: java.lang.IllegalStateException) {
            Log.e("Dialog", "SkCourseRateDialog show IllegalStateException !!!")
        }
    }

    companion object Factory {
        /**
         * The keys written here are the ones onActivityCreated reads, so the values survive
         * fragment recreation.
         */
        fun newInstance(
            courseId: Int,
            chapterId: Int,
            chapterIndex: Int,
            showBanban: Boolean,
            courseName: String,
            title: String,
        ): SkCourseRateDialog {
            val args = Bundle().apply {
                putInt("course_id", courseId)
                putInt("chapter_id", chapterId)
                putInt("chapter_index", chapterIndex)
                putBoolean("show_banban", showBanban)
                putString("course_name", courseName)
                putString("course_title", title)
            }

            val dialog = SkCourseRateDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
