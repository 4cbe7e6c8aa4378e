/*
 * On a long press in the image viewer, shows a bottom list dialog with a single save entry.
 * Choosing it saves the pressed image, and first asks for external-storage write permission if
 * that is not yet granted.
 */
package com.fennovo.jizhang.module.sns.detail

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.github.piasy.biv.view.BigImageView
import com.fennovo.common.widget.SharkBottomListDialog
import indi.liyi.viewer.ImageViewer
import indi.liyi.viewer.listener.OnItemLongPressListener

internal class ImageLongClickListener(
    private val viewer: ImageViewer,
    private val detailFragment: SnsPostDetailFragment
) : OnItemLongPressListener {
    override fun onItemLongPress(position: Int, view: BigImageView, imageUrl: String): Boolean {
        val dialog = SharkBottomListDialog<String?>()
        val items: MutableList<String?> = ArrayList<String?>()
        items.add("保存")
        dialog.setItems(items)
        dialog.setItemListener(object : SharkBottomListDialog.DialogItemListener<String?> {
            override fun onItemSelected(item: String?) {
                // The URL is recorded on the fragment before the permission check, so it is kept
                // when the save must wait for the permission request made with saveRequestCode.
                detailFragment.pendingSavePath = imageUrl
                val writePermission = ContextCompat.checkSelfPermission(
                    viewer.context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    detailFragment.requestPermissions(
                        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        detailFragment.saveRequestCode
                    )
                } else {
                    detailFragment.saveImage(imageUrl)
                }
            }
        })
        dialog.show(detailFragment.childFragmentManager, "save_dialog")
        // Returning true marks the long press as consumed.
        return true
    }
}
