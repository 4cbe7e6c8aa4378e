/*
 * Shows a preview of the theme passed in the intent extra "sk_theme_new" and applies that theme
 * when a VIP user taps the action button. The preview images and the add button are tinted with
 * the theme's colors. Users who are not VIP get a VIP guide instead. The companion start launches
 * the screen for a result from a fragment. On success, commitTheme saves the theme id through
 * SkinManager and posts a SkinThemeState on EventBus, and the activity then sets RESULT_OK and
 * finishes. The preview padding is recomputed on creation and again on each configuration change.
 */
package com.fennovo.jizhang.module.skin

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkThemePreviewActivityBinding
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.EventBus

class ThemePreviewActivity : BaseSubToolbarActivity() {

    private lateinit var binding: SkThemePreviewActivityBinding
    private var themeBean: ThemeBean? = null

    /**
     * The foldable check in updatePreviewPadding can give a different answer after a configuration
     * change, so the side margins are recomputed here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePreviewPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        binding = DataBindingUtil.setContentView(this, R.layout.sk_theme_preview_activity)
        initToolbar()
        // If the extra is missing, themeBean stays null. The title then falls back, the null-safe
        // theme tinting below is skipped, and commitTheme returns without saving anything.
        themeBean = intent.getParcelableExtra("sk_theme_new")
        setToolbarTitle(themeBean?.name ?: "预览")
        updatePreviewPadding()
        binding.tvAction.isEnabled = true
        binding.tvAction.setOnClickListener {
            if (UserManager.isVip()) {
                playSoundEffect(0)
                playSoundEffect(4)
                EventTracker.logEventPair("setPersonalizedDress", themeBean?.name.toString())
                // The button is disabled before committing so that a second tap cannot post
                // another theme change while finish is pending.
                binding.tvAction.isEnabled = false
                commitTheme()
                showToast("主题设置成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else if (UserManager.isVipExpired()) {
                VipHelper.showVipGuide(this, this.supportFragmentManager, SharkVipPrivilegeTypeV2.THEME, "VIPexpired_setPersonalizedDress")
            } else {
                SharkVipGuideDialogV2.Companion.show(this.supportFragmentManager, SharkVipPrivilegeTypeV2.THEME, "功能入口", "VIPdialog_setPersonalizedDress")
            }
        }
        // Id 0 is the default theme in ThemeViewModel. Its large preview gets the primary color as
        // its background.
        if (themeBean?.id == 0) {
            binding.thumbnailFive.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        themeBean?.imgResId?.let { binding.thumbnailFive.setActualImageResource(it) }
        binding.thumbnailFour.setActualImageResource(2131233438)
        if (themeBean?.topIsWhiteStyle == true) {
            binding.thumbnailFour.setColorFilter(Color.WHITE)
        }
        binding.thumbnailThree.setActualImageResource(2131233439)
        binding.thumbnailOne.setActualImageResource(2131233440)
        themeBean?.iconFillColor?.let { binding.thumbnailOne.setColorFilter(it) }
        binding.thumbnailTwo.setActualImageResource(2131233441)
        // SRC_ATOP keeps the drawable's shape and replaces its pixels with the theme color. The
        // same method tints both the button background and its icon.
        themeBean?.btnBgColor?.let { color ->
            val drawable = ContextCompat.getDrawable(applicationContext, 2131233462)
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            binding.ivAddIcon.background = drawable
        }
        themeBean?.btnContentColor?.let { color ->
            val drawable = ContextCompat.getDrawable(applicationContext, 2131231263)
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            binding.ivAddIcon.setImageDrawable(drawable)
        }
    }

    /**
     * On foldable displays both sides get the sk_fold_margin dimension. Otherwise the horizontal
     * padding is reset to 0, so returning from a fold layout removes the margins.
     */
    private fun updatePreviewPadding() {
        val extraBottom = DensityUtils.dpToPx(0)
        if (AppUtils.isFoldableDisplay(this)) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.previewContainer.setPadding(horizontalPadding, 0, horizontalPadding, extraBottom)
        } else {
            binding.previewContainer.setPadding(0, 0, 0, extraBottom)
        }
    }

    private fun commitTheme() {
        val curTheme = themeBean ?: return
        val finalTheme = curTheme.id
        // This must be read before clearSkinItem. Example: if a skin item was stored, the flag is
        // true and the posted state has isDark = false.
        val isOldWithNewDefaultIcon = SkinManager.loadSkinItem() != null
        SkinManager.clearSkinItem()
        SkinManager.saveSkinId(finalTheme)
        EventBus.getDefault().post(SkinThemeState(isFixed = true, isDark = !isOldWithNewDefaultIcon))
    }

    companion object {
        /**
         * The method does nothing when the fragment is null. A null theme is still put into the
         * intent, and the preview then shows its fallbacks.
         */
        fun start(fragment: Fragment?, theme: ThemeBean?, requestCode: Int) {
            fragment?.let {
                val intent = Intent(it.context, ThemePreviewActivity::class.java)
                intent.putExtra("sk_theme_new", theme)
                it.startActivityForResult(intent, requestCode)
            }
        }
    }
}
