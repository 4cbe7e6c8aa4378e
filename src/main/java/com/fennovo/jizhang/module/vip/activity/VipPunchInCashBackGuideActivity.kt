/*
 * Shows a cash-back punch-in guide whose steps change depending on whether the current user has
 * WeChat bound. The bind button starts a WeChat login, and the returned fields go to the view
 * model's bindWechat. A "bindSuccess" value on bindResult then switches the screen to the bound
 * layout. The save button first checks storage permission, then draws the QR view into a bitmap
 * off the main thread, saves it to the gallery, and opens WeChat on the UI thread. requestLogin
 * sets wechatLoginPending, onPause reads it, and onResume clears it.
 */
package com.fennovo.jizhang.module.vip.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.login.WechatLoginHelper
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.jizhang.databinding.SkVipActivityPunchInCashBackGuideActivityBinding
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.ImageSaver2
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.handler.UMWXHandler
import logging.core.Logger
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class VipPunchInCashBackGuideActivity : BaseSubToolbarActivity() {

    /**
     * Assigned in onCreate before any click listener or observer can touch it.
     */
    lateinit var mBinding: SkVipActivityPunchInCashBackGuideActivityBinding

    /**
     * True from the start of a WeChat login until the activity resumes, so onPause knows to show
     * the loading overlay.
     */
    private var wechatLoginPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_vip_activity_punch_in_cash_back_guide_activity)
        setToolbarTitle("VIP打卡活动")

        // The view model is scoped to this activity, so it outlives configuration changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(VipPunchInCashBackGuideActivityViewModel::class.java)

        val user = UserManager.currentUser()
        // A missing user is treated the same as an unbound one.
        if (user == null || !user.isWxBind) {
            showUnboundState()
        } else {
            showBoundState()
        }

        mBinding.bindWxButton.setOnClickListener {
            requestLogin()
        }

        mBinding.saveButton.setOnClickListener {
            // The save runs right away only when requestPermission returns false. Otherwise it
            // waits for onRequestPermissionsResult, which needs the same request code 123.
            if (!PermissionUtil.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 123)) {
                saveQrCode(mBinding.qrCodeImg)
            }
        }

        mBinding.viewModel?.observeLoading(this, loadingObserver)
        mBinding.viewModel?.observeMessage(this, messageObserver)

        // Only "bindSuccess" is handled here. For "bindFail" the view model has already shown a
        // message, so nothing changes on screen.
        mBinding.viewModel?.bindResult?.observe(this, Observer {
            when (it) {
                "bindSuccess" -> {
                    showBoundState()
                    showToast("绑定成功")
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Returning from WeChat clears any loading shown in onPause and resets the pending flag.
        WechatLoginHelper.dismissLoading()
        wechatLoginPending = false
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onResume: loading shown while the activity is in the background during
        // WeChat login is cleared on return.
        if (wechatLoginPending) {
            WechatLoginHelper.showLoading(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtil.hideDialog(this)
        if (requestCode == 123) {
            // An empty grantResults array, for example from an interrupted request, counts as a
            // denial.
            if (!(grantResults.isEmpty()) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrCode(mBinding.qrCodeImg)
            } else {
                showToast(getString(R.string.permission_external_storage_warning))
            }
        }
    }

    private fun requestLogin() {
        // Set before the login call, so the pause caused by WeChat opening shows the loading
        // overlay.
        wechatLoginPending = true
        WechatLoginHelper.wechatLogin(this, object : WechatLoginHelper.WechatLoginCallback {
            override fun onInfoReceived(loginMap: MutableMap<String, String>) {
                mBinding.viewModel?.bindWechat(loginMap)
            }
        })
    }

    // Saves the QR code image to the gallery, then opens WeChat
    private fun saveQrCode(qrCodeImg: View) {
        doAsync {
            // The view must already be measured, because createBitmap needs a positive width and
            // height.
            val scBitmap = Bitmap.createBitmap(qrCodeImg.measuredWidth, qrCodeImg.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(scBitmap)
            qrCodeImg.draw(canvas)
            val savedPath = ImageSaver2.saveBitmapToGallery(this@VipPunchInCashBackGuideActivity, scBitmap)
            Logger.tag("vip_punch_in").debug("saveToGallery qrCodeImg path=$savedPath")

            // The toast and the WeChat launch run back on the main thread after the file is
            // written.
            uiThread {
                showToast("保存成功")
                val shareApi = UMShareAPI.get(this@VipPunchInCashBackGuideActivity)
                val platform = shareApi.getHandler(SHARE_MEDIA.WEIXIN)
                // WeChat is opened only when the share handler is a UMWXHandler. Otherwise the
                // user just sees the toast.
                if (platform is UMWXHandler) {
                    platform.wxApi.openWXApp()
                }
            }
        }
    }

    /**
     * The unbound layout numbers three steps, and the step count "3" is passed into the guide
     * title.
     */
    private fun showUnboundState() {
        mBinding.bindWxLayout.visibility = View.VISIBLE
        mBinding.cashBackGuideTitle.text = getString(R.string.vip_punch_in_cash_back, "3")
        mBinding.bindWxTitle.text = "1." + getString(R.string.vip_punch_in_cash_back_step_bind_wx)
        mBinding.officialAccountTitle.text = "2." + getString(R.string.vip_punch_in_cash_back_step_official_account)
        mBinding.cashBackTitle.text = "3." + getString(R.string.vip_punch_in_cash_back_step_return)
    }

    private fun showBoundState() {
        // The bind step is hidden, so the remaining steps are renumbered 1 and 2 and the title
        // count drops to "2".
        mBinding.bindWxLayout.visibility = View.GONE
        mBinding.cashBackGuideTitle.text = getString(R.string.vip_punch_in_cash_back, "2")
        mBinding.officialAccountTitle.text = "1." + getString(R.string.vip_punch_in_cash_back_step_official_account)
        mBinding.cashBackTitle.text = "2." + getString(R.string.vip_punch_in_cash_back_step_return)
    }

    companion object {

        /**
         * A null context makes this a no-op.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, VipPunchInCashBackGuideActivity::class.java))
        }
    }
}
