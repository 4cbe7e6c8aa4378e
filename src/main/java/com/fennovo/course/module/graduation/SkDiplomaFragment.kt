/*
 * Shows a course diploma loaded by SkDiplomaViewModel and lets the user share or save it as an
 * image. The course id goes from newInstance through the fragment arguments to the view model's
 * loadDiploma, both on first creation and on retry from the error view. resultLiveData carries
 * "show" and "hide" strings that toggle the result area, and the fragment posts "hide" before each
 * load. A share panel click stores the chosen item and a bitmap of the result layout in fields,
 * then asks for storage permission. If requestFromFragment returns true,
 * onRequestPermissionsResult later finishes the share from those fields.
 */
package com.fennovo.course.module.graduation

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.share.ShareHelper
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.jizhang.common.share.ShareHorizontalPanel
import com.fennovo.jizhang.common.share.ShareItem
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkDiplomaFragmentBinding
import com.umeng.socialize.bean.SHARE_MEDIA

class SkDiplomaFragment : SkCourseBaseFragment<SkDiplomaViewModel>() {


    companion object {
        /**
         * Stores courseId under "course_id", the key read back by loadDiploma and by the retry
         * listener; a fragment with no arguments loads course 0.
         */
        fun newInstance(courseId: Int): SkDiplomaFragment {
            val fragment = SkDiplomaFragment()
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: SkDiplomaFragmentBinding
    /**
     * Checked in onRequestPermissionsResult so that only the storage request started by the share
     * panel resumes sharing.
     */
    private val permissionRequestCode = 123

    /**
     * Written on every share panel click and read again after the permission result, so both hold
     * the most recent click.
     */
    private lateinit var shareBean: ShareItem
    private lateinit var bitmap: Bitmap

    override fun provideViewModel() =
            ViewModelProviders.of(this).get(SkDiplomaViewModel::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps the result area hidden until the view model posts "show" after a successful load.
        provideViewModel().resultLiveData.postValue("hide")

        loadDiploma()

        // Retry repeats the hide-then-load steps but does not set up the share panel again.
        binding.errorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                provideViewModel().resultLiveData.postValue("hide")
                val courseId = arguments?.getInt("course_id") ?: 0
                binding.viewModel?.loadDiploma(courseId)
            }
        })

        // Only "hide" and "show" change visibility; any other string is ignored.
        provideViewModel().resultLiveData?.observe(this, object : Observer<String> {
            override fun onChanged(t: String) {
                when (t) {
                    "hide" -> {
                        binding.resultRl.visibility = View.GONE
                    }
                    "show" -> {
                        binding.resultRl.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView runs before onActivityCreated, so binding and its viewModel are set before
        // loadDiploma uses them.
        binding = DataBindingUtil.inflate(inflater, R.layout.sk_diploma_fragment, container, false)
        binding.viewModel = provideViewModel()
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun shareToPlatform(shareItem: ShareItem, bitmap: Bitmap) {

        // Priority 1 shares to the item's media; any other priority, such as the save item created
        // with 2, saves the image instead.
        if (shareItem.priority == 1) {
            ShareHelper.shareImage(bitmap, shareItem.media, activity, ShareResultListener())
        } else {
            ShareHelper.saveImage(bitmap, shareItem, activity)
        }
    }

    private fun loadDiploma() {
        val courseId = arguments?.getInt("course_id") ?: 0
        binding.viewModel?.loadDiploma(courseId)

        setupSharePanel()
    }

    // Renders the diploma view into a bitmap for sharing or saving.
    fun captureDiploma(): Bitmap {
        // Uses the measured size, so the layout must already have been measured;
        // Bitmap.createBitmap rejects a width or height of 0.
        val width = binding.resultLayout.measuredWidth
        val height = binding.resultLayout.measuredHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.resultLayout.draw(canvas)
        return bitmap
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtil.hideDialog(activity)
        if (requestCode == permissionRequestCode) {
            // A denial, or an empty result from a cancelled request, ends without sharing.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return
            } else {
                if (bitmap != null && shareBean != null) {
                    // Shares with the item and bitmap stored by the last panel click.
                    shareToPlatform(shareBean, bitmap)
                }
            }
        }
    }

    fun setupSharePanel() {

        // List order sets the panel order: two WeChat targets, then a save-to-album entry.
        val shareBeans = arrayListOf<ShareItem>()
        shareBeans.add(ShareItem.fromMedia(SHARE_MEDIA.WEIXIN))
        shareBeans.add(ShareItem.fromMedia(SHARE_MEDIA.WEIXIN_CIRCLE))
        shareBeans.add(ShareItem.create("保存到相册", R.drawable.umeng_socialize_save_img, 2))

        binding.sharePanel.setupAdapter()
        binding.sharePanel.setShareList(shareBeans)
        binding.sharePanel.setOnShareClickListener(object : ShareHorizontalPanel.OnShareClickListener {

            override fun onShareClick(shareItem: ShareItem?) {
                shareBean = shareItem!!
                // The bitmap is captured at click time, before the permission prompt, so it shows
                // the diploma as displayed then.
                bitmap = captureDiploma()
                if (PermissionUtil.requestFromFragment(this@SkDiplomaFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                permissionRequestCode)) {

                } else {
                    // When requestFromFragment returns false, the share goes ahead at once.
                    shareToPlatform(shareBean, bitmap)
                }
            }
        })
    }
}
