/*
 * Subclasses the library's picture selector so that previews go to this app's own activities.
 * startPreview opens SharkPicturePreviewActivity with the selection, a start position and the
 * caller's tag map. A grid tap stores all images in ImagesObservable and opens
 * SharkPictureSelectPreviewActivity. Both pass 200, and onActivityResult handles only an OK result
 * for 200 that is flagged shark_preview, by rebinding the grid's selection, while every other
 * result goes to the parent.
 */
package com.fennovo.jizhang.module.sns.pictureselecter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.observable.ImagesObservable
import java.io.Serializable

open class SharkPictureSelectorActivity : PictureSelectorActivity() {
    override fun startPreview(previewImages: MutableList<LocalMedia>?,
                    selectImages: MutableList<LocalMedia>?) {
        val size = if (previewImages == null) 0 else previewImages.size
        val selected = intent.getBooleanExtra("selected", false)
        // The start position is the last preview image only when the launching intent sets
        // selected, so 4 images with selected true give 3 and anything else gives 0.
        val position = if(size == 0 || !selected) 0 else size - 1
        val bundle = Bundle()
        bundle.putSerializable("previewSelectList",
                selectImages as Serializable)
        bundle.putSerializable("selectList", previewImages as Serializable)
        // The tag map from this activity's own intent is passed on so the preview's createAdapter
        // can restore it.
        bundle.putSerializable(SelectTagKeys.getKey(),
                intent.getSerializableExtra(SelectTagKeys.getKey()))
        bundle.putInt("position", position)
        bundle.putBoolean("bottom_preview", true)
        startActivity(getPreviewActivityClass(), bundle, 200)
    }

    fun getSelectedImages() : MutableList<LocalMedia> {
        return pictureImageGridAdapter.selectedImages
    }

    fun getImages() : MutableList<LocalMedia> {
        return pictureImageGridAdapter.images
    }

    override fun onPictureClick(media: LocalMedia?, position: Int) {
        val bundle = Bundle()
        val selectImages = getSelectedImages()
        val images = getImages()
        // Keep all images in the library's shared holder for the preview screen
        ImagesObservable.getInstance().saveLocalMedia(images)

        bundle.putSerializable("selectList",
                selectImages as Serializable)
        bundle.putInt("position", position)

        val intent = Intent(this, SharkPictureSelectPreviewActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK && requestCode == 200) {
            // Only a result flagged shark_preview is handled here, and any other OK result for 200
            // falls through to the parent's handling.
            if(data?.getBooleanExtra("shark_preview", false) == true) {
                val selectedList = PictureSelector.obtainMultipleResult(data)
                // The returned list replaces the grid's selected images, and the full refresh
                // redraws every cell to match.
                pictureImageGridAdapter.bindSelectImages(selectedList)
                pictureImageGridAdapter.notifyDataSetChanged()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * startPreview starts whichever class this returns.
     */
    override fun getPreviewActivityClass(): Class<*> {
        return SharkPicturePreviewActivity::class.java
    }
}
