/*
 * Previews one ThemeBean passed by intent and saves it as the family theme when the title view is
 * tapped. onCreate binds the view hierarchy already placed in the content frame and reads the
 * theme from the "sk_theme_new" extra. It then fills the preview images, tints and button
 * drawables from the bean's fields. Confirming stores the id through FamilyManager, posts a
 * ThemeHolder on EventBus, shows a toast and finishes. The base class's own skinning is turned
 * off; instead setContentView applies the currently stored family theme before the layout is
 * inflated.
 */
package com.fennovo.jizhang.family.theme

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFamilyThemePreviewActivityBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseActivity
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.ThemeBean
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus

class FamilyThemePreviewActivity : FamilyAppletBaseActivity() {


    /**
     * Stays null if the content frame has no child, in which case every binding call below does
     * nothing.
     */
    private var binding: SkFamilyThemePreviewActivityBinding? = null
    private var theme: ThemeBean? = null

    override fun layoutRes(): Int {
        return 2131493745
    }

    /**
     * Back presses play the same two sounds as confirming, after the base class has handled the
     * back action.
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = findViewById<View?>(android.R.id.content)
        // The layout is already in the content frame, so it is bound in place with
        // DataBindingUtil.bind instead of being inflated again.
        val root = (content as? ViewGroup)?.getChildAt(0)
        if (root != null) {
            binding = DataBindingUtil.bind(root)
        }
        StatusUtils.setStatusBarDarkFont(this, true)
        // The key matches the one used by start(). Without the extra, theme is null, the title
        // falls back to "预览" and no theme-specific styling is applied.
        theme = intent.getParcelableExtra("sk_theme_new")
        val title = theme?.name ?: "预览"
        updateTitle(title, true)
        binding?.themeTitle?.isEnabled = true
        binding?.themeTitle?.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, this)
            SoundManager.playSoundIfEnabled(4, this)
            EventTracker.logEventValue("familybills_settings",  "个性装扮_设置成功")
            // The title is disabled before saving so that a second tap before finish cannot save
            // the theme and post the event twice.
            binding?.themeTitle?.isEnabled = false
            saveTheme()
            showToast("主题设置成功")
            finish()
        }
        // A theme whose id is 0 gets the primary color as the background behind its preview image.
        if (theme?.id == 0) {
            binding?.themePhoto5?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        // The numeric resource and color fields on the bean are converted with toInt() before use;
        // a null field skips its step.
        theme?.imgResId?.let { binding?.themePhoto5?.setActualImageResource(it.toInt()) }
        binding?.themePhoto4?.setActualImageResource(2131233438)
        if (theme?.topIsWhiteStyle == true) {
            binding?.themePhoto4?.setColorFilter(Color.WHITE)
        }
        binding?.themePhoto3?.setActualImageResource(2131233439)
        binding?.themePhoto1?.setActualImageResource(2131233440)
        theme?.iconFillColor?.let { binding?.themePhoto1?.setColorFilter(it.toInt()) }
        binding?.themePhoto2?.setActualImageResource(2131233441)
        // SRC_ATOP keeps the drawable's shape and alpha and replaces its color with the button
        // background color; the result becomes the view's background.
        theme?.btnBgColor?.let {
            var drawable = ContextCompat.getDrawable(applicationContext, 2131233462)
            drawable?.setColorFilter(it.toInt(), PorterDuff.Mode.SRC_ATOP)
            binding?.backgroundImage?.background = drawable
        }
        // The content color tints a second drawable the same way, which becomes the image shown on
        // top of that background.
        theme?.btnContentColor?.let { onColor ->
            var drawable = ContextCompat.getDrawable(applicationContext, 2131231263)
            drawable?.setColorFilter(onColor.toInt(), PorterDuff.Mode.SRC_ATOP)
            binding?.backgroundImage?.setImageDrawable(drawable)
        }
        updatePadding()
    }

    /**
     * Turning off the base class's skinning leaves setContentView below as the only place the
     * theme is applied.
     */
    override fun shouldApplySkin(): Boolean {
        return false
    }

    /**
     * The saved family theme, not the one being previewed, is applied before super inflates the
     * layout, so the inflated views pick it up.
     */
    override fun setContentView(layoutResID: Int) {
        SkinManager.applySkinTheme(
            FamilyManager.getTheme(),
            this,
            -1
        )
        super.setContentView(layoutResID)
    }

    /**
     * The id is saved before the event is posted, so FamilyThemeActivity reads the new id when it
     * calls FamilyManager.getTheme() in its handler. A null theme saves and posts nothing.
     */
    private fun saveTheme() {
        theme?.let { bean ->
            val id = bean.id
            FamilyManager.saveTheme(id)
            EventBus.getDefault().post(
                ThemeHolder(id)
            )
        }
    }

    /**
     * The bottom padding is derived from 0 dp. The sides use the fold margin on foldable displays
     * and 0 otherwise.
     */
    private fun updatePadding() {
        var defaultMargin = DensityUtils.dpToPx(0)
        if (AppUtils.isFoldableDisplay(this)) {
            var foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding?.rootLayout?.setPadding(
                foldMargin,
                0,
                foldMargin,
                defaultMargin
            )
        } else {
            binding?.rootLayout?.setPadding(0, 0, 0, defaultMargin)
        }
    }

    companion object {
        fun start(
            activity: Activity?,
            theme: ThemeBean?
        ) {
            // A null activity starts nothing. A null theme is still put into the intent, and the
            // preview then shows only its defaults.
            if (null != activity) {
                val intent = Intent(activity, FamilyThemePreviewActivity::class.java).apply {
                    putExtra("sk_theme_new", theme)
                }
                activity.startActivity(intent)
            }
        }
    }
}
