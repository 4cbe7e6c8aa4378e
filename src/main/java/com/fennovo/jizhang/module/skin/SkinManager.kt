/*
 * Keeps the current skin for the signed-in user and turns it into Android themes and status bar
 * styling. Two sources feed it: a numeric skin id and a downloaded skin item. Each is stored per
 * user id in ThemePreferences and read into memory once, with flags blocking repeat reads until
 * resetAll. The apply methods prefer the skin item when one loads and otherwise use the id, which
 * getEffectiveSkinId replaces with -555 while skins are disabled. createSkinTheme and applyTheme
 * re-style an existing view tree through ThemeApplier views.
 */
package com.fennovo.jizhang.module.skin

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.NonNull
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.fennovo.jizhang.R
import com.fennovo.jizhang.config2.ThemePreferences
import com.fennovo.jizhang.module.main.MainActivity
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespSkin
import com.yanzhenjie.sofia.StatusUtils
object SkinManager {
    /** Kotlin callers reach the object as SkinManager.instance too. */
    val instance: SkinManager get() = this

    /**
     * -1 means no id in memory; loadSkinId treats it as a cue to read preferences unless
     * skinIdLoaded shows that read already happened.
     */
    private var currentSkinId = -1

    // 缓存的网络皮肤项
    private var cachedSkinItem: NetRespSkin.SkinItem? = null

    // 是否已从本地读取过皮肤项 / 皮肤 id，避免重复读取
    private var skinItemLoaded = false
    private var skinIdLoaded = false

    // 是否禁用皮肤（禁用时有效皮肤 id 为 -555，且不返回皮肤项）
    private var skinDisabled = false

    /**
     * Prop ids 2 through 10 map to fixed preview image addresses; any other id gives an empty
     * string, which loadSkinItem treats as no preview and replaces with the item's img.
     */
    private fun getPreviewUrl(skinId: Int): String {
        return when (skinId) {
            2 -> "http://rs.skin-cdn.example/itg/skin_new1.png"
            3 -> "http://rs.skin-cdn.example/itg/skin_new2.png"
            4 -> "http://rs.skin-cdn.example/itg/skin_new3.png"
            5 -> "http://rs.skin-cdn.example/itg/skin_new4.png"
            6 -> "http://rs.skin-cdn.example/itg/skin_new5.png"
            7 -> "http://rs.skin-cdn.example/itg/skin_new6.png"
            8 -> "http://rs.skin-cdn.example/itg/skin_new7.png"
            9 -> "http://rs.skin-cdn.example/itg/skin_new8.png"
            10 -> "http://rs.skin-cdn.example/itg/skin_new9.png"
            else -> ""
        }
    }

    /**
     * 保存皮肤 id
     *
     * @param skinId 皮肤id
     */
    fun saveSkinId(skinId: Int) {
        // Memory and preferences change together, so loadSkinId returns this value directly; the
        // VIP check in loadSkinId only runs on a read from preferences.
        currentSkinId = skinId
        val userId = UserManager.getUid()
        ThemePreferences.getInstance().setThemeColor(userId, skinId)
    }

    fun saveSkinItem(skinItem: NetRespSkin.SkinItem) {
        cachedSkinItem = skinItem
        val userId = UserManager.getUid()
        // Stored as Gson JSON under the user id; loadSkinItem parses the same string back into a
        // SkinItem.
        ThemePreferences.getInstance().setThemeItem(userId, Gson().toJson(skinItem))
    }

    fun setSkinDisabled(disabled: Boolean) {
        // Takes effect at once in getEffectiveSkinId and loadSkinItem; the cached id and item are
        // kept, so re-enabling restores them without a reread.
        skinDisabled = disabled
    }

    /**
     * 重置皮肤 id，恢复为默认状态
     */
    fun resetSkinId() {
        // If skinIdLoaded is already true, loadSkinId keeps returning -1 without rereading until
        // resetAll clears the flag.
        currentSkinId = -1
        val userId = UserManager.getUid()
        ThemePreferences.getInstance().setThemeColor(userId, null)
    }

