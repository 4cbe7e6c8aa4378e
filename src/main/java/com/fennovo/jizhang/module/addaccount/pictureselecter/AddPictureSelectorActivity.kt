package com.fennovo.jizhang.module.addaccount.pictureselecter

import com.luck.picture.lib.PictureSelectorActivity

/**
 * Picture picker of the add-record screens; its preview is AddAccountPicturePreviewActivity.
 */
class AddPictureSelectorActivity : PictureSelectorActivity() {

    override fun getPreviewActivityClass(): Class<*> = AddAccountPicturePreviewActivity::class.java
}
