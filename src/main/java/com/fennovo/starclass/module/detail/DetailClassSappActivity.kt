/*
 * Shows the class detail page inside the sapp base activity and switches the title bar between a
 * transparent white-icon style and an opaque dark-icon style. onCreate binds the title and status
 * views, applies the dark style, shows the loader and starts DetailClassActivityFragment under the
 * tag detail_class, which the error view's retry looks up again. Public methods updateTitleAlpha,
 * setErrorVisible and hideLoading let other code drive the bar and loader, and arrowColor
 * remembers the applied style so repeated calls do no work. A successful result for request 110
 * resets the user id and posts refresh events.
 */
package com.fennovo.starclass.module.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.jizhang.common.user.UserRefreshEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity
import com.fennovo.starclass.module.event.BuyClassEvent
import com.umeng.socialize.UMShareAPI
import com.wang.avi.AVLoadingIndicatorView
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus

class DetailClassSappActivity : SharkStarClassSappBaseActivity() {

    /**
     * The sid is read from the intent on every access; start() stores it under "sid".
     */
    private val sid: String?
        get() {
            return intent.getStringExtra("sid")
        }
    private var menuIcon: ImageView? = null
    private var homeIcon: ImageView? = null
    private var errorView: SharkCommonLoadErrorView? = null
    private var loadingIndicator: AVLoadingIndicatorView? = null

    /**
     * Starts as UNKNOWN, so the first theme call always applies; after that, each apply method
     * returns early when its style is already set.
     */
    private var arrowColor: UpArrowColor = UpArrowColor.UNKNOWN

    enum class UpArrowColor { // 向上箭头颜色

        WHITE,
        BLACK,
        UNKNOWN  // 未知

    }

    fun getLoadingIndicator() = loadingIndicator

    fun hideLoading() {
        loadingIndicator?.smoothToHide()
    }

    /**
     * Maps how far the scroll rect has moved past the app bar to a toolbar alpha from 0 to 255.
     * With an app bar 200 high, a rect bottom of 300 gives scrollHeight 100 and factor 0.5, alpha
     * 127; a bottom of 500 gives 300, clamped to 0; a negative bottom gives -200, clamped to 1.
     */
    fun updateTitleAlpha(scrollRect: Rect) {
        val appbarRect = Rect()
        getAppBarLayout()?.getLocalVisibleRect(appbarRect)
        val appbarHeight = appbarRect.bottom - appbarRect.top
        val scrollHeight =
            (if (scrollRect.bottom < 0) 0 else scrollRect.bottom - scrollRect.top) - appbarHeight
        var top: Double = (appbarHeight.toDouble() - scrollHeight) / appbarHeight
        if (scrollHeight < 0) top = 1.0
        if (scrollHeight > appbarHeight) top = 0.0
        setTitleAlpha((top * 255).toInt())
        // Any visible toolbar background uses dark icons; only a fully transparent one switches to
        // white icons.
        if (top > 0) {
            applyBlackTheme()
        } else {
            applyWhiteTheme()
        }
    }

    /**
     * The alpha applies to the toolbar background, which onCreate makes white, so the bar fades
     * between transparent and white.
     */
    fun setTitleAlpha(alpha: Int) {
        // 透明度
        getToolbar()?.background?.alpha = alpha
    }

    fun setErrorVisible(visible: Boolean) {
        if (visible) {
            errorView?.visibility = View.VISIBLE
        } else {
            // Hiding the error view also returns the bar to the white, transparent style.
            resetTitleStyle()
            errorView?.visibility = View.GONE
        }
    }

    fun resetTitleStyle() {
        applyWhiteTheme()
        setTitleAlpha(0)
    }