    /**
     * 清除所有皮肤信息
     */
    fun clearSkinItem() {
        // With skinItemLoaded true, loadSkinItem now returns null at once; otherwise it rereads
        // the preference that was just cleared.
        cachedSkinItem = null
        val userId = UserManager.getUid()
        ThemePreferences.getInstance().setThemeItem(userId, null)
    }

    /**
     * 仅重置内存缓存和标志位，下次使用时重新加载数据
     */
    fun resetAll() {
        // Preferences stay untouched, so after a user change the next loadSkinId and loadSkinItem
        // read that user's stored values.
        currentSkinId = -1
        cachedSkinItem = null
        skinItemLoaded = false
        skinIdLoaded = false
        skinDisabled = false
    }

    /**
     * 将 0~1 的透明度限制到 0~255 后作为颜色的 alpha 通道
     */
    fun withAlpha(alpha: Float, color: Int): Int {
        // Example: alpha 0.5 gives 127 (0x7F), so color 0xFF3366 becomes 0x7FFF3366; alpha 1.5
        // gives 382, clamped to 255, which yields an opaque color that is negative as an Int.
        return ((alpha * 255).toInt().coerceAtLeast(0).coerceAtMost(255) shl 24) + (color and 0xffffff)
    }

    fun getEffectiveSkinId(): Int {
        // -555 maps to ThemeNormal in applySkinTheme and to the true font flag in
        // applyStatusBarForSkin.
        return if (skinDisabled) -555 else loadSkinId()
    }

    fun loadSkinId(): Int {
        // Preferences are read at most once per reset: a non -1 id in memory returns at once, and
        // skinIdLoaded stops a second read when the stored value was -1.
        if (currentSkinId == -1) {
            if (skinIdLoaded) return currentSkinId
            val userId = UserManager.getUid()
            val themeData = ThemePreferences.getInstance()
            currentSkinId = themeData.getThemeColor(userId, -1)
            // 非会员且皮肤 id 不为 0 时，清除保存的皮肤 id
            if (!UserManager.isVip() && currentSkinId != 0) {
                ThemePreferences.getInstance().setThemeColor(userId, null)
                currentSkinId = 0
            }
            skinIdLoaded = true
        }
        return currentSkinId
    }

