/*
 * Customizes the shared profile fragment with this app's default avatar and a logout confirmation
 * dialog.
 */
package com.fennovo.assets.manager.app.module.userprofile

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.session.SessionManager
import com.fennovo.jizhang.common.userprofile.UserProfileFragment

class SharkAssetsUserProfileFragment : UserProfileFragment() {

    override fun getDefaultAvatarRes(): Int {
        return R.drawable.shark_assets_def_avatar
    }

    override fun showLogoutConfirm() {
        // Returns without a dialog when the fragment is detached and has no context.
        val ctx = this.context ?: return
        val dialog = AlertDialog.Builder(ctx)
            .setMessage("退出后不会删除任何历史数据，下次登录依然可以使用本账号")
            .setPositiveButton("退出登录") { _, _ ->
                SessionManager.logout()
                activity?.finish()
            }
            .setNegativeButton("取消", DismissClickListener)
            .create()
        dialog.show()
    }

    /**
     * Stateless, so one shared instance serves every dialog's cancel button.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
