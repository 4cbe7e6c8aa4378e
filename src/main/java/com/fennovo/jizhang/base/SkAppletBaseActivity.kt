/*
 * Base activity that applies skins and gives subclasses toast and sound helpers. shouldApplySkin
 * controls both skin paths: skin events, and setContentView, which uses getSkinId and skips when
 * that returns null.
 */
package com.fennovo.jizhang.base

import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.SkinThemeState
import com.fennovo.sapp.common.SappActionListener
import com.fennovo.sapp.common.SappBaseActivity
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.Subscribe

open class SkAppletBaseActivity : SappBaseActivity(), SappActionListener {

    override fun onAboutShare() {

    }

    override fun onSappHome() {

    }

    //是否使用皮肤
    open fun shouldApplySkin(): Boolean {
        //默认值为 true
        return true
    }

    //获取皮肤
    open fun getSkinId(): Int?{
        return null
    }

    /**
     * EventBus calls this only while the activity is registered. Each event's theme id is applied
     * at once unless the subclass turned skins off.
     */
    @Subscribe
    fun onMessageEvent(event: SkinThemeState) {
        if(shouldApplySkin()){//皮肤开关

            val skinNum = event.getThemeId()

            SkinManager.applySkinTheme(skinNum, this)

        }
    }

    override fun setContentView(layoutResID: Int) {
        // The skin is applied before super.setContentView, so it is already set when the layout is
        // set.
        if(shouldApplySkin()){//皮肤开关

            getSkinId()?.let {
                SkinManager.applySkinTheme(it, this)
            }

        }
        super.setContentView(layoutResID)
    }


    fun showToast(msg: String) {
        // Empty messages are dropped, so no blank toast is shown.
        if (msg.isNotEmpty()) {
            ToastHelper.show(msg)
        }
    }

    //播放特效
    fun playSound(effectType: Int) {
        SoundManager.playSoundIfEnabled(effectType, this);
    }

    //播放默认特效
    fun playDefaultSounds() {
        // Plays effect 0 and then effect 4 through playSound, so each one still goes through
        // SoundManager's enabled check.
        playSound(0)
        playSound(4)
    }

}
