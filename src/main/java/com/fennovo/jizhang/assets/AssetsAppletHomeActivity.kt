/*
 * Hosts the asset home screen. onCreate resets app config and styles the status bar, then records
 * the entry source from the referer extra. It then loads private config, whose two callbacks start
 * the asset sync pulls, and shows the group fragment. The activity-scoped
 * AssetsAppletHomeViewModel is shared with the fragments, which call setAssetId, showTitle and
 * showEmptyTitle. A UserStub event or a non-OK result for request 110 closes the screen.
 */
package com.fennovo.jizhang.assets

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.jizhang.assets.home.AssetsAppletHomeViewModel
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.ThirdPartyInit
import com.fennovo.jizhang.config.InterfaceConfigManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetsAppletHomeActivity : AssetsAppletBaseActivity() {
    private var rightIcon: ImageView? = null
    private var homeViewModel: AssetsAppletHomeViewModel? = null

    override fun layoutRes() = R.layout.church_activity_assets

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK for request 110 the config is reset again; any other result finishes the
        // activity.
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                AppConfigStore.resetUserAndConfigure(applicationContext)
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything else on this screen reads user or config state.
        AppConfigStore.resetUserAndConfigure(applicationContext)
        rightIcon = findViewById(R.id.right_icon)
        showEmptyTitle()

        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true)
        com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, Color.WHITE)

        referer = intent.getStringExtra("referer")
        when (referer) {
            "jizhang/find" -> {
                Analytics.onEvent(this, "\u8d44\u4ea7\u7ba1\u5bb6_\u53d1\u73b0\u9875\u8fdb\u5165")
            }
            "shortcut" -> {
                // A shortcut can open this screen with no session. Analytics are set up here only
                // when MainActivity is not already in the task, and then the login screen is
                // shown.
                if (!UserSession.isLoggedIn()) {
                    if (!AppUtils.isActivityInTask(this, "com.fennovo.jizhang.module.main.MainActivity")) {
                        ThirdPartyInit.initAnalytics(this, AppConfigStore.getChannel())
                    }
                    UserSession.showLogin(this)
                }
                Analytics.onEvent(this, "\u8d44\u4ea7\u7ba1\u5bb6_\u5feb\u6377\u65b9\u5f0f\u8fdb\u5165")
            }
        }

        // Both callbacks go to setStatusBarDarkMode, which only starts AssetsSyncManager pulls,
        // with true on one path and false on the other.
        InterfaceConfigManager.loadPrivateConfig({ setStatusBarDarkMode(true) }, { setStatusBarDarkMode(false) })

        // Scoped to this activity, so fragments that ask the activity for this ViewModel get the
        // same instance.
        homeViewModel = ViewModelProviders.of(this).get(AssetsAppletHomeViewModel::class.java)
        startFragment(AssetsAppletHomeGroupFragment.newInstance(), "assets_home")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun finish() {
        super.finish()
        // Called right after finish so that the exit animation applies to this transition.
        overridePendingTransition(0, R.anim.anim_assets_exit_to_right)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStub) {
        finish()
    }

    private fun setStatusBarDarkMode(darkMode: Boolean) {
        AssetsSyncManager.pullSortOrderIfNeeded(darkMode)
        // The asset pull is skipped while the first pull is still running; the sort-order pull is
        // requested either way.
        if (!AssetsSyncManager.isFirstPulling)
            AssetsSyncManager.pullAssets(darkMode)
    }

    fun setAssetId(assetId: Int) {
        timber.log.Timber.tag("SkAssets").d("AssetsAppletHomeActivity, setAssetId $assetId")
        // Before onCreate creates the view model, this call does nothing.
        homeViewModel?.currentAid = assetId
    }

    fun showEmptyTitle() {
        setToolbarTitle("")
        // An empty title shows the right icon; showTitle hides it.
        rightIcon?.visibility = View.VISIBLE
    }

    fun showTitle(title: String) {
        rightIcon?.visibility = View.GONE
        setToolbarTitle(title)
    }
}
