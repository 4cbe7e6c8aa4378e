/*
 * Shows the outcome of buying a course, identified by the course id passed in the intent. The
 * activity asks the view model to load the result and observes a state string. On "success" it
 * fills the page with the title, hints, WeChat ID and a QR code loaded through Glide. On "failed"
 * it shows an error view whose retry reloads with the same id. The copy and save buttons share one
 * handler and runnable that open WeChat a second later, and onDestroy removes that pending
 * callback.
 */
package com.fennovo.jizhang.module.starclass

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fennovo.common.utils.AppUtils
import com.fennovo.ad.gm.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.databinding.SkActivityStarClassBuyResultBinding
import com.fennovo.jizhang.module.WebViewActivity
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.widget.RoundCornerDrawable
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.handler.UMWXHandler

class StarClassBuyResultActivity : BaseSubToolbarActivity(), View.OnClickListener {

    companion object {
        /**
         * A null activity launches nothing, and a null course id is stored as 0 under the same key
         * that onCreate and the retry read.
         */
        fun launch(activity: Activity?, courseId: Int?) {
            activity?.run {
                startActivity(Intent(this, StarClassBuyResultActivity::class.java).apply {
                    putExtra("course_id", courseId ?: 0)
                })
            }
        }
    }

    private lateinit var binding: SkActivityStarClassBuyResultBinding

    /**
     * Stays null until Glide delivers the QR image, so until then the save button does nothing.
     */
    private var qrBitmap: Bitmap? = null

    // Opens WeChat shortly after the WeChat ID was copied or the QR code saved
    private val openWeChatRunnable = Runnable {
        openWeChat()
    }

    /**
     * The no-argument Handler posts to the looper of the thread that creates the activity, so the
     * runnable runs on that thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sk_activity_star_class_buy_result)
        // The view model is attached and observed before loadResult runs, so the observer is in
        // place for the first state it emits.
        binding.viewModel = ViewModelProviders.of(this)[StarClassBuyResultViewModel::class.java]
        initToolbar()
        setupListeners()
        observeViewModel()
        binding.viewModel?.loadResult(intent.getIntExtra("course_id", 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending WeChat launch so it cannot fire after the activity is destroyed.
        handler.removeCallbacks(openWeChatRunnable)
    }

    private fun observeViewModel() {
        binding.viewModel?.getResultState()?.observe(this, Observer {
            // The loading indicator is hidden for every state, but states other than "success" and
            // "failed" change nothing else.
            binding.avLoading.visibility = View.GONE
            when(it) {
                "success" -> {
                    binding.snsLoadErrorView.visibility = View.GONE
                    setToolbarTitle(binding.viewModel?.getTitle())

                    binding.nsvContent.visibility = View.VISIBLE
                    var toBackGround = RoundCornerDrawable(37, Color.parseColor("#FFDA44"))
                    binding.topBg.background = toBackGround
                    binding.topBg.visibility = View.VISIBLE
                    binding.tvTitleDesc.text = binding.viewModel?.getNextStepHint()
                    // If isAddable() is false or null, the help link is removed from the layout
                    // (GONE), while the WeChat info below only turns INVISIBLE and keeps its
                    // space.
                    binding.tvLink.visibility = if (binding.viewModel?.isAddable() == true) View.VISIBLE else View.GONE
                    binding.tvTitle.text = binding.viewModel?.getResultMessage()
                    Glide.with(binding.qrCodeView)
                        .asBitmap()
                        .load(binding.viewModel?.getQrCode())
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Keeps the bitmap for the save button; onLoadCleared later clears
                                // only the image view, not qrBitmap.
                                qrBitmap = Bitmap.createBitmap(resource)
                                binding.qrCodeView.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                super.onLoadCleared(placeholder)
                                binding.qrCodeView.setImageDrawable(null)
                            }
                        })
                    binding.llWechatInfo.visibility = if (binding.viewModel?.isAddable() == true) View.VISIBLE else View.INVISIBLE
                    binding.tvDescTitle.text = binding.viewModel?.getStepHint()
                    binding.tvDesc2.text = binding.viewModel?.getStepDesc()
                    binding.tvWechatId.text = binding.viewModel?.getWxid()
                    // A null status falls back to 100, which trackEnterPage maps to its else
                    // branch, just like any value other than 1 or 2.
                    trackEnterPage(binding.viewModel?.getResultStatus()?: 100)
                }
                "failed" -> {
                    binding.snsLoadErrorView.visibility = View.VISIBLE
                    trackEvent("进入页面_网络失败")
                }
            }
        })
    }

    private fun setupListeners() {
        binding.tvLink.setOnClickListener(this)
        binding.btnCopyWechat.setOnClickListener(this)
        binding.btnSaveQr.setOnClickListener(this)
        // Shows the loading indicator again and reloads with the course id taken from the
        // launching intent.
        binding.snsLoadErrorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                binding.avLoading.visibility = View.VISIBLE
                binding.viewModel?.loadResult(intent.getIntExtra("course_id", 0))
            }
        })
    }

    private fun openWeChat() {
        // WeChat opens only if that package is installed and the share handler is a UMWXHandler;
        // otherwise the delayed launch silently does nothing.
        if (AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            val weixin = UMShareAPI.get(this).getHandler(SHARE_MEDIA.WEIXIN)
            if (weixin is UMWXHandler) {
                weixin.wxApi.openWXApp()
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tvLink -> {
                WebViewActivity.start(this, "如何添加班主任", "http://img.company.example/app/adbb/index.html")
                trackEvent("点击查看添加流程")
            }
            R.id.btnCopyWechat -> {
                // A null WeChat ID copies an empty string.
                val wxId = binding.viewModel?.getWxid()?:""
                AppUtils2.copyToClipboard(this@StarClassBuyResultActivity, "text", wxId)

                trackEvent("点击复制微信号")
                // Removing before posting means several taps within one second open WeChat once,
                // one second after the last tap.
                handler.removeCallbacks(openWeChatRunnable)
                handler.postDelayed(openWeChatRunnable, 1000)
            }
            R.id.btnSaveQr -> {
                // Before the QR image has loaded, a tap shows no toast and records no event.
                if (qrBitmap != null) {
                    trackEvent("点击保存二维码")
                    val saveResult = AppUtils2.saveBitmapToGallery(this, qrBitmap!!)
                    // The save counts as successful only when the returned string is non-null and
                    // non-empty, and only then is WeChat opened.
                    if (!saveResult.isNullOrEmpty()) {
                        showToast("保存成功")
                        handler.removeCallbacks(openWeChatRunnable)
                        handler.postDelayed(openWeChatRunnable, 1000)
                    } else {
                        showToast("保存失败")
                    }

                }
            }
        }
    }

    private fun trackEnterPage(resultStatus: Int) {
        // Status 1 and 2 each get their own event, and any other status is recorded as the
        // exception event.
        when(resultStatus) {
            1 -> trackEvent("进入页面_成功")
            2 -> trackEvent("进入页面_过期")
            else -> trackEvent("进入页面_异常")
        }
    }

    // Event tracking hook; records nothing
    private fun trackEvent(eventName: String) {

    }
}