    private fun applyWhiteTheme() {
        if (arrowColor === UpArrowColor.WHITE) {
            return
        }
        arrowColor = UpArrowColor.WHITE
        // White

        // white
        val upArrow: Drawable = resources.getDrawable(R.drawable.sc_ic_ab_back_material)
        upArrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        getMenuLayout()?.setBackgroundResource(R.drawable.sc_sapp_menu_bg_transparent)
        getMenuView()?.setBackgroundResource(R.drawable.sc_sapp_menu_left_bg_transparent)
        getHomeView()?.setBackgroundResource(R.drawable.sc_sapp_menu_right_bg_transparent)
        homeIcon?.setImageResource(R.drawable.sapp_title_home_white)
        menuIcon?.setImageResource(R.drawable.sapp_title_menu_white)
        StatusUtils.setStatusBarDarkFont(this, false)
        StatusUtils.setFullToStatusBar(this)
        // On API 22 and below, the status bar color is set explicitly as well.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusUtils.setStatusBarColor(
                this,
                resources.getColor(R.color.sc_status_bar_color_transparent)
            )
        }
    }

    private fun applyBlackTheme() {
        if (arrowColor === UpArrowColor.BLACK) {
            return
        }
        arrowColor = UpArrowColor.BLACK
        // Dark

        // Dark
        val upArrow: Drawable = resources.getDrawable(R.drawable.sc_ic_ab_back_material)
        upArrow.setColorFilter(
            ContextCompat.getColor(this, R.color.sapp_item_text_color),
            PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        // These backgrounds come from the sapp common module's resources, unlike the transparent
        // ones in applyWhiteTheme.
        getMenuLayout()?.setBackgroundResource(com.fennovo.sapp.common.R.drawable.sapp_menu_bg_white)
        getMenuView()?.setBackgroundResource(com.fennovo.sapp.common.R.drawable.sapp_menu_left_bg_white)
        getHomeView()?.setBackgroundResource(com.fennovo.sapp.common.R.drawable.sapp_menu_right_bg_white)
        homeIcon?.setImageResource(R.drawable.sapp_title_home)
        menuIcon?.setImageResource(R.drawable.sapp_title_menu)

        //黑色字体
        StatusUtils.setStatusBarDarkFont(this, true)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusUtils.setStatusBarColor(
                this,
                resources.getColor(R.color.sc_status_bar_color)
            )
        }
    }

    override fun layoutRes(): Int = R.layout.sc_activity_sapp_detail_class

    override fun onViewCreated() {
        super.onViewCreated()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to UMShareAPI first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only request 110 with RESULT_OK resets the stored user id and posts
                // BuyClassEvent and UserRefreshEvent on the default EventBus.
                110 -> {
                    // 通知刷新
                    SharkStarClassConfig.resetUserId(this)
                    EventBus.getDefault().post(BuyClassEvent())
                    EventBus.getDefault().post(UserRefreshEvent())
                }
            }
        }
    }

    companion object {
        fun start(context: Context?, sid: String?, steerImg: String? = null) {
            // A null context does nothing; sid and steer_img travel in the intent extras that
            // onCreate reads.
            context?.apply {
                val intent = Intent(context, DetailClassSappActivity::class.java)
                intent.putExtra("sid", sid)
                intent.putExtra("steer_img", steerImg)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuIcon = findViewById(R.id.sappMenuIcon)
        homeIcon = findViewById(R.id.sappHomeIcon)
        loadingIndicator = findViewById(R.id.avLoading)
        errorView = findViewById<SharkCommonLoadErrorView>(R.id.netErrorView)
        StatusUtils.setFullToStatusBar(this)
        setTitleWithBack("", true)
        getAppBarLayout()?.setBackgroundColor(Color.TRANSPARENT)
        getToolbar()?.setBackgroundColor(Color.WHITE)
        // Sets arrowColor to BLACK, so later dark-style calls from scrolling return early.
        applyBlackTheme()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        }
        loadingIndicator?.smoothToShow()
        errorView?.setRetryListener(object : SharkCommonLoadErrorView.LoadErrorRetryListener {
            override fun onRetry() {
                getLoadingIndicator()?.smoothToShow()

                // The fragment is found by the detail_class tag passed to startFragment below; if
                // it is absent or of another type, only the loader is shown.
                val tag  = supportFragmentManager.findFragmentByTag("detail_class")
                if(tag != null && tag is DetailClassActivityFragment){
                    tag?.loadData()
                }

            }
        })
        // This tag must match the one the retry listener searches for.
        startFragment(DetailClassActivityFragment.newInstance(sid, intent.getStringExtra("steer_img")),"detail_class")


    }
}
