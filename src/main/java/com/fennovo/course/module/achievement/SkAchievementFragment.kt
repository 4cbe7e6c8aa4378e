/*
 * Shows a course achievement card and lets the user share it as an image. Each call to
 * provideViewModel returns the same fragment-scoped view model. It is bound into the layout, asked
 * to load the card once the activity exists, and controls the result area through resultState. A
 * share click snapshots the card into a bitmap and stores it with the chosen item. It then either
 * shares at once or waits for the storage permission result, which the hosting activity forwards
 * here.
 */
package com.fennovo.course.module.achievement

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
import com.fennovo.jizhang.share.EmptyShareListener
import com.fennovo.jizhang.common.share.ShareItem
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkAchievementFragmentBinding
import com.umeng.socialize.bean.SHARE_MEDIA

class SkAchievementFragment : SkCourseBaseFragment<SkAchievementViewModel>() {

    private lateinit var binding: SkAchievementFragmentBinding
    private lateinit var shareBean: ShareItem
    private lateinit var bitmap: Bitmap
    /**
     * Compared with requestCode so that only this fragment's storage request can trigger a share.
     */
    private val storageRequestCode = 123

    companion object {

        fun newInstance(courseId: Int, chapterId: Int): SkAchievementFragment {
            val fragment = SkAchievementFragment()
            val args = Bundle()
            args.putInt("course_id", courseId)
            args.putInt("chapter_id", chapterId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so every call returns
     * the same instance.
     */
    override fun provideViewModel(): SkAchievementViewModel {
        return ViewModelProviders.of(this).get(SkAchievementViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the result area until a load succeeds.
        provideViewModel().resultState.postValue("hide")
        setupViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sk_achievement_fragment,
            container,
            false
        )
        binding.viewModel = provideViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtil.hideDialog(activity)
        // Only the first grant result is checked, and if the permission is denied nothing is
        // shared. shareBean and bitmap were set by the click that made the request.
        if (requestCode == storageRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareImage(shareBean, bitmap)
        }
    }

    private fun setupViewModelObservers() {
        val courseId = arguments?.getInt("course_id") ?: 0
        val chapterId = arguments?.getInt("chapter_id") ?: 0
        binding.viewModel?.run {
            loadAchievement(courseId, chapterId)
        }
        setupShareList()
        binding.errorView.setRetryListener {
            provideViewModel().resultState.postValue("hide")
            binding.viewModel?.loadAchievement(courseId, chapterId)
        }
        // Any value other than show or hide leaves visibility unchanged.
        provideViewModel().resultState.observe(this, Observer {
            when (it) {
                "show" -> binding.resultRl.visibility = View.VISIBLE
                "hide" -> binding.resultRl.visibility = View.GONE
            }
        })
    }


    private fun setupShareList() {
        val shareList = mutableListOf<ShareItem>()
        shareList.add(ShareItem.fromMedia(SHARE_MEDIA.WEIXIN))
        shareList.add(ShareItem.fromMedia(SHARE_MEDIA.WEIXIN_CIRCLE))
        shareList.add(ShareItem.create("保存到相册", R.drawable.umeng_socialize_save_img, 2))
        binding.sharePanel.setupAdapter()
        binding.sharePanel.setShareList(shareList)
        binding.sharePanel.setOnShareClickListener { shareItem ->
            shareBean = shareItem!!
            bitmap = captureBitmap()
            // If this returns false the image is shared right away; otherwise sharing waits for
            // onRequestPermissionsResult.
            if (!PermissionUtil.requestFromFragment(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    storageRequestCode
                )
            ) {
                shareImage(shareBean, bitmap)
            }
        }
    }

    private fun shareImage(shareItem: ShareItem, bitmap: Bitmap) {
        // Items with priority 1 are shared to their platform; any other priority saves the bitmap
        // instead.
        if (shareItem.priority == 1) {
            ShareHelper.shareImage(bitmap, shareItem.media, activity, ShareCallback())
        } else {
            ShareHelper.saveImage(bitmap, shareItem, activity)
        }
    }

    fun captureBitmap(): Bitmap {
        // Uses the measured size, so the layout must already be measured; a width or height of
        // zero makes createBitmap throw. ARGB_8888 uses 4 bytes per pixel, so 1080 by 1920 takes
        // about 8.3 MB.
        val bitmap = Bitmap.createBitmap(
            binding.rootLayout.measuredWidth,
            binding.rootLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        binding.rootLayout.draw(canvas)
        return bitmap
    }

    /**
     * Adds nothing to EmptyShareListener's result handling.
     */
    class ShareCallback : EmptyShareListener() {
        override fun onResult(share_media: SHARE_MEDIA) {
            super.onResult(share_media)
        }
    }
}
