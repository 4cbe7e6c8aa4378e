/*
 * Hosts the advanced settings fragment and keeps it and the toolbar in step with skin changes.
 * onCreate applies the current skin, sets the layout and title, registers on the EventBus and adds
 * the fragment; onDestroy unregisters. Each SkinThemeState event restyles the toolbar, rebuilds
 * the fragment and, for light fixed states, recolors the status bar.
 */
package com.fennovo.jizhang.module.setting

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.SkinThemeState
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 高级设置页面
 */
class AdvancedSettingActivity : BaseSubToolbarActivity() {

    companion object {
        /**
         * Does nothing when context is null.
         */
        fun start(context: Context?) {
            context?.let {
                it.startActivity(
                    Intent(it, AdvancedSettingActivity::class.java)
                )
            }
        }
    }

    fun isToolbarVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化皮肤系统
        SkinManager.applyCurrentSkin(this)

        setContentView(R.layout.activity_advanced_setting)

        // 设置标题
        setToolbarTitle(getString(R.string.setting_item_advanced))

        // 注册事件总线
        EventBus.getDefault().register(this)

        // 加载Fragment
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, AdvancedSettingFragment.newInstance())
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate; without it the EventBus keeps a reference to the
        // destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 监听皮肤主题状态变化
     */
    @Subscribe
    fun onMessageEvent(stateEvent: SkinThemeState) {
        // 应用皮肤到当前页面
        SkinManager.applySkin(this)

        // 应用主题到 toolbar
        val theme = theme
        // The same theme is used below to resolve the action bar background color.
        SkinManager.applyThemeToViews(theme, toolbar)

        // 更新返回按钮
        supportActionBar?.setHomeAsUpIndicator(
            ThemeResourceMapper.instance.getCurrentThemeResource()
        )

        // 同步更新toolbar背景色和状态栏
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                SkinManager.resolveThemeAttr(
                    theme,
                    R.attr.backgroundColorPrimary
                )
            )
        )
        // A fresh fragment instance is rebuilt under the new skin; commitAllowingStateLoss is used
        // because the event can arrive after state is saved, where commit would throw.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AdvancedSettingFragment.newInstance())
            .commitAllowingStateLoss()
        // Other states leave the status bar unchanged.
        if (!stateEvent.isDark() && stateEvent.isFixed()) {
            StatusUtils.setStatusBarColor(
                this,
                SkinManager.resolveContextAttr(this, R.attr.backgroundColorPrimary)
            )
            StatusUtils.setStatusBarDarkFont(this, true)
        }
    }
}
