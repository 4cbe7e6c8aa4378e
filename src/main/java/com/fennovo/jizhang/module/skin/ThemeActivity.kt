/*
 * Hosts the theme fragment under the current skin theme and re-themes itself after a skin change
 * is announced. The theme is applied in onCreate before the content view is set. A SkinThemeState
 * event only sets a flag; on the next onResume, applyTheme re-applies the theme to the activity,
 * the toolbar views, the up indicator and the action bar background, and the flag is then cleared.
 */
package com.fennovo.jizhang.module.skin

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ThemeActivity : BaseSubToolbarActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ThemeActivity::class.java))
        }
    }

    private fun createThemeFragment(): Fragment {
        return ThemeFragment.newInstance()
    }

    // ==================== 事件处理 ====================

    private var themeChanged = false

    // ==================== 主题管理 ====================

    private fun getCurrentThemeId(): Int {
        return SkinManager.instance.getEffectiveSkinId()
    }

    // ==================== 生命周期 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.instance.applySkinTheme(getCurrentThemeId(), this)

        setContentView(2131492905)

        // 设置工具栏
        setToolbarTitle("个性装扮")

        // 注册事件总线
        EventBus.getDefault().register(this)

        // 加载主题Fragment
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, createThemeFragment())
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // ==================== 事件总线 ====================

    @Subscribe
    fun onMessageEvent(event: SkinThemeState) {
        // No thread mode is given, so EventBus delivers on the posting thread. The work is
        // deferred to onResume: when SkinPreviewActivity posts this event while this screen is in
        // the background, the change appears when the user returns.
        themeChanged = true
    }

    // ==================== 生命周期 ====================

    override fun onResume() {
        super.onResume()
        if (themeChanged) {
            applyTheme()
            themeChanged = false
        }
    }

    // ==================== 主题应用 ====================

    private fun applyTheme() {
        // applySkinTheme runs first so the theme read in the following steps already reflects the
        // new skin id. The action bar colour is then resolved from an attribute of that updated
        // theme.
        SkinManager.instance.applySkinTheme(getCurrentThemeId(), this)

        SkinManager.instance.applyThemeToViews(theme, toolbar)
        supportActionBar?.setHomeAsUpIndicator(ThemeResourceMapper.instance
            .getThemeDrawable(getCurrentThemeId()))
        supportActionBar?.let {
            val color = SkinManager.instance.resolveThemeAttr(theme, 2130969979)
            it.setBackgroundDrawable(ColorDrawable(color))
        }
    }
}
