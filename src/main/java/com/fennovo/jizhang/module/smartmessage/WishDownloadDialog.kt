package com.fennovo.jizhang.module.smartmessage

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shown on a long press on a wish card: one "保存图片" entry, which closes the dialog and calls
 * the listener's onDownload.
 */
class WishDownloadDialog : DialogFragment() {

    interface DownloadListener {
        fun onDownload()
    }

    private var downloadListener: DownloadListener? = null

    fun setDownloadListener(listener: DownloadListener?) {
        downloadListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setItems(arrayOf("保存图片")) { _, _ -> downloadListener?.onDownload() }
            .setNegativeButton("取消", null)
            .create()
    }
}
