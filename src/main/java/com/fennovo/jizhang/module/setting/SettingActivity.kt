/*
 * Hosts the settings fragment under a themed toolbar and re-themes it whenever a skin theme event
 * arrives. onCreate applies the current skin, inflates the layout, registers with the default
 * EventBus, and adds the fragment only on a fresh start; onDestroy unregisters. On each
 * SkinThemeState the toolbar, action bar and fragment are themed again, and the status bar is
 * recolored for fixed light themes.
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

class SettingActivity : BaseSubToolbarActivity() {

    fun isHomeAsUpEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 应用主题
        SkinManager.applyCurrentSkin(this)
        
        // The skin is applied before setContentView so the inflated views pick up the current
        // theme.
        setContentView(2131492905)
        setToolbarTitle(getString(R.string.setting_tab))

        //订阅事件
        EventBus.getDefault().register(this)

        // Skipping the add on restore avoids a second fragment on top of the one the fragment
        // manager recreates.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container, SettingFragment.newInstance()).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //主题切换事件
    @Subscribe
    fun onMessageEvent(event: SkinThemeState) {
        // The activity is not recreated, so each already-built part (theme, toolbar, back icon,
        // background, fragment) is updated by hand.
        SkinManager.applySkin(this)
        SkinManager.applyThemeToViews(theme, toolbar)
        //更新toolbar返回按钮
        supportActionBar?.setHomeAsUpIndicator(ThemeResourceMapper.instance.getCurrentThemeResource())
        //更新toolbarbackground
        supportActionBar?.setBackgroundDrawable(ColorDrawable(SkinManager.resolveThemeAttr(theme, 2130969979)))
        //刷新fragment
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
            SettingFragment.newInstance()).commitAllowingStateLoss()
        //更改浅色模式下状态区显示的颜色值
        if (!event.isDark() && event.isFixed()) {
            // Only a light theme that is also fixed gets the theme color with dark status bar
            // icons; other themes leave the status bar as it was.
            StatusUtils.setStatusBarColor(this, SkinManager.resolveContextAttr(this, 2130969979))
            StatusUtils.setStatusBarDarkFont(this, true)
        }
    }

    companion object {
        /**
         * A null context is ignored and nothing is started.
         */
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent(context, SettingActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

}
