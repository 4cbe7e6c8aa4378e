/*
 * Extends the picture library's preview screen so that each image position carries its own list of
 * SnsImageTagItem tags. createAdapter restores the tag map from the launching intent and gives any
 * position without an entry an empty list. onCreate adds a tag button to the bottom bar that opens
 * SnsImageTagDialog, and the type chosen there starts SearchTagActivity with request code 100.
 * onActivityResult turns that result into a tag on the current pager page, and onResult returns
 * the selected media together with the whole tag map under a private key that getTagsFromIntent
 * reads back.
 */
package com.fennovo.jizhang.module.sns.pictureselecter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.luck.picture.lib.PicturePreviewActivity
import com.luck.picture.lib.adapter.SimpleFragmentAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.R
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.tag.SearchTagActivity
import com.fennovo.jizhang.module.sns.tag.SnsImageTagDialog

class SharkPicturePreviewActivity : PicturePreviewActivity(), SnsImageTagDialog.TagSelectListener {
    private var adapter: SharkSimpleFragmentAdapter? = null
    private var bottomBar: RelativeLayout? = null

    override fun createAdapter(): SimpleFragmentAdapter {
        adapter = SharkSimpleFragmentAdapter(this.images, this, this)
        // A missing extra gives null and is replaced by an empty map, which is keyed by image
        // index, the same index addTag takes from viewPager.currentItem.
        adapter?.tagMap = intent.getSerializableExtra(SelectTagKeys.getKey()) as
                HashMap<Int, MutableList<SnsImageTagItem>>?
        if(adapter?.tagMap == null) {
            adapter?.tagMap = HashMap()
        }

        // Make sure every image has its own tag list
        if(this.images != null) {
            val size = this.images.size
            // With 3 images the loop visits 0, 1 and 2 and adds an empty list only where a key is
            // absent, so restored tags survive, while an empty image list skips the loop.
            if (size - 1 >= 0) {
                var i = 0
                while (i <= size - 1) {
                    val media = this.images[i]

                    if(adapter?.tagMap?.containsKey(i) != true) {
                        adapter?.tagMap?.put(i, mutableListOf())
                    }
                    ++i
                }
            }
        }
        return adapter as SharkSimpleFragmentAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(!intent.getBooleanExtra("show_picture_left_back", true)) {
            picture_left_back?.visibility = View.GONE
        }
        bottomBar = findViewById(com.fennovo.invoice.helper.R.id.select_bar_layout)
        bottomBar?.visibility = View.VISIBLE


        val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        bottomBar?.addView(View.inflate(this, R.layout.sk_preview_bottom_bar, null), params)

        bottomBar?.findViewById<View?>(R.id.tag_btn)?.setOnClickListener{
            val tags = this@SharkPicturePreviewActivity.adapter?.getTagsForPosition(viewPager.currentItem)
            if(tags != null) {
                // At 5 tags the button shows a toast and opens no dialog, and a position with no
                // list does nothing.
                if(tags.size == 5) {
                    ToastHelper.show("您最多可添加5个标签")
                    return@setOnClickListener
                }
                val dialog = SnsImageTagDialog.create()
                dialog.setListener(this)
                dialog.show(supportFragmentManager, "tag_dialog")
            }
        }
        picture_right.text = "确定"
    }

    override fun onTagSelected(type: Int) {
        // Request code 100 must match the check in onActivityResult, or the picked tag is never
        // added.
        SearchTagActivity.start(this, type, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 100 && Activity.RESULT_OK == resultCode) {
            // Missing extras fall back to an empty name, type 1 and id 0, and res_id records the
            // page the tag belongs to.
            val name = data?.getStringExtra("result_args_tag") ?: ""
            val type = data?.getIntExtra("result_args_type", 1) ?: 1
            val id = data?.getIntExtra("result_args_id", 0) ?: 0

            addTag(SnsImageTagItem(tag_id = id, res_id = viewPager.currentItem,
                    tag_name = name, tag_type = type))
        }
    }

    private fun addTag(item: SnsImageTagItem) {
        adapter?.addTag(viewPager.currentItem, item)
    }

    override fun onBackPressed() {
        // Calls finish without calling super.onBackPressed.
        finish()
    }

    override fun onResult(list: MutableList<LocalMedia>?) {
        dismissCompressDialog()
        // In multiple mode with the camera on, the earlier selection goes in before the last
        // element of list, so with 3 items it is inserted at index 2 and with none at index 0.
        if (config.camera && config.selectionMode == PictureConfig.MULTIPLE
                && selectionMedias != null && list != null) {
            val index = if (list.size > 0) list.size - 1 else 0
            list.addAll(index, selectionMedias)
        }

        val intent= PictureSelector.putIntentResult(list)
        // The complete tag map travels with the result so the caller can read it back through
        // getTagsFromIntent.
        intent.putExtra(TAGS_EXTRA_KEY, adapter?.tagMap)
        setResult(Activity.RESULT_OK, intent)
        closeActivity()
    }

    companion object {
        fun getTagsExtraKey(): String {
            return TAGS_EXTRA_KEY
        }

        fun getTagsFromIntent(intent: Intent?) : MutableMap<Int, MutableList<SnsImageTagItem>>? {
            return intent?.getSerializableExtra(getTagsExtraKey())
                    as MutableMap<Int, MutableList<SnsImageTagItem>>?
        }

        /**
         * Shared by the put in onResult and by getTagsFromIntent, so both must use this one key.
         */
        private val TAGS_EXTRA_KEY = "RESULT_IMAGE_TAGS"
    }
}
