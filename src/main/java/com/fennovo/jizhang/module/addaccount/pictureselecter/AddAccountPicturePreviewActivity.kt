/*
 * Reuses the picture library's preview screen and changes one thing: after creation it relabels
 * the confirm button with a fixed caption.
 */
package com.fennovo.jizhang.module.addaccount.pictureselecter

import android.os.Bundle
import com.luck.picture.lib.PicturePreviewActivity

class AddAccountPicturePreviewActivity  : PicturePreviewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tv_ok.setText("确定")
    }
}
