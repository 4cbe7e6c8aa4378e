/*
 * Shows a monthly keyword picture for the date passed in the arguments, and lets the user share it
 * or save it. The fragment binds a KeyWordViewModel, starts its load and watches two LiveData
 * streams. A failure status swaps in the error view. An image URL is downloaded by Glide, scaled
 * to a fixed width and placed behind the content. Sharing draws the sharePic view into a bitmap
 * and asks for storage write permission. It then either hands the bitmap to ShareHelper for a
 * platform or saves it to the album.
 */
package com.fennovo.jizhang.module.smartmessage.keyword

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.jizhang.databinding.SkKeywordFragmentBinding
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.jizhang.share.EmptyShareListener
import com.fennovo.jizhang.share.ShareHelper
import com.fennovo.jizhang.share.ShareHorizontalPanel
import com.fennovo.jizhang.share.ShareItem
import com.fennovo.jizhang.utils.DensityUtils
import com.umeng.socialize.bean.SHARE_MEDIA

class KeyWordFragment : BaseAppJizhangFragment() {
    /**
     * Item and bitmap from the last share tap, set together in the panel click listener, so that
     * onRequestPermissionsResult can finish the share after the permission dialog.
     */
    private lateinit var shareBean: ShareItem
    private lateinit var bitmap: Bitmap

    /**
     * Assigned in onCreateView; every later callback reaches the view model and the views through
     * it.
     */
    lateinit var binding: SkKeywordFragmentBinding

    /**
     * Date forwarded to each load and retry; it stays empty when the "date" argument is absent.
     */
    private var queryDate: String = ""