    fun loadSkinItem(): NetRespSkin.SkinItem? {
        if (skinDisabled) return null
        if (cachedSkinItem != null) {
            return cachedSkinItem
        }
        // skinItemLoaded is set even when parsing yields nothing, so a missing or unreadable
        // preference is read only once until resetAll.
        if (skinItemLoaded) return null
        val userId = UserManager.getUid()
        val themeData = ThemePreferences.getInstance()
        val themeItem = themeData.getThemeItem(userId, "")
        // Parse errors are printed and leave the cache null, so callers fall back to the skin id.
        try {
            val gson = Gson()
            cachedSkinItem = gson.fromJson(themeItem, NetRespSkin.SkinItem::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing img_new is filled first from getPreviewUrl by prop_id, so prop_id 3 gets its
        // fixed preview address, while prop_id 11 gets an empty string and falls back to img.
        if (cachedSkinItem != null && cachedSkinItem!!.img_new.isNullOrEmpty()) {
            cachedSkinItem!!.img_new = getPreviewUrl(cachedSkinItem!!.prop_id)
            if (cachedSkinItem!!.img_new.isNullOrEmpty()) {
                cachedSkinItem!!.img_new = cachedSkinItem!!.img
            }
        }
        skinItemLoaded = true
        return cachedSkinItem
    }

    fun resolveThemeAttr(theme: Resources.Theme, attr: Int): Int {
        val typedValue = TypedValue()
        // resolveRefs true follows references to the final value; an attribute that doesn't
        // resolve leaves data at TypedValue's default of 0.
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    fun resolveContextAttr(@NonNull context: Context?, attr: Int): Int {
        val typedValue = TypedValue()
        // A null context skips resolution and returns 0, which as a color is fully transparent.
        context?.theme?.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    fun applySkin(activity: Activity?) {
        // The skin item takes precedence over the skin id; the id-based path runs only when there
        // is no item.
        val skinItem = loadSkinItem()
        if (skinItem == null) {
            // MainActivity goes through applyThemeForPage so that its status bar color follows the
            // current page.
            if (activity is MainActivity) {
                applyThemeForPage(activity)
            } else {
                applyCurrentSkin(activity)
            }
            return
        }

        // Android applies setTheme to views inflated afterwards, so this has to run before the
        // activity sets its content.
        if (skinItem.isLight) {
            activity?.setTheme(R.style.ThemeLightSkin)
            StatusUtils.setStatusBarDarkFont(activity, false)
        } else {
            activity?.setTheme(R.style.ThemeDarkSkin)
            StatusUtils.setStatusBarDarkFont(activity, true)
        }
    }

    fun createSkinTheme(resources: Resources, skinId: Int): Resources.Theme {
        // Built from Resources rather than applied to an activity, so it can be handed to
        // applyTheme to re-style views already shown; force true lets the mapped style override
        // existing values.
        val theme = resources.newTheme()
        theme.applyStyle(ThemeResourceMapper.instance.getThemeStyle(skinId), true)
        return theme
    }

    fun applyStatusBarStyle(activity: Activity?) {
        StatusUtils.setStatusBarColor(activity, Color.TRANSPARENT)
        val themeItem = loadSkinItem()
        if (themeItem == null) {
            applyStatusBarForCurrent(activity)
        } else {
            // Unlike applySkin, which keys on isLight, this branch keys on isDark.
            if (themeItem.isDark) StatusUtils.setStatusBarDarkFont(
                activity,
                true
            ) else StatusUtils.setStatusBarDarkFont(activity, false)
        }
    }

    fun applyStatusBarForCurrent(activity: Activity?) {
        // Goes through getEffectiveSkinId, so disabled skins land on -555.
        applyStatusBarForSkin(activity, getEffectiveSkinId())
    }

    /**
     * 根据指定皮肤 id 应用状态栏样式
     * 皮肤 -555、-1、0、2、7-12、24 以 true 设置状态栏，其余皮肤以 false 设置
     */
    fun applyStatusBarForSkin(activity: Activity?, skinId: Int) {
        // -1 and 0 get the same true flag here that applySkinTheme's else branch gives them.
        when (skinId) {
            -555, -1, 0, 2, 7, 8, 9, 10, 11, 12, 24 -> StatusUtils.setStatusBarDarkFont(activity, true)
            else -> StatusUtils.setStatusBarDarkFont(activity, false)
        }
    }

    /**
     * @param skinId     皮肤 id，参照 [ThemeResourceMapper.getThemeStyle]
     * @param context    界面上下文
     * @param statusBarColor 自定义状态栏颜色，为 null 时使用主题中的 status_color 属性
     */
    fun applySkinTheme(skinId: Int, context: Activity?, @ColorInt statusBarColor: Int? = null) {
        // Each id from 1 to 31 has its own ThemeCommon style and a fixed font flag, -555 uses
        // ThemeNormal, and every other id, including -1 and 0, falls to ThemeDarkSkin.
        when (skinId) {
            -555 -> {
                context?.setTheme(R.style.ThemeNormal)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
            1 -> {
                context?.setTheme(R.style.ThemeCommon_1)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            2 -> {
                context?.setTheme(R.style.ThemeCommon_2)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
            3 -> {
                context?.setTheme(R.style.ThemeCommon_3)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            4 -> {
                context?.setTheme(R.style.ThemeCommon_4)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            5 -> {
                context?.setTheme(R.style.ThemeCommon_5)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            6 -> {
                context?.setTheme(R.style.ThemeCommon_6)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            7 -> {
                context?.setTheme(R.style.ThemeCommon_7)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
            8 -> {
                context?.setTheme(R.style.ThemeCommon_8)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
            9 -> {
                context?.setTheme(R.style.ThemeCommon_9)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
            10 -> {
                context?.setTheme(R.style.ThemeCommon_10)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
            11 -> {
                context?.setTheme(R.style.ThemeCommon_11)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
            12 -> {
                context?.setTheme(R.style.ThemeCommon_12)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
            13 -> {
                context?.setTheme(R.style.ThemeCommon_13)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            14 -> {
                context?.setTheme(R.style.ThemeCommon_14)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            15 -> {
                context?.setTheme(R.style.ThemeCommon_15)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            16 -> {
                context?.setTheme(R.style.ThemeCommon_16)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            17 -> {
                context?.setTheme(R.style.ThemeCommon_17)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            18 -> {
                context?.setTheme(R.style.ThemeCommon_18)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            19 -> {
                context?.setTheme(R.style.ThemeCommon_19)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            20 -> {
                context?.setTheme(R.style.ThemeCommon_20)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            21 -> {
                context?.setTheme(R.style.ThemeCommon_21)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            22 -> {
                context?.setTheme(R.style.ThemeCommon_22)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            23 -> {
                context?.setTheme(R.style.ThemeCommon_23)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            24 -> {
                context?.setTheme(R.style.ThemeCommon_24)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
            25 -> {
                context?.setTheme(R.style.ThemeCommon_25)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            26 -> {
                context?.setTheme(R.style.ThemeCommon_26)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            27 -> {
                context?.setTheme(R.style.ThemeCommon_27)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            28 -> {
                context?.setTheme(R.style.ThemeCommon_28)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            29 -> {
                context?.setTheme(R.style.ThemeCommon_29)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            30 -> {
                context?.setTheme(R.style.ThemeCommon_30)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            31 -> {
                context?.setTheme(R.style.ThemeCommon_31)
                StatusUtils.setStatusBarDarkFont(context, false)
            }
            else -> {
                // Example: the 0 that loadSkinId returns for a non-VIP user lands here.
                context?.setTheme(R.style.ThemeDarkSkin)
                StatusUtils.setStatusBarDarkFont(context, true)
            }
        }
        // This runs after setTheme so that status_color resolves against the style just chosen;
        // resolving it earlier would read the previous theme.
        if (statusBarColor == null) {
            val color = SkinManager.resolveContextAttr(context, R.attr.status_color)
            StatusUtils.setStatusBarColor(context, color)
        } else {
            StatusUtils.setStatusBarColor(context, statusBarColor)
        }
    }

    fun applyCurrentSkin(activity: Activity?, @ColorInt statusBarColor: Int? = null) {
        applySkinTheme(getEffectiveSkinId(), activity, statusBarColor)
    }

    fun applyPreviewImage(draweeView: SimpleDraweeView?) {
        val skinItem = loadSkinItem()
        // With no skin item, the icon comes from ThemeResourceMapper for the effective id, and a
        // null icon clears the image by passing a null URI string.
        if (skinItem == null) {
            val iconId = ThemeResourceMapper.instance.getThemeIcon(getEffectiveSkinId())
            if (iconId == null) {
                draweeView?.setImageURI(null as String?)
            } else {
                draweeView?.setActualImageResource(iconId)
            }
        } else {
            draweeView?.setImageURI(skinItem.img_new)
        }
    }

    fun applyThemeToViews(theme: Resources.Theme, rootView: View) = applyTheme(theme, rootView)

    fun applyTheme(theme: Resources.Theme, rootView: View) {
        // The walk is depth first: each child that implements ThemeApplier is styled, then its own
        // children are visited. A ViewGroup passed as root is only traversed, while a plain View
        // root is styled if it implements ThemeApplier.
        if (rootView is ViewGroup) {
            for (i in 0 until rootView.childCount) {
                val child = rootView.getChildAt(i)
                if (child is ThemeApplier) {
                    child.applyTheme(theme)
                }
                applyTheme(theme, child)
            }
        } else if (rootView is ThemeApplier) {
            rootView.applyTheme(theme)
        }
    }

    private fun applyThemeForPage(activity: MainActivity?) {
        // 状态栏颜色：明细页为透明，发现页为白色，其余页面取主题的 status_color
        val pageName = activity?.getCurrentPage()
        // Any other page name, or a null activity, gives null, so applySkinTheme reads
        // status_color instead.
        val statusBarColor = when (pageName) {
            "detail" -> 0
            "find" -> -1
            else -> null
        }
        applyCurrentSkin(activity, statusBarColor)
    }
}
