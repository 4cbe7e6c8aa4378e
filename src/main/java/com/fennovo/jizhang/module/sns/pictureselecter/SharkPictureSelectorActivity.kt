package com.fennovo.jizhang.module.sns.pictureselecter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.b_2
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

open class SharkPictureSelectorActivity : PictureSelectorActivity() {
    override fun L2(previewImages: MutableList<LocalMedia>?,
                    selectImages: MutableList<LocalMedia>?) {
        val size = if (previewImages == null) 0 else previewImages.size
        val selected = intent.getBooleanExtra("selected", false)
        // The preview opens on the last image only when "selected" is true and the list is
        // non-empty, otherwise on the first. With 4 images and selected true, position is 3.
        val position = if(size == 0 || !selected) 0 else size - 1
        val bundle = Bundle()
        bundle.putSerializable("previewSelectList",
                selectImages as Serializable)
        bundle.putSerializable("selectList", previewImages as Serializable)
        // The tag map from this activity's own intent is passed on so the preview's L1 can restore
        // it.
        bundle.putSerializable(SelectTagKeys.key,
                intent.getSerializableExtra(SelectTagKeys.key))
        bundle.putInt("position", position)
        bundle.putBoolean("bottom_preview", true)
        // Request code 200 is the one onActivityResult handles.
        startActivity(o2(), bundle, 200)
    }

    fun getSelectedImages() : MutableList<LocalMedia> {
        return pictureImageGridAdapter.selectedImages
    }

    fun getImages() : MutableList<LocalMedia> {
        return pictureImageGridAdapter.images
    }

    override fun X(media: LocalMedia?, position: Int) {
        val bundle = Bundle()
        val selectImages = getSelectedImages()
        val images = getImages()
        // Keep all images in the library's shared holder for the preview screen
        com.luck.picture.lib.g.a.b().d(images)

        bundle.putSerializable("selectList",
                selectImages as Serializable)
        bundle.putInt("position", position)

        val intent = Intent(this, SharkPictureSelectPreviewActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK && requestCode == 200) {
            // Only results flagged "shark_preview" replace the grid selection here; any other
            // result goes to the superclass.
            if(data?.getBooleanExtra("shark_preview", false) == true) {
                val selectedList = b_2.d(data)
                pictureImageGridAdapter.I(selectedList)
                pictureImageGridAdapter.notifyDataSetChanged()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * L2 starts whichever class this returns.
     */
    override fun o2(): Class<*> {
        return SharkPicturePreviewActivity::class.java
    }
}