    companion object {
        /**
         * Stores the date under the "date" key that onActivityCreated reads back.
         */
        fun newInstance(date: String): KeyWordFragment {
            val fragment = KeyWordFragment()
            val args = Bundle()
            args.putString("date", date)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here with the fragment as key and removed with the same key in onDestroy.
        binding.viewModel?.observeMessage(this, messageObserver)

        queryDate = arguments?.getString("date") ?: ""

        // Listeners, observers and the loading state are put in place before load runs, so the
        // first posted result finds them ready.
        setupRetryListener()
        observeViewModel()
        showLoading()
        binding.viewModel?.load(queryDate)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sk_keyword_fragment, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives a
        // recreated view.
        binding.viewModel = ViewModelProviders.of(this).get(KeyWordViewModel::class.java)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewModel?.removeMessageObservers(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One of three mutually exclusive view states; the other two are set in the status observer
     * and in the Glide callbacks.
     */
    private fun showLoading() {
        binding.avLoading.visibility = View.VISIBLE
        binding.KeyWordLl.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    private fun performShare(shareItem: ShareItem, bitmap: Bitmap) {
        // type 1 shares to a platform, any other type saves the picture to the album
        if (shareItem.type == 1) {
            // Only the two WEIXIN platforms require the installed client; without it the share
            // stops at a toast and nothing is logged.
            if (SHARE_MEDIA.WEIXIN == shareItem.platform
                    || SHARE_MEDIA.WEIXIN_CIRCLE == shareItem.platform) {
                val weChat = AppUtils.isAppInstalled(context, "com.tencent.mm")
                if (!weChat) {
                    showToast("请先下载微信")
                    return
                }
            }
            ShareHelper.shareImage(bitmap, shareItem.platform, activity, object : EmptyShareListener() {
                override fun onResult(share_media: SHARE_MEDIA) {
                    super.onResult(share_media)
                    // Logged only when the share listener reports a result, with the platform name
                    // appended to the label.
                    EventTracker.logEventWithLabel(context, "Imessage", "分享月关键词_" + share_media.name)
                }
            })
        } else {
            // The album event is logged before the save runs, whatever its outcome.
            EventTracker.logEventWithLabel(context, "Imessage", "分享月关键词_相册")
            ShareHelper.saveImage(bitmap, shareItem, activity)
        }
    }

    private fun setupRetryListener() {
        binding.errorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                showLoading()
                binding.viewModel?.load(queryDate)
            }
        })
        // The share panel is configured here as well, once per activity creation.
        setupSharePanel()
    }

    private fun observeViewModel() {
        // Only "failed" and "success" change the views; the shown view model posts only "failed",
        // and a successful load reaches the content through imageLiveData and loadImage.
        binding.viewModel?.statusLiveData?.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                "failed" -> {
                    binding.avLoading.visibility = View.GONE
                    binding.KeyWordLl.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                }
                "success" -> {
                    binding.avLoading.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                    binding.KeyWordLl.visibility = View.VISIBLE
                }
            }
        })
        // The URL is force-unwrapped; the view model posts the image field of a successful
        // response here.
        binding.viewModel?.imageLiveData?.observe(viewLifecycleOwner, Observer { imageBgUrl ->
            loadImage(imageBgUrl!!)
        })
    }

    /**
     * The bitmap takes the measured size of sharePic, so this must run after layout; a zero width
     * or height makes createBitmap throw IllegalArgumentException.
     */
    fun captureShareBitmap(): Bitmap {
        val contentWidth = binding.sharePic.measuredWidth
        val contentHeight = binding.sharePic.measuredHeight

        val bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.sharePic.draw(canvas)
        return bitmap
    }

    fun setupSharePanel() {
        val shareList = ArrayList<ShareItem>()
        // Custom item with type 2; performShare treats any type other than 1 as save-to-album.
        shareList.add(ShareItem.forCustom("保存图片", com.fennovo.invoice.helper.R.drawable.umeng_socialize_save_img, 2))
        shareList.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN))
        shareList.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN_CIRCLE))
        binding.sharePanel.setupAdapter()
        binding.sharePanel.setItems(shareList)
        binding.sharePanel.setOnShareClickListener(object : ShareHorizontalPanel.OnShareClickListener {
            override fun onShareClick(shareItem: ShareItem?) {
                shareBean = shareItem!!
                // Captured at tap time, before the permission check, so a share resumed after the
                // dialog uses the picture as it looked when tapped.
                bitmap = captureShareBitmap()
                // A true result returns early; the share then resumes only from
                // onRequestPermissionsResult under the same request code 123.
                if (PermissionUtil.requestFromFragment(this@KeyWordFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE, 123)) {
                    return
                }
                performShare(shareBean, bitmap)
            }
        })
    }

    /**
     * The relative URL is resolved through ApiHosts before loading; a failure shows the error
     * view, and a success sizes the background and reveals the content.
     */
    fun loadImage(url: String) {
        Glide.with(this)
                .asBitmap()
                .load(com.fennovo.common.ApiHosts.resolve(url))
                .into(object : SimpleTarget<Bitmap>() {

                    override fun onLoadFailed(drawable: Drawable?) {
                        binding.avLoading.visibility = View.GONE
                        binding.KeyWordLl.visibility = View.GONE
                        binding.errorView.visibility = View.VISIBLE
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Skips all view changes when the host activity is finishing or destroyed,
                        // since the download can complete after the user has left.
                        if (activity!!.isFinishing || activity!!.isDestroyed) {
                            return
                        }
                        val w: Int = resource.width
                        val h: Int = resource.height
                        val targetW: Int = DensityUtils.dp2px(288)
                        // Keeps the image's aspect ratio at the fixed width, multiplying before
                        // dividing to limit integer truncation; for example, a 600x900 image with
                        // dp2px(288) returning 864 gives 900*864/600 = 1296.
                        val targetH: Int = h * targetW / w

                        binding.KeyWordBgIv.layoutParams.height = targetH
                        binding.KeyWordBgIv.layoutParams.width = targetW

                        // The share area is set 10 pixels shorter than the background, which is
                        // 1286 in the example above.
                        binding.sharePic.layoutParams.height = targetH - 10
                        binding.KeyWordBgIv.setImageBitmap(resource)

                        binding.avLoading.visibility = View.GONE
                        binding.errorView.visibility = View.GONE
                        binding.KeyWordLl.visibility = View.VISIBLE
                    }
                })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtil.hideDialog(activity)
        // Resumes the stored share only for code 123 with the first permission granted; a denial
        // leaves it unsent, and the isInitialized checks cover a result that arrives before any
        // tap.
        if (requestCode == 123 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (::bitmap.isInitialized && ::shareBean.isInitialized) {
                performShare(shareBean, bitmap)
            }
        }
    }
}
