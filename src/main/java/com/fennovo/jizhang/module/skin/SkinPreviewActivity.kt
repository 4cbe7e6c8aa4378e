/*
 * Shows a single skin passed in through the intent and lets the user apply it or go exchange it.
 * start stores the item as the "skin_item" extra, and onCreate reads it back, closing at once if
 * it is missing. onCreate then sets the action button's label and enabled state from isSelected
 * and has(). Applying saves the item through SkinManager, resets the stored skin id and posts a
 * SkinThemeState on EventBus. The same apply path runs when a ResultCode event arrives whose code
 * equals the skin's prop_id; the activity is registered with EventBus from onCreate until
 * onDestroy.
 */
package com.fennovo.jizhang.module.skin

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkSkinPreviewActivityBinding
import com.fennovo.jizhang.module.reward.ProductDetailActivity
import com.fennovo.jizhang.module.reward.event.ResultCode
import com.fennovo.jizhang.net.resp.NetRespSkin
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkinPreviewActivity : BaseSubToolbarActivity() {

    companion object {
        fun start(context: Context?, skin: NetRespSkin.SkinItem) {
            context?.let {
                val intent = Intent(it, SkinPreviewActivity::class.java)
                intent.putExtra("skin_item", skin)
                it.startActivity(intent)
            }
        }
    }

    private lateinit var mBinding: SkSkinPreviewActivityBinding

    /**
     * Foldable displays get the sk_fold_margin dimension on both sides, and other displays get no
     * side padding; the bottom is dpToPx(0) in both branches. It runs from onCreate and on every
     * configuration change, so the padding follows the current display.
     */
    private fun updatePreviewPadding() {
        val bottomPadding = DensityUtils.dpToPx(0)
        if (AppUtils.isFoldableDisplay(this)) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.scrollView.setPadding(
                horizontalPadding,
                0,
                horizontalPadding,
                bottomPadding
            )
        } else {
            mBinding.scrollView.setPadding(0, 0, 0, bottomPadding)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePreviewPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.instance.applySkin(this)
        // Registration happens before the null check below, so an early finish still reaches
        // onDestroy's unregister with a registered subscriber.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_skin_preview_activity)
        mBinding.skin = intent.getParcelableExtra("skin_item")
        // The later !! uses of skin in the click listener rely on this check having closed the
        // page when the extra was absent.
        if (mBinding.skin == null) {
            finish()
            return
        }
        setupToolbar()
        setToolbarTitle("皮肤预览")
        updatePreviewPadding()
        mBinding.tvAction.isEnabled = true
        // isSelected is checked before has(), so a selected skin shows the disabled in-use label
        // even when it is owned.
        when {
            mBinding.skin?.isSelected == true -> {
                mBinding.tvAction.text = "使用中"
                mBinding.tvAction.isEnabled = false
            }

            mBinding.skin?.has() == true -> mBinding.tvAction.text = "使用"
            else -> mBinding.tvAction.text = "去兑换"
        }
        mBinding.tvAction.setOnClickListener {
            if (mBinding.skin?.has() == true) {
                applySkin(mBinding.skin!!)
                showToast("皮肤设置成功")
                mBinding.tvAction.text = "使用中"
                mBinding.tvAction.isEnabled = false
                // The button is disabled and relabelled before the 500 ms delay, so a second tap
                // cannot apply the skin again before the page closes.
                mBinding.tvAction.postDelayed({
                    finish()
                }, 500L)
            } else {
                // For a skin that is not owned, this opens the product page with its prop_id,
                // prop_desc and the source "skin_settings". A later ResultCode carrying the same
                // prop_id applies the skin in onMessageEvent.
                ProductDetailActivity.launch(
                    this,
                    mBinding.skin!!.prop_id,
                    mBinding.skin!!.prop_desc,
                    "skin_settings"
                )
            }
        }
    }

    /**
     * The effective id is read before saving and resetting, so isFixed describes the state before
     * this change. It is true only when the previous id was neither -1 nor 0: a previous id of 5
     * gives true, and 0 gives false.
     */
    private fun applySkin(skin: NetRespSkin.SkinItem) {
        val currentSkinId = SkinManager.instance.getEffectiveSkinId()
        SkinManager.instance.saveSkinItem(skin)
        SkinManager.instance.resetSkinId()
        EventBus.getDefault().post(
            SkinThemeState(skin.prop_id, isFixed = currentSkinId != -1 && currentSkinId != 0)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Events whose code differs from this skin's prop_id are
     * ignored, so the page applies and closes only for its own skin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultCode) {
        if (mBinding.skin != null && mBinding.skin!!.prop_id == event.code) {
            applySkin(mBinding.skin!!)
            finish()
        }
    }
}
