package com.fennovo.jizhang.module.detail

import com.fennovo.jizhang.utils.AppUtils2
import io.reactivex.functions.Consumer
import java.io.File

internal class UploadFileConsumer(private val fragment: DetailFragment, val filePath: File) : Consumer<File> {
    override fun accept(file: File) {
        AppUtils2.formatFileSize(AppUtils2.getFileSize(file))
        // The saved path is filePath's, not the emitted file's. A null asset_id is saved as 0.
        // Clearing the fragment's detail makes any later emission do nothing.
        fragment.detail?.let {
            fragment.presenter?.saveDetailWithCallback(filePath.path, it.client_id(), it.record_id(), it.remark(), System.currentTimeMillis(), it.server_id(), it.asset_id() ?: 0, {
                fragment.loadData()
            })
            fragment.detail = null
        }
    }
}
