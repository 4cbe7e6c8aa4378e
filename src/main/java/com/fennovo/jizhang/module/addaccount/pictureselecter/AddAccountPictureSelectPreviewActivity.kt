/*
 * Full-screen preview of one image taken from the album, where the user either confirms it for
 * compression or backs out. onCreate reads the start position and the earlier selection from the
 * intent, and the album list from ImagesObservable. setupClickListeners has to run before
 * setupViewPager because it builds previewList, which the adapter receives. The selection is reset
 * to the single media item at that position, so selectList and previewList each hold at most one
 * item. Confirming checks the file size and the pixel dimensions before passing the selection to
 * compressImage. A successful result from a launched activity is passed back to the caller and
 * closes this screen.
 */
package com.fennovo.jizhang.module.addaccount.pictureselecter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.luck.picture.lib.PictureBaseActivity
import com.luck.picture.lib.adapter.SimpleFragmentAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.observable.ImagesObservable
import com.fennovo.common.toast.ToastHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkAddimagePictureSelectPreviewActivityBinding
import com.fennovo.jizhang.utils.DensityUtils
import com.yanzhenjie.sofia.StatusUtils
import java.io.File

class AddAccountPictureSelectPreviewActivity : PictureBaseActivity(),
    SimpleFragmentAdapter.OnCallBackActivity {

    //当前图片选择集合
    private var selectList: MutableList<LocalMedia>? = null

    //整个相册选择的集合
    private var mediaList: List<LocalMedia>? = null
    /**
     * Holds only the image being previewed. It is created in setupClickListeners and handed to the
     * pager adapter.
     */
    private var previewList: ArrayList<LocalMedia>? = null

    /**
     * Index into mediaList taken from the "position" extra. It defaults to 0 when the extra is
     * missing.
     */
    private var position: Int = 0

    private var adapter: SimpleFragmentAdapter? = null

    lateinit var mBinding: SkAddimagePictureSelectPreviewActivityBinding

    /**
     * Shows or hides the top and bottom bars together. Both are hidden only when both are visible;
     * in any other state both are shown.
     */
    override fun onActivityBackPressed() {
        val topVisible =
            mBinding.previewTopLayout.visibility == View.VISIBLE
        val bottomVisible =
            mBinding.previewBottomLayout.visibility == View.VISIBLE
        if (topVisible && bottomVisible) {
            mBinding.previewTopLayout.visibility = View.GONE
            mBinding.previewBottomLayout.visibility = View.GONE
        } else {
            mBinding.previewTopLayout.visibility = View.VISIBLE
            mBinding.previewBottomLayout.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {
        // List.get throws IndexOutOfBoundsException when position is outside the album list. A
        // null mediaList leaves media null and both lists empty.
        val media = mediaList?.get(position)
        // Replaces any selection passed in through the intent with just this one media item.
        selectList?.clear()
        if (media != null) selectList?.add(media)
        previewList = ArrayList()
        if (media != null) previewList!!.add(media)
        mBinding.pageCountText.setOnClickListener { v: View? ->
            val newList = getSelectList() ?: return@setOnClickListener
            val image = newList.firstOrNull() ?: return@setOnClickListener
            val fileSize = image.path

            val exceedsMax = isFileTooLarge(10000, fileSize)
            if (exceedsMax) {
                ToastHelper.show("原图超过10M，请重新选择")
            } else {
                val width = image.getWidth()
                val height = image.getHeight()
                val multiple = 4
                // Each side may be at most four times the screen width. On a 1080 px wide screen
                // that limit is 4320 px, so a 4000x5000 image fails on its height.
                val sizemax = multiple * DensityUtils.getScreenWidth()
                if (width > sizemax || height > sizemax) {
                    ToastHelper.show("原图尺寸过大，请重新选择")
                } else {
                    compressImage(getSelectList())
                }
            }
        }
        mBinding.actionContainer.setOnClickListener { finish() }
    }

    private fun setupViewPager() {
        adapter = SimpleFragmentAdapter(
            previewList, this, this
        )
        // The pager holds only the single previewed item, so item 0 is always that image.
        mBinding.viewPager.setAdapter(adapter)
        mBinding.viewPager.setCurrentItem(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setFullToStatusBar(this)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.sk_addimage_picture_select_preview_activity
        )
        // If the extras are missing, position is 0 and the selection is null.
        position = intent.getIntExtra("position", 0)
        selectList = intent
            .getSerializableExtra("selectList") as MutableList<LocalMedia>?
        mediaList = ImagesObservable.getInstance()
            .readLocalMedias()
        window.setNavigationBarColor(
            ContextCompat.getColor(this, R.color.black)
        )

        // 初始化设置
        setupClickListeners()
        setupViewPager()

    }


    fun getSelectList(): List<LocalMedia>? {
        return selectList
    }

    /**
     * Returns true when the file is larger than maxSizeInKb kilobytes. A missing file counts as
     * not too large, and a limit of zero or less always counts as too large.
     */
    private fun isFileTooLarge(maxSizeInKb: Int, filePath: String): Boolean {
        if (maxSizeInKb > 0) {
            val file = File(filePath)
            if (!file.exists()) return false
            val fileSizeInKb = file.length()
            // Shifting left by 10 multiplies by 1024 to turn KB into bytes, the unit that
            // file.length() returns. With 10000 the limit is 10,240,000 bytes.
            val maxSizeBitmap = maxSizeInKb shl 10
            return fileSizeInKb > maxSizeBitmap
        }
        return true
    }

    /**
     * Only RESULT_OK is passed on to the caller, with the same data, before this screen closes.
     * Any other result leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            this.setResult(RESULT_OK, data)
            closeActivity()
        }
    }
}
