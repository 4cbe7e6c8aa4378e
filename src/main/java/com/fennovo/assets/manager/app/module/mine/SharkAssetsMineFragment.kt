/*
 * Drives the profile tab: the layout binds to a view model holding the user's name and avatar, and
 * calls back into this fragment, set as presenter, for its actions. User info is refreshed
 * whenever the fragment resumes and whenever a HomeDefaults event is posted on the event bus,
 * which the fragment listens to from onActivityCreated until onDestroy. Each action either sends
 * logged-out users to login or opens another screen, the share sheet, the app store, or a hidden
 * channel dialog.
 */
package com.fennovo.assets.manager.app.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.databinding.SharkAssetsMineFragmentBinding
import com.fennovo.assets.manager.app.util.RapidClickDetector
import com.fennovo.assets.manager.app.module.home.HomeDefaults
import com.fennovo.assets.manager.app.module.lock.LockSettingActivity
import com.fennovo.assets.manager.app.module.userprofile.SharkAssetsUserProfileActivity
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.utils.AppUtils
import com.fennovo.feedback.FeedbackActivity
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.share.ShareHelper
import com.fennovo.jizhang.common.user.UserSession
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SharkAssetsMineFragment : BaseFragment(), MineActions {
    lateinit var binding: SharkAssetsMineFragmentBinding

    /**
     * Does nothing if no view model is bound; binding must already be inflated, which holds in
     * onResume because onCreateView runs first.
     */
    private fun loadData() {
        if (binding.viewModel != null) {
            binding.viewModel!!.loadUserInfo()
        }
    }

    /**
     * Logged-out users are sent to login; logged-in users get the lock settings screen.
     */
    override fun onFeedback() {
        if (!UserSession.isLoggedIn()) {
            UserSession.startLogin(activity)
        } else {
            LockSettingActivity.start(context)
        }

    }

    /**
     * Opens the feedback screen with no login check.
     */
    override fun onRate() {
        FeedbackActivity.start(context)
    }

    /**
     * Builds a share sheet limited to six targets, each sharing the same web link with a fixed
     * title, description and app icon thumbnail.
     */
    override fun onShare() {
        val shareAction = ShareBoards.createShareAction(activity)
        shareAction.setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.SMS
        )
        val web = UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.assetmanager")
        web.mText = "给你推荐一款超好用的资产管家APP"
        web.setTitle("给你推荐一款超好用的资产管家APP")
        web.setDescription("无需输入银行信息的超安全资产管家，轻松管理自己的资产")
        var image = UMImage(context, R.drawable.shark_assets_shortcut)
        web.setThumb(image)
        shareAction.withMedia(web)
        // Runs when a target is picked: logs an analytics label made from the platform name plus
        // an invite suffix, then shares to that platform.
        shareAction.setShareboardclickCallback { platform, media ->
            Analytics.onEventLabel(context,"分享",ShareHelper.getLabel(media) + "-邀请好友")
            // SMS also gets the title and description as plain text, added before share is called.
            if (media == SHARE_MEDIA.SMS) {
                shareAction.withText("给你推荐一款超好用的资产管家APP , 无需输入银行信息的超安全资产管家，轻松管理自己的资产")
            }
            shareAction.setPlatform(media).share()
        }
        shareAction.open(ShareBoards.createBoardConfig())

    }

    /**
     * Logs a rating click, then hands off to the device app store.
     */
    override fun onAbout() {
        Analytics.onEvent(context, "点击去评价_我的页")
        AppUtils.openAppStore(context)
    }

    companion object {

        fun create(): SharkAssetsMineFragment {
            return SharkAssetsMineFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Guarded because EventBus throws if the same subscriber registers twice, and
        // onActivityCreated can run again for the same fragment instance when its view is
        // recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<SharkAssetsMineFragmentBinding>(inflater,
                R.layout.shark_assets_mine_fragment, container, false)
        // Scoped to this fragment, so the same view model survives configuration changes while the
        // fragment lives.
        binding.viewModel = ViewModelProviders.of(this).get(SharkAssetsMineViewModel::class.java)
        binding.setPresenter(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when the fragment itself is destroyed, not when its view is, matching
        // the single registration above.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any posted HomeDefaults event, whatever its contents, triggers a reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeDefaults) {
        loadData()
    }


    override fun onResume() {
        super.onResume()
        loadData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Logged-in users open the profile screen, whose fragment offers the logout confirmation;
     * logged-out users go to login.
     */
    override fun onLogout() {
        if (!UserSession.isLoggedIn()) {
            UserSession.startLogin(activity)
        } else {
            startActivity(Intent(context, SharkAssetsUserProfileActivity::class.java))
        }
    }

    /**
     * Kept as a field so its click history persists across taps on the version row.
     */
    private val debugGate = RapidClickDetector()

    /**
     * Only a rapid click, as judged by the detector, shows a dialog with the install channel;
     * nothing is shown if the fragment has no context.
     */
    override fun version() {
        if (debugGate.isRapidClick()) {
            if (context != null) {
                AlertDialog.Builder(context!!)
                    .setMessage("channel:" + AppInfo.getChannel()).show()
            }
        }
    }
}
