package com.fennovo.jizhang.module.sns.profile

import android.content.DialogInterface

/** Cancel button of the unfollow dialog on a profile page: only closes the dialog. */
class FollowDialogNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    companion object {
        val instance = FollowDialogNegativeListener()
    }
}

/** Cancel button of the blacklist dialog on a profile page: only closes the dialog. */
class BlacklistDialogNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    companion object {
        val instance = BlacklistDialogNegativeListener()
    }
}
