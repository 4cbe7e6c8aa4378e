/*
 * Shows a one-time explanation dialog before asking for a runtime permission, then starts the
 * system request from an activity or fragment. The request methods check the grant first, and only
 * call showDialog and the platform request when the permission is missing. showDialog asks
 * getPermissionMessage for text. That call also records in the "sk_permission" preferences that
 * the permission was explained, so each explanation appears only once until clearPermissionRecords
 * removes the records.
 */
package com.fennovo.jizhang.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fennovo.common.utils.AppUtils2
import com.fennovo.jizhang.common.widget.PermissionDialog

object PermissionUtil {

    /**
     * Returns true only when a request was started. False means the permission is already granted
     * or the fragment has no activity.
     */
    @JvmStatic
    fun requestFromFragment(fragment: Fragment, permission: String, requestCode: Int): Boolean {
        val activity = fragment.activity ?: return false
        return if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            false
        } else {
            showDialog(activity, permission)
            fragment.requestPermissions(arrayOf(permission), requestCode)
            true
        }
    }

    /**
     * Deletes both records that getPermissionMessage writes, so the camera and storage
     * explanations show again on the next request.
     */
    @JvmStatic
    fun clearPermissionRecords() {
        AppUtils2.getAppContext().getSharedPreferences("sk_permission", Context.MODE_PRIVATE)
            .edit()
            .remove(Manifest.permission.CAMERA)
            .remove("permission_storage")
            .apply()
    }

    @JvmStatic
    fun requestPermission(activity: FragmentActivity, permission: String, requestCode: Int): Boolean {
        return if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            false
        } else {
            showDialog(activity, permission)
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
            true
        }
    }

    /**
     * Does nothing for a null activity, a missing tag, or a dialog that is not showing. Allowing
     * state loss avoids the exception a plain dismiss raises after the activity has saved its
     * state.
     */
    @JvmStatic
    fun hideDialog(activity: FragmentActivity?) {
        Log.d("wentest", "hideDialog")
        val dialog = activity?.supportFragmentManager?.findFragmentByTag("permission_dialog")
        if (dialog is PermissionDialog) {
            dialog.dialog?.let {
                if (it.isShowing) dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Shows the explanation without starting a request, and only if this permission was never
     * explained before.
     */
    @JvmStatic
    fun showRationaleIfDenied(activity: FragmentActivity, permission: String) {
        val check = ContextCompat.checkSelfPermission(
            activity,
            permission
        )
        if (check != PackageManager.PERMISSION_GRANTED) {
            showDialog(activity, permission)
        }
    }

    private fun showDialog(activity: FragmentActivity, permission: String) {
        Log.d("wentest", "show dialog, hide first")
        // Hiding comes before the empty-message check, so even a call with nothing to show removes
        // an earlier dialog.
        hideDialog(activity)
        val message = getPermissionMessage(permission)
        if (message.isEmpty()) return
        Log.d("wentest", "show dialog $permission")
        val dialog = PermissionDialog.create()
        dialog.setContent(message)
        val manager = activity.supportFragmentManager
        dialog.show(manager, "permission_dialog")
    }

    /**
     * Returns text only on the first call for each permission, and marks the permission as asked
     * in the same step. Any permission other than camera or storage yields an empty string, so no
     * dialog appears.
     */
    private fun getPermissionMessage(permission: String): String {
        var msg = ""
        when (permission) {
            Manifest.permission.CAMERA -> if (isFirstTimeAsked(permission)) {
                markPermissionAsked(permission)
                msg = "当您使用APP时，会在更换头像、记账加图片处访问相机（摄像头）权限。不授权上述权限，不影响APP其他功能使用。"
            }

            // Read and write storage share one record key, so explaining one also counts for the
            // other.
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> {
                val permissionName = "permission_storage"
                if (isFirstTimeAsked(permissionName)) {
                    markPermissionAsked(permissionName)
                    msg = "当您使用APP时，会在更换头像、智能消息、分享、保存图片、记账加图片处访问存储权限。不授权上述权限，不影响APP其他功能使用。"
                }
            }
        }
        return msg
    }

    private fun isFirstTimeAsked(permission: String): Boolean {
        return AppUtils2.getAppContext().getSharedPreferences("sk_permission", Context.MODE_PRIVATE)
            .getBoolean(permission, true)
    }

    private fun markPermissionAsked(permission: String) {
        AppUtils2.getAppContext().getSharedPreferences("sk_permission", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(permission, false)
            .apply()
    }

}
