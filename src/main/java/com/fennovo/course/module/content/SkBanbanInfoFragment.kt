/*
 * Shows a course's class-teacher WeChat QR code and ID, loaded through SkBanbanInfoViewModel, and
 * lets the user copy the ID or save the code before jumping to WeChat. Arguments are read in
 * onActivityCreated; the observer is then attached and requestInfo is called. The view model
 * reports progress as status strings that the observer switches on. A "success" status fills the
 * header, loads the QR image with Glide and keeps a bitmap copy for saving. A copy tap, or a save
 * this fragment started, posts a one-second delayed runnable that opens WeChat when the package
 * check passes.
 */
package com.fennovo.course.module.content

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fennovo.common.utils.PackageUtils
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.SkCourseWebViewActivity
import com.fennovo.course.widgets.CurvedBottomDrawable
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkBanbanInfoFragmentBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.handler.UMWXHandler
import app.text.ClipboardHelper

class SkBanbanInfoFragment: SkCourseBaseFragment<SkBanbanInfoViewModel>(), View.OnClickListener {

    private lateinit var dataBinding: SkBanbanInfoFragmentBinding
    /**
     * Stays null until Glide delivers the image, so tapping save does nothing before then.
     */
    private var qrBitmap: Bitmap? = null
    private var afterBuy = false
    private var courseId = 0
    private var courseName = ""
    private val handler = Handler()
    /**
     * Set only by a save tap, so a "save_qr" status that no tap started, such as the last value
     * LiveData redelivers to a new observer, does not launch WeChat.
     */
    private var saveQrPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.sk_banban_info_fragment, container, false)
        // ViewModelProviders returns the same instance for this fragment, so later
        // provideViewModel calls reach the model bound here.
        dataBinding.viewModel = provideViewModel()
        return dataBinding.root
    }

    override fun provideViewModel(): SkBanbanInfoViewModel {
        return ViewModelProviders.of(this).get(SkBanbanInfoViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Values come from newInstance; each one falls back to a default if its key is missing.
        afterBuy = arguments?.getBoolean("after_buy", false) ?: false
        courseName = arguments?.getString("course_name", "") ?: ""
        courseId = arguments?.getInt("course_id", 0) ?: 0
        // Observing and the first request both use the fields read just above, so they must come
        // after those reads.
        observeViewModel()
        dataBinding.viewModel?.requestInfo(courseId, afterBuy)
    }

    private fun observeViewModel() {
        dataBinding.viewModel?.status?.observe(this, Observer {
            when (it) {
                "success" -> {
                    // After a purchase the header shows a fixed success title and its description.
                    // Otherwise it shows the view model's course name and hides the description
                    // with INVISIBLE, which keeps its space in the layout.
                    if (afterBuy) {
                        dataBinding.tvTitle.text = "购买成功！"
                        dataBinding.tvTitle.visibility = View.VISIBLE
                        dataBinding.tvTitleDesc.visibility = View.VISIBLE
                    } else {
                        dataBinding.tvTitle.text = provideViewModel().getCourseName()
                        dataBinding.tvTitle.visibility = View.VISIBLE
                        dataBinding.tvTitleDesc.visibility = View.INVISIBLE
                    }
                    dataBinding.topBg.background = CurvedBottomDrawable(37, Color.parseColor("#FFE424"))
                    Glide.with(dataBinding.qrImage).asBitmap().load(dataBinding.viewModel?.getBanbanQrcode()).into(object :
                        SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Saving uses this copy rather than the Glide resource, which Glide
                            // may reuse or recycle once the load is cleared.
                            qrBitmap = Bitmap.createBitmap(resource)
                            dataBinding.qrImage.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(drawable: Drawable?) {
                            super.onLoadCleared(drawable)
                            // Removes the image from the view once Glide clears the load, so the
                            // view no longer shows the released bitmap.
                            dataBinding.qrImage.setImageDrawable(null)
                        }
                    })
                    dataBinding.tvWechatId.text = dataBinding.viewModel?.getBanbanWxid()
                }
                "failed" -> {

                }
                "save_qr" -> {
                    // The flag is cleared here, so each save tap can trigger at most one WeChat
                    // launch.
                    if (saveQrPending) {
                        saveQrPending = false
                        // Removing any pending callback first leaves a single launch queued when a
                        // copy and a save happen close together.
                        handler.removeCallbacks(wechatRunnable)
                        handler.postDelayed(wechatRunnable, 1000)
                    }
                }
            }
        })
    }
    
    private val wechatRunnable = Runnable { openWeChat() }

    private fun setListeners() {
        dataBinding.tvLink.setOnClickListener(this)
        dataBinding.tvCopy.setOnClickListener(this)
        dataBinding.tvSaveQrCode.setOnClickListener(this)
        // Retry repeats the first request with the same course id and flag.
        dataBinding.loadErrorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                dataBinding.viewModel?.requestInfo(courseId, afterBuy)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending WeChat launch so it does not run after the fragment is destroyed.
        handler.removeCallbacks(wechatRunnable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_copy -> {
                ClipboardHelper.copyToClipboard(activity, "text", dataBinding.viewModel?.getBanbanWxid()?:"")
                // Open WeChat shortly after the ID has been copied
                handler.removeCallbacks(wechatRunnable)
                handler.postDelayed(wechatRunnable, 1000)
            }
            R.id.tv_save_qr_code -> {
                qrBitmap?.let {
                    saveQrPending = true
                    dataBinding.viewModel?.saveQrCode(context!!, it, courseName)
                }
            }
            R.id.tv_link -> {
                SkCourseWebViewActivity.start(context, "如何添加班主任", "http://img.classroom.example/app/adbb/index.html")
            }
        }
    }

    private fun openWeChat() {
        // WeChat opens only when PackageUtils reports its package and Umeng's WeChat handler is a
        // UMWXHandler; otherwise nothing happens.
        if (PackageUtils.isActivityInTask(context, "com.tencent.mm")) {
            val app = UMShareAPI.get(context).getHandler(SHARE_MEDIA.WEIXIN)
            if(app is UMWXHandler){
                app.wxApi.openWXApp()
            }
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read in onActivityCreated.
         */
        fun newInstance(courseId: Int, courseName: String, afterBuy: Boolean): SkBanbanInfoFragment {
            val fragment = SkBanbanInfoFragment()
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            bundle.putString("course_name", courseName)
            bundle.putBoolean("after_buy", afterBuy)
            fragment.arguments = bundle
            return fragment
        }
    }
}
