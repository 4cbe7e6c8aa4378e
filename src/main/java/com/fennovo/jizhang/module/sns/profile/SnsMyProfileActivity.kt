/*
 * Shows a community user's profile screen: a collapsing header with avatar, counts and a follow
 * button, above a pager of three tabs. onCreate registers with EventBus, then calls initViews,
 * which creates mBinding, and then bindViewModel, which needs mBinding and starts the first load.
 * Each non-null profile from the view model's LiveData rebuilds tabList and the pager adapter.
 * Later EventBus events lower the counts held in tabList's tab items by index. A follow click
 * hands the header views to the view model, whose profile-views LiveData reports a state that
 * decides how those views and the fans count are updated. Saving a long-pressed image goes through
 * a storage permission request, with pendingImageUrl carrying the URL across it.
 */
package com.fennovo.jizhang.module.sns.profile

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.fennovo.common.widget.SharkBottomListDialog
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.databinding.SkSnsMyProfileActivityBinding
import com.fennovo.jizhang.event.BaseFlag
import com.fennovo.jizhang.module.sns.common.FollowChangedEvent
import com.fennovo.jizhang.module.sns.common.IndicatorView
import com.fennovo.jizhang.module.sns.common.LabelCountPair
import com.fennovo.jizhang.module.sns.common.LoadingViewFactory
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.sns.common.SnsProfileViews
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.common.SnsShareHelper
import com.fennovo.jizhang.module.sns.common.TopicImageState
import com.fennovo.jizhang.module.sns.follower.FollowerListActivity
import com.fennovo.jizhang.module.sns.widget.ViewPageTabView
import com.fennovo.jizhang.module.user.JiZhangUserProfileActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vipnew.MyVIPActivity
import com.fennovo.jizhang.net.resp.CommunityTopicData
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.FileStorageUtil
import indi.liyi.viewer.ImageViewer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SnsMyProfileActivity : BaseSubToolbarActivity() {
    /**
     * Set by initImageViewer during initViews. While it is null, showAvatarViewer does nothing.
     */
    private var viewer: ImageViewer? = null
    lateinit var mBinding: SkSnsMyProfileActivityBinding
    /**
     * Zero means the scroll threshold has not been measured yet. The offset listener fills it in
     * on its first call and reuses it after that.
     */
    private var toolbarOffset: Int = 0
    /**
     * The image URL picked for saving, kept while the permission dialog is open.
     * onRequestPermissionsResult downloads it only when it is not empty.
     */
    private var pendingImageUrl = ""
    /**
     * The order is fixed by bindViewModel: index 1 is the posts tab and index 2 is the favorites
     * tab. The event handlers lower counts by these indexes, so reordering the tabs would change
     * the wrong counts.
     */
    private var tabList: ArrayList<TabInfo> = ArrayList()

    companion object {
        // Does nothing when context is null. The user id goes under "sharkUserId", which
        // getSharkUserId reads back, and a null id is read back as "".
        fun start(
            context: Context?,
            userId: String?,
        ) {
            if (context != null) {
                val intent =
                    Intent(
                        context,
                        SnsMyProfileActivity::class.java,
                    )
                intent.putExtra(
                    "sharkUserId",
                    userId,
                )
                context.startActivity(intent)
            }
        }

        // Also puts data under "preWriteData". bindViewModel copies it into
        // viewModel.currentTopic, and a non-null topic is what lets promptAutoEdit open the
        // editor.
        fun startWithData(
            context: Context?,
            userId: String?,
            data: CommunityTopicData?,
        ) {
            if (context != null) {
                val intent =
                    Intent(
                        context,
                        SnsMyProfileActivity::class.java,
                    )
                intent.putExtra(
                    "sharkUserId",
                    userId,
                )
                intent.putExtra(
                    "preWriteData",
                    data,
                )
                context.startActivity(intent)
            }
        }
    }

    /**
     * Must run before bindViewModel, because this is where mBinding is created. The content stays
     * invisible until the first profile arrives.
     */
    private fun initViews() {
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.sk_sns_my_profile_activity,
        )

        applyDefaultStatusBar()
        DensityUtils.setupWindow(this)
        // Only API levels above 22 get the white status bar; earlier levels get the grey one.
        if (Build.VERSION.SDK_INT > 22) {
            com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
        } else {
            com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, Color.parseColor("#B0B0B0"))
        }
        adjustLayoutForStatusBar()

        // The viewer is attached here, before any avatar click can reach showAvatarViewer.
        initImageViewer()
        setContentVisible(false)
        val rightTitleBtn = mBinding.rightTitleBtn

        val rightTitleBtnImage = mBinding.rightTitleBtnImage
        setupToolbarActions(rightTitleBtn, rightTitleBtnImage)
        // The height is read once here and captured by the offset listener below.
        var statusBarHeight = 0
        statusBarHeight = cn.dreamtobe.kpswitch.util.StatusBarHeightUtil.getStatusBarHeight(this)
        mBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (toolbarOffset == 0) {
                    // Measured on the first offset callback, when the header has been laid out:
                    // the bottom of the profile info block plus 42 dp.
                    toolbarOffset =
                        (mBinding.profileInfoLayout.root.bottom
                            .plus(DensityUtils.dp2px(42)))
                }
                // verticalOffset is 0 when the bar is expanded and grows negative as it collapses.
                // With a 72 px statusBarHeight and a 726 px threshold, an offset of -500 gives
                // 572, so the title stays hidden. An offset of -700 gives 772, so the title shows.
                // It also shows once the header is collapsed as far as it goes, under the bar.
                mBinding.toolBarTitle.visibility =
                    if (toolbarOffset > Math.abs(verticalOffset.minus(statusBarHeight)) && Math.abs(verticalOffset) < appBarLayout.totalScrollRange) View.INVISIBLE else View.VISIBLE
            },
        )

        // Set click listeners
        mBinding.rightTitleBtn.setOnClickListener {
            // This replaces the listener that setupToolbarActions put on the same button, and it
            // opens the same screen. For other users' profiles the button is GONE anyway.
            openEditProfile()
        }

        mBinding.profileInfoLayout.vipIcon?.setOnClickListener {
            openVip()
        }

        mBinding.profileInfoLayout.avatarImage?.setOnClickListener {
            // Passes the profile bound at click time. Before the first load this is null, and the
            // viewer is given a null image.
            showAvatarViewer(mBinding.profileInfo, mBinding.profileInfoLayout.avatarImage)
        }

        mBinding.profileInfoLayout.fansLayout?.setOnClickListener {
            openFollowerList(mBinding.profileInfo)
        }

        mBinding.profileInfoLayout.followLayout?.setOnClickListener {
            openFollowingList(mBinding.profileInfo)
        }

        mBinding.viewPager?.addOnPageChangeListener(ProfilePageChangeListener())

        // Retry shows the loading view and reloads. The account-info observer hides the loading
        // view again and picks either the error view or the content.
        mBinding.errorView?.retryListener = (
            object : SnsLoadErrorView.RetryListener {
                override fun onRetry() {
                    setLoadingVisible(true)
                    loadProfileData()
                }
            }
        )
    }

    private fun loadProfileData() {
        // Does nothing until bindViewModel has set the view model. The result arrives through the
        // getAccountInfoLiveData observer, not as a return value.
        mBinding.viewModel?.loadAccountInfo(getSharkUserId())
    }

    private fun openEditProfile() {
        JiZhangUserProfileActivity.startWithLogout(
            this,
            false,
        )
    }

    private fun openVip() {
        MyVIPActivity.start(this)
    }

    /**
     * Opens the viewer on one image, the profile's header URL, at index 0. It is bound to
     * avatarView so the viewer starts from that view's current width and height. It returns early
     * when the view is null.
     */
    private fun showAvatarViewer(
        profile: SnsUserProfileItem.ProfileInfo?,
        avatarView: ImageView?,
    ) {
        val views = SparseArray<ImageView>()
        views.append(0, avatarView)
        if (avatarView == null) {
            return
        }
        viewer?.let {
            it.showIndex(true)
            it.setImageData(arrayListOf(profile?.getUserHeader()))
            it.bindView(
                avatarView,
                0,
            )
            it.watch(
                0,
                avatarView.width,
                avatarView.height,
            )
        }
    }

    /**
     * Uses the fixed label "我" as the name for the user's own profile, and otherwise the profile's
     * user name. A null profile gives an empty name and an empty uid.
     */
    private fun openFollowingList(profile: SnsUserProfileItem.ProfileInfo?) {
        var name: String? = ""
        if (profile != null && profile.isSelf()) {
            name = "我"
        } else {
            name = profile?.getUserName()
        }

        // The last argument picks the list: 1 opens the following list, and 0 opens the followers
        // list in openFollowerList.
        FollowerListActivity.start(this, name ?: "", if (profile != null) profile.getUid() ?: "" else "", 1)
    }

    /**
     * Same name and uid rules as openFollowingList, but it passes 0, so the followers list opens.
     */
    private fun openFollowerList(profile: SnsUserProfileItem.ProfileInfo?) {
        var name: String? = ""
        if (profile != null && profile.isSelf()) {
            name = "我"
        } else {
            name = profile?.getUserName()
        }
        FollowerListActivity.start(this, name ?: "", if (profile != null) profile.getUid() ?: "" else "", 0)
    }

    /**
     * Only CoordinatorLayout params are shifted; other types are left alone. The offset is added
     * to the existing margin, so each call pushes the view down again.
     */
    private fun applyTopInset(
        params: ViewGroup.LayoutParams?,
        offset: Int,
    ) {
        if (params is CoordinatorLayout.LayoutParams) {
            params.topMargin = params.topMargin + offset
        }
    }

    /**
     * Pushes the loading and error views below the status bar and makes the action bar taller. For
     * example, with a 72 px status bar and 36 dp equal to 108 px, the action bar's minimum height
     * grows by 180 px.
     */
    private fun adjustLayoutForStatusBar() {
        val statusBarHeight = cn.dreamtobe.kpswitch.util.StatusBarHeightUtil.getStatusBarHeight(this)
        // Loading view
        val avLoadingLp =
            mBinding.loadingView.layoutParams
        applyTopInset(
            avLoadingLp,
            statusBarHeight,
        )
        // The params are assigned back so the view lays itself out again with the new margin.
        mBinding.loadingView.layoutParams = avLoadingLp

        // Error view
        val evLp =
            mBinding.errorView.layoutParams
        applyTopInset(
            evLp,
            statusBarHeight,
        )
        mBinding.errorView.layoutParams = evLp

        // Action bar
        mBinding.llActionBar.minimumHeight =
            mBinding.llActionBar.minimumHeight + statusBarHeight + DensityUtils.dp2px(36)
        // The header's scrolling part stops under the bar, so the pinned tabs stay below it.
        (mBinding.spacer.parent as View).minimumHeight = mBinding.llActionBar.minimumHeight
        val actionBarTopSpaceLp =
            mBinding.spacer.layoutParams
        // The spacer is grown by the status bar height only when it has layout params.
        if (actionBarTopSpaceLp != null) {
            actionBarTopSpaceLp.height += statusBarHeight
            mBinding.spacer.layoutParams = actionBarTopSpaceLp
        }
    }

    private fun setErrorVisible(visible: Boolean) {
        mBinding.errorView?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            mBinding.loadingView?.visibility =
                View.VISIBLE
        } else {
            mBinding.loadingView?.visibility =
                View.GONE
        }
    }

    /**
     * Uses INVISIBLE instead of GONE, so the header, pager and tabs keep their place in the layout
     * while hidden.
     */
    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            mBinding.appBarLayout.visibility =
                View.VISIBLE
            mBinding.viewPager.setVisibility(View.VISIBLE)
            mBinding.tabView.setVisibility(View.VISIBLE)
        } else {
            mBinding.appBarLayout.visibility =
                View.INVISIBLE
            mBinding.viewPager.setVisibility(View.INVISIBLE)
            mBinding.tabView.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Null, empty or blank text gives 0, and "12" gives 12. Any other text goes to toInt, which
     * throws NumberFormatException for text that is not a whole number, such as "1.2k".
     */
    private fun parseCount(s: String?) =
        if (s.isNullOrEmpty() || s.isNullOrBlank()) 0 else s.toInt()

    /**
     * A missing extra gives "". Every tab fragment and every report or blacklist call uses this
     * value.
     */
    private fun getSharkUserId(): String {
        return intent.getStringExtra("sharkUserId")
                ?: ""
    }

    /**
     * Runs only when a topic was passed in the intent and SnsRefreshConfig.tryRefresh() returns
     * true. The editor opens one second later, posted on the pager so it runs on the main thread.
     * It is called after every successful profile load.
     */
    private fun promptAutoEdit(){
        if (mBinding.viewModel?.currentTopic != null && SnsRefreshConfig.tryRefresh()) {
            mBinding.viewPager.postDelayed({
                SnsUserProfileEditActivity.start(this, "auto")
            }, 1000L)
        }
    }

    private fun bindViewModel() {
        // ViewModelProviders returns the same view model for this activity across configuration
        // changes.
        mBinding.viewModel =
            ViewModelProviders.of(this).get(SnsUserProfileActivityViewModel::class.java)

        mBinding.viewModel?.observeMessage(this, messageObserver)
        mBinding.viewModel?.observeLoading(this, loadingObserver)
        mBinding.viewModel?.getAccountInfoLiveData()?.observe(
            this,
            Observer<SnsUserProfileItem.ProfileInfo?> { profile ->
                setLoadingVisible(false)
                // A null profile means the load failed: the error view is shown and the content
                // stays hidden.
                if (profile == null) {
                    setErrorVisible(true)
                    setContentVisible(false)
                    return@Observer
                }
                setErrorVisible(false)
                setContentVisible(true)
                mBinding.profileInfo =
                    profile
                mBinding.toolBarTitle.text = profile.getUserName() ?: ""
                // Each load clears the list and builds fresh fragments, so counts lowered by
                // events since the last load are replaced by the server's values.
                tabList.clear()
                // 主页
                tabList.add(
                    TabInfo(
                        ViewPageTabView.TabItem(
                            "主页",
                            -1,
                        ),
                        SnsProfileHomeFragment.newInstance(
                            getSharkUserId(),
                        ),
                    ),
                )
                // 帖子
                tabList.add(
                    TabInfo(
                        ViewPageTabView.TabItem(
                            "帖子",
                            parseCount(profile.getLastTime()),
                        ),
                        SnsMyTopicListFragment.newInstance(
                            getSharkUserId(),
                        ),
                    ),
                )
                // 收藏
                tabList.add(
                    TabInfo(
                        ViewPageTabView.TabItem(
                            "收藏",
                            parseCount(profile.getFavTopicCount()),
                        ),
                        SnsFavoriteTopicListFragment.newInstance(
                            getSharkUserId(),
                        ),
                    ),
                )

                profile.isSelected()

                // A new adapter is set on every load. The tab view is then bound to the pager
                // again, and the pager goes back to the first tab without animation.
                mBinding.viewPager.setAdapter(
                    TabAdapter(
                        tabList,
                        supportFragmentManager,
                    ),
                )
                mBinding.tabView.setViewPager(mBinding.viewPager)
                mBinding.viewPager.setCurrentItem(
                    0,
                    false,
                )
                promptAutoEdit()
            },
        )

        mBinding.viewModel?.getProfileViewsLiveData()?.observe(
            this,
            Observer<SnsProfileViews?> {
                // The FollowChangedEvent is posted for every result, whatever its state, carrying
                // the item's uid and the label.
                EventBus.getDefault().post(
                    FollowChangedEvent(
                        it?.item?.getUid(),
                        it?.label,
                    ),
                )
                // Only "follow", "unfollow" and "fail" update views. Any other state, including
                // null, leaves them as they are. A label of "2" marks a mutual follow.
                when (it?.state) {
                    "follow" -> {
                        onFollowSuccess(it?.nameView, it?.iconView, it?.avatarView, it?.container, it?.item, it?.label == "2", it?.badgeView)
                    }

                    "unfollow" -> {
                        onUnfollowSuccess(it?.nameView, it?.iconView, it?.avatarView, it?.container, it?.item, it?.badgeView)
                    }

                    "fail" -> {
                        updateFailedFollowView(it?.nameView, it?.iconView, it?.avatarView, it?.item)
                    }
                }
            },
        )

        // Passes the header's follow text, icon, animation view, container and fans count, so the
        // follow flow updates those exact views.
        mBinding.profileInfoLayout.relationLayout.setOnClickListener {
            onFollowClick(mBinding.profileInfo, mBinding.profileInfoLayout.relationText, mBinding.profileInfoLayout.followIcon, mBinding.profileInfoLayout.headerPlaceholder, mBinding.profileInfoLayout.relationLayout, mBinding.profileInfoLayout.fansText)
        }
        // Null when the screen was opened with start(), because only startWithData puts this
        // extra.
        mBinding.viewModel?.currentTopic = intent.getParcelableExtra<CommunityTopicData>("preWriteData") as CommunityTopicData?
        setLoadingVisible(true)
        loadProfileData()
        // Reads isSelfProfile as it stands when this runs, right after the load has started.
        if (mBinding.viewModel?.isSelfProfile == true) {
            EventTracker.logEventValue("SQenterHomepage", "自己的")
        } else {
            EventTracker.logEventValue("SQenterHomepage", "别人的")
        }
    }

    /**
     * Nothing happens without a login (the login screen opens instead), a profile or a uid. An
     * already followed user gets a confirmation dialog before action "0" is sent. Otherwise action
     * "1" starts at once: the icon is hidden, the text goes INVISIBLE so the button keeps its
     * width, and an auto-playing animated resource is shown in the avatar view while the view
     * model works.
     */
    private fun onFollowClick(
        profile: SnsUserProfileItem.ProfileInfo?,
        text: TextView?,
        icon: ImageView?,
        avatar: SimpleDraweeView?,
        container: ViewGroup?,
        count: TextView?,
    ) {

        if (!UserManager.isLoggedIn()) {
            UserManager.openLogin(this)
            return
        }

        if (profile == null) {
            return
        }

        val uid = profile.getUid() ?: return
        val action = if (profile.isFollowed()) "0" else "1"
        if (action == "0") {
            val listener =
                FollowDialogPositiveListener(uid, action, this, text, avatar, icon, container, profile, count)
            AlertDialog.Builder(this)
                .setMessage("确定不再关注？")
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", FollowDialogNegativeListener.instance)
                .show()
        } else {
            icon?.visibility = View.GONE
            text?.visibility = View.INVISIBLE
            avatar?.visibility = View.VISIBLE
            val controllerBuilder =
                Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res://" + packageName + "/2131233361")) as PipelineDraweeControllerBuilder
            // Handing Fresco the old controller lets it reuse that controller for the new image.
            controllerBuilder.setOldController(avatar?.controller)
            val controller = controllerBuilder
                .setAutoPlayAnimations(true).build()
            avatar?.setController(controller)
            mBinding.viewModel?.bindFollowViews(uid, action, text, icon, avatar, container, profile, count)
        }
    }

    /**
     * Sets relation "0" on both the profile and the view model, resets the button, and counts down
     * from profile.fansNum, for example "10" to "9". fansNum is then read back from the count
     * view's text, so a null count view leaves fansNum null.
     */
    private fun onUnfollowSuccess(text: TextView?, icon: ImageView?, avatar: SimpleDraweeView?, container: ViewGroup?, profile: SnsUserProfileItem.ProfileInfo?, count: TextView?) {
        val number = profile?.fansNum ?: "0"
        var countNum = number.toInt()
        profile?.relation = "0"
        mBinding.viewModel?.relation = "0"
        container?.setBackgroundResource(2131233421)
        text?.visibility = View.VISIBLE
        text?.text = "关注"
        text?.setTextColor(ContextCompat.getColor(this, 2131100216))
        icon?.visibility = View.VISIBLE
        avatar?.visibility = View.GONE
        if (count != null) count.text = (--countNum).toString()
        profile?.fansNum = count?.text?.toString()
    }

    /**
     * A mutual follow stores relation "2", and a plain follow stores "1". The fans count goes up
     * from profile.fansNum, for example "10" to "11", and is written back from the view's text in
     * the same way as on unfollow.
     */
    private fun onFollowSuccess(text: TextView?, icon: ImageView?, avatar: SimpleDraweeView?, container: ViewGroup?, profile: SnsUserProfileItem.ProfileInfo?, mutual: Boolean, count: TextView?) {
        val number = profile?.fansNum ?: "0"
        var countNum = number.toInt()
        container?.setBackgroundResource(2131233423)
        icon?.visibility = View.GONE
        text?.visibility = View.VISIBLE
        if (mutual) {
            mBinding.viewModel?.relation = "2"
            profile?.relation = "2"
            text?.text = "互相关注"
        } else {
            profile?.relation = "1"
            mBinding.viewModel?.relation = "1"
            text?.text = "已关注"
        }
        text?.setTextColor(ContextCompat.getColor(this, 2131100229))
        avatar?.visibility = View.GONE
        if (count != null) count.text = (++countNum).toString()
        profile?.fansNum = count?.text?.toString()
    }

    /**
     * Hides the animation and shows the text again. The plus icon comes back only when the stored
     * relation is still "0", so the button keeps its previous look.
     */
    private fun updateFailedFollowView(text: TextView?, icon: ImageView?, avatar: SimpleDraweeView?, profile: SnsUserProfileItem.ProfileInfo?) {
        text?.visibility = View.VISIBLE
        icon?.visibility = if (profile?.relation == "0") View.VISIBLE else View.GONE
        avatar?.visibility = View.GONE
    }

    /**
     * Bitmap mode is used when the storage environment check reports unsafe. A long press opens a
     * one-item sheet. Picking the item stores the URL, then either downloads it at once or asks
     * for storage permission with request code 123. In the second case onRequestPermissionsResult
     * finishes the download.
     */
    private fun initImageViewer() {
        val imageViewer = ImageViewer.attach(this)
        imageViewer.setUseBitmap(FileStorageUtil.EnvironmentCheck.isEnvironmentUnsafe())
        imageViewer.setProgressIndicator(LoadingViewFactory())
        imageViewer.setIndexIndicator(IndicatorView())
        imageViewer.setOnItemLongPressListener { position, view, imageUrl ->
            val dialog =
                SharkBottomListDialog<String>()
            val items =
                arrayListOf("保存")
            dialog.setItems(items)
            dialog.setItemListener(
                object : SharkBottomListDialog.DialogItemListener<String> {
                    override fun onItemSelected(item: String) {
                        pendingImageUrl = imageUrl
                        if (ContextCompat.checkSelfPermission(
                                this@SnsMyProfileActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            )
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                this@SnsMyProfileActivity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                123,
                            )
                            return
                        }
                        downloadImage(imageUrl)
                    }
                },
            )
            dialog.show(
                supportFragmentManager,
                "save_dialog",
            )
            true
        }
        viewer = imageViewer
    }

    /**
     * The toolbar shows the edit button only when the profile id matches the current user's
     * numberId. Everyone else, including a viewer who is not logged in, gets the menu icon with
     * report and blacklist items.
     */
    private fun setupToolbarActions(
        textView: TextView,
        imageView: ImageView,
    ) {
        val profileUserId = getSharkUserId()
        val userInfo = UserManager.getCurrentUser()
        if (profileUserId == userInfo?.numberId()) {
            textView.visibility = View.VISIBLE
            textView.text = "编辑"
            textView.setOnClickListener {
                JiZhangUserProfileActivity.startWithLogout(
                    this,
                    false,
                )
            }
        } else {
            textView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.toolbar_menu)
            imageView.setOnClickListener {
                val dialog =
                    com.fennovo.jizhang.widget.SharkBottomListDialog<String>()
                // The blacklist state is read when the menu opens, so both the item label and the
                // action sent reflect that moment.
                val isBlacklisted = mBinding.viewModel?.isBlacklisted() ?: false
                dialog.setItems(
                    arrayListOf(
                        "举报",
                        if (isBlacklisted) "取消拉黑" else "拉黑",
                    ),
                )
                dialog.setItemListener(
                    object : com.fennovo.jizhang.widget.SharkBottomListDialog.ItemClickListener<String> {
                        override fun onItemClick(item: String) {
                            // Every menu item needs a login. Without one the sheet closes and the
                            // login screen opens.
                            if (!UserManager.isLoggedIn()) {
                                UserManager.openLogin(this@SnsMyProfileActivity)
                                dialog.dismiss()
                                return
                            }
                            if ("举报" == item) {
                                SnsShareHelper.showReportDialog(this@SnsMyProfileActivity, supportFragmentManager, getSharkUserId())
                                dialog.dismiss()
                            } else if ("拉黑" == item) {
                                // Blacklisting asks for confirmation first. Its positive button
                                // sends "cancel" when the user was already blacklisted and "pull"
                                // otherwise, the same rule the unblock item uses.
                                AlertDialog.Builder(this@SnsMyProfileActivity)
                                    .setMessage("拉黑后对方将无法关注你，也无法点赞、评论、收藏你的帖子。")
                                    .setPositiveButton(
                                        "拉黑",
                                        object : DialogInterface.OnClickListener {
                                            override fun onClick(
                                                dialog: DialogInterface,
                                                which: Int,
                                            ) {
                                                mBinding.viewModel?.unblockUser(getSharkUserId(), if (isBlacklisted) "cancel" else "pull")
                                                dialog.dismiss()
                                            }
                                        },
                                    )
                                    .setNegativeButton("取消", BlacklistDialogNegativeListener.instance)
                                    .show()
                            } else if ("取消拉黑" == item) {
                                // The unblock item sends its request at once, with no confirmation
                                // and without dismissing the sheet here.
                                mBinding.viewModel?.unblockUser(getSharkUserId(), if (isBlacklisted) "cancel" else "pull")
                            }
                        }
                    },
                )
                dialog.show(supportFragmentManager, "profile_menu_dialog")
            }
        }
    }

    fun isSubToolbarEnabled(): Boolean {
        return false
    }

    /**
     * The adapter keeps a reference to the list passed in, not a copy. Counts set later on its
     * TabItems are therefore what the tab view reads when notifyDataChanged is called. A null list
     * gives zero pages.
     */
    class TabAdapter(tabFragmentList: List<TabInfo>?, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager), ViewPageTabView.TabItemProvider {
        private var tabs: List<TabInfo>? = tabFragmentList

        /**
         * The tab view calls this to get each tab's label and count for its position.
         */
        override fun getTabItem(position: Int): ViewPageTabView.TabItem? {
            val info = if (this.tabs != null) tabs!![position] else null
            return if (info != null) info.getTab() else null
        }

        override fun onTabSelected(position: Int) {}

        override fun getCount(): Int {
            return if (this.tabs != null) tabs!!.size else 0
        }

        /**
         * Returns the fragment instance stored in the TabInfo for that position.
         */
        override fun getItem(position: Int): Fragment {
            val info = if (this.tabs != null) tabs!![position] else null
            return if (info != null) info.getFragment()!! else null!!
        }
    }

    /**
     * Pairs a tab label item with the fragment its page shows. Both are fixed when it is built,
     * though the TabItem's count can still change.
     */
    class TabInfo(tab: ViewPageTabView.TabItem, fragment: Fragment?) {
        private var fragment: Fragment?
        private var tab: ViewPageTabView.TabItem

        init {
            this.tab = tab
            this.fragment = fragment
        }

        fun getFragment(): Fragment? {
            return this.fragment
        }

        fun getTab(): ViewPageTabView.TabItem {
            return this.tab
        }
    }

    /**
     * Selects pager index 3 without animation, then logs a tracking event whose value depends on
     * whether this is the user's own profile.
     */
    fun switchToStockTab() {
        mBinding.viewPager.setCurrentItem(3, false)
        val authorName = if (mBinding.viewModel?.isSelfProfile ?: false) {
            "点击_自己"
        } else {
            "点击_他人"
        }
        EventTracker.logEventValue("stock_record_homepage", authorName)
    }

    /**
     * EventBus is registered before mBinding exists. The handlers use mBinding, so they rely on
     * events arriving only after initViews has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initViews()
        bindViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscription made in onCreate, so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseFlag) {
        // Any BaseFlag event updates the current topic's user and reloads the profile. The reload
        // rebuilds all tabs with fresh counts.
        mBinding.viewModel?.updateCurrentTopicUser()
        loadProfileData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TopicImageState) {
        // Both results are null when there is no view model yet, and then nothing is counted down.
        val removed = mBinding.viewModel?.isBlockedFavorite(event.getImage())
        val deleted = mBinding.viewModel?.removeTopicFromItems(event.getImage())
        // The posts tab goes down by one when a topic was deleted or the event is checked; for
        // example 5 becomes 4. The size checks skip this until the tabs have been built.
        if ((deleted == true || event.isChecked()) && tabList.size > 1) {
            tabList[1].getTab().setCount(tabList[1].getTab().getCount() - 1)
        }
        if (removed == true && tabList.size > 2) {
            tabList[2].getTab().setCount(tabList[2].getTab().getCount() - 1)
        }
        // The tab view is redrawn only when removed or deleted is true.
        if (removed == true || deleted == true) {
            mBinding.tabView.notifyDataChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelCountPair) {
        val isSelf =
            mBinding.viewModel?.isSelfProfile
                ?: false
        // Every event reaches updateFavoriteState. Only the user's own profile, with a count of
        // exactly 0, goes on to remove the favorite. A null count stops here.
        mBinding.viewModel?.updateFavoriteState(event.getName(), event.getCount())
        if (isSelf) {
            val count = event.getCount()
            if (count != null && count == 0) {
                // The favorites count goes down, and the tabs are redrawn, only when the view
                // model says something was removed and the tabs exist.
                if (mBinding.viewModel?.removeFavoriteById(event.getName()) == true && tabList.size > 2) {
                    tabList[2].getTab().setCount(tabList[2].getTab().getCount() - 1)
                    mBinding.tabView.notifyDataChanged()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
        )
        // Only request 123, the save-image request, is handled here. A denial, an empty result or
        // a missing pending URL all show the same failure toast.
        if (requestCode == 123) {
            if (!TextUtils.isEmpty(pendingImageUrl) && grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                downloadImage(pendingImageUrl)
            } else {
                showToast("保存失败")
            }
        }
    }

    /**
     * Fetches the encoded image bytes through Fresco's pipeline, with this activity as the caller
     * context. CallerThreadExecutor runs the subscriber's callbacks on whichever thread delivers
     * the result.
     */
    private fun downloadImage(url: String) {
        Fresco.getImagePipeline().fetchEncodedImage(
            ImageRequest.fromUri(url),
            this,
        ).subscribe(
            ImageDownloadSubscriber(
                this,
                this,
            ),
            com.facebook.common.executors.CallerThreadExecutor.getInstance(),
        )
    }
}
