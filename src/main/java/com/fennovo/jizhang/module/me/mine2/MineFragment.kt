/*
 * Hosts the mine tab as a bare RecyclerView built in code. MineViewModel owns an observable item
 * list; any change to it copies the whole list into MineListViewAdapter, and the fragment is also
 * the click listener for the entry, user and guide rows. EventBus events about the user, unread
 * state and profile rebuild or refresh parts of the list, onResume refreshes the user and guide
 * rows, and a sign-in result opens SignInDialog once the stats are read again.
 */
package com.fennovo.jizhang.module.me.mine2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.common.user.UserPlaceholder
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.common.userprofile.ProfileUpdateEvent
import com.fennovo.jizhang.event.BaseState
import com.fennovo.jizhang.event.Placeholder
import com.fennovo.jizhang.family.main.FamilyMainActivity
import com.fennovo.jizhang.ledger.add.LedgerListActivity
import com.fennovo.jizhang.module.about.AboutActivity
import com.fennovo.jizhang.module.achievement.SignInDialog
import com.fennovo.jizhang.module.achievement.SignInPrefs
import com.fennovo.jizhang.module.badge.BadgeActivity
import com.fennovo.jizhang.module.feedback.SkFeedbackActivity
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.jizhang.module.invite.InviteActivity
import com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewGuide
import com.fennovo.jizhang.module.me.mine2.itemviews.MineItemViewMe
import com.fennovo.jizhang.module.message.MessageActivity
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.safe.SafeActivity
import com.fennovo.jizhang.module.setting.SettingActivity
import com.fennovo.jizhang.module.user.JiZhangUserProfileActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vipnew.MyVIPActivity
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.MarketLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The mine tab: the list MineViewModel builds (user row, guide row, the entries), shown by
 * MineListViewAdapter. Taps open the screens the rows name; the rows come again on login/logout.
 */
class MineFragment : Fragment(), MineItem.MineItemListener, MineItemViewMe.MineItemListener,
    MineItemViewGuide.MineGuideListener {

    private lateinit var viewModel: MineViewModel
    private lateinit var adapter: MineListViewAdapter

    /**
     * Every kind of change, whatever range it names, ends in show(), which hands over the full
     * list; no range-wise update reaches the adapter.
     */
    private val itemsCallback = object : ObservableList.OnListChangedCallback<ObservableList<MineItem>>() {
        override fun onChanged(sender: ObservableList<MineItem>) = show()
        override fun onItemRangeChanged(sender: ObservableList<MineItem>, start: Int, count: Int) = show()
        override fun onItemRangeInserted(sender: ObservableList<MineItem>, start: Int, count: Int) = show()
        override fun onItemRangeMoved(sender: ObservableList<MineItem>, from: Int, to: Int, count: Int) = show()
        override fun onItemRangeRemoved(sender: ObservableList<MineItem>, start: Int, count: Int) = show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the model and its list outlive a rebuilt view.
        viewModel = ViewModelProviders.of(this).get(MineViewModel::class.java)
        adapter = MineListViewAdapter(requireContext())
        adapter.setItemListener(this)
        adapter.setMeItemListener(this)
        adapter.setGuideItemListener(this)
        // The RecyclerView is the whole view; no layout is inflated.
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply a plain adapter would mean the RecyclerView's own
            // property.
            adapter = this@MineFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added before reloadItems so the rows it loads reach the adapter; removed again in
        // onDestroyView.
        viewModel.items.addOnListChangedCallback(itemsCallback)
        viewModel.reloadItems()
        // EventBus throws on a second register of the same subscriber, so this stays paired with
        // the unregister in onDestroyView, once per view.
        EventBus.getDefault().register(this)
        // A day signed in: the stats are read again, then the dialog shows the days counted
        viewModel.signInLiveData.observe(viewLifecycleOwner) { result ->
            viewModel.loadUserStatis {
                // No stored user info means no dialog.
                val info = UserManager.getUserInfo() ?: return@loadUserStatis
                // The stats load may finish after the fragment is detached, when
                // childFragmentManager can no longer show a dialog.
                if (isAdded) {
                    SignInDialog.newInstance(info.signDaysLong, info.totalDays.toLong(), info.totalTallyLong,
                        result == "first_sign_in").show(childFragmentManager, "sign_in_dialog")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the tab, e.g. from the profile or messages screen, refreshes the user and
        // guide rows without rebuilding the rest.
        viewModel.refreshFirstItem()
        viewModel.refreshGuideItem()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here, not in onDestroy, matches the register in onViewCreated, so a
        // rebuilt view registers again cleanly.
        EventBus.getDefault().unregister(this)
        viewModel.items.removeOnListChangedCallback(itemsCallback)
    }

    private fun show() {
        // A copy, so the adapter keeps a snapshot that later edits of the observable list don't
        // change under it.
        adapter.setItems(ArrayList(viewModel.items))
    }

    /**
     * The events of this and the next handler rebuild every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserPlaceholder) {
        viewModel.reloadItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStub) {
        viewModel.reloadItems()
    }

    /** Unread counts or reward tips stored: the 消息 count and the tips show them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        viewModel.refreshGuideItem()
    }

    /** User info stored again (e.g. an emergency contact set): the rows, the security level too, are built again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Placeholder) {
        viewModel.reloadItems()
    }

    /** Nickname or avatar changed: the card is built again from the user info. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileUpdateEvent) {
        viewModel.refreshUserItem()
    }

    /** Types as MineViewModel builds them. */
    override fun onItemClick(item: MineItem) {
        // Starting a screen needs the activity; a detached fragment ignores the tap.
        val activity = activity ?: return
        // Types without a branch here, such as 6, do nothing on tap.
        when (item.type) {
            3 -> LedgerListActivity.startList(activity)
            4 -> FamilyMainActivity.launch(activity)
            5 -> SettingActivity.start(activity)
            7 -> HelpActivity.start(activity, "使用帮助", "#ffffff",
                "http://www.app-help.example/about/question_android.html", 1)
            8 -> SkFeedbackActivity.start(activity, UserManager.getUserId())
            9 -> MarketLauncher.launchDefaultMarket(activity)
            10 -> startActivity(Intent(activity, AboutActivity::class.java))
            11 -> SafeActivity.start(activity)
        }
    }

    override fun onAvatarClick(userState: MineUserState) {
        // Logged in opens the profile, otherwise the login screen.
        if (userState.loggedIn) JiZhangUserProfileActivity.start(activity) else UserManager.startLogin(activity)
    }

    override fun onLoginClick(userState: MineUserState) {
        // Unlike the avatar, this always opens login, whatever loggedIn says.
        UserManager.startLogin(activity)
    }

    override fun onSignInClick(userState: MineUserState) {
        when {
            !userState.loggedIn -> UserManager.startLogin(activity)
            // With no userInfo the let gives null, which is not true, so the stats load runs as in
            // the else branch; a sign-in already done opens the reward screen instead.
            userState.userInfo?.let { SignInPrefs.isSignInDone(it) } == true -> RewardActivity.start(activity)
            else -> viewModel.loadStatisAndRefresh()
        }
    }

    override fun onVipClick(userState: MineUserState) {
        MyVIPActivity.start(activity, "mine")
    }

    override fun onBookClick(userState: MineUserState) {
        activity?.let { LedgerListActivity.startList(it) }
    }

    override fun onShareClick(userState: MineUserState) {
        InviteActivity.start(activity)
    }

    override fun onFeedbackClick(userState: MineUserState) {
        SkFeedbackActivity.start(activity, UserManager.getUserId())
    }

    override fun onNoticeClick(guide: MineItemGuide) {
        // MessageActivity is started by a plain intent, only while attached to an activity.
        activity?.let { startActivity(Intent(it, MessageActivity::class.java)) }
    }

    override fun onInviteClick(guide: MineItemGuide) {
        InviteActivity.start(activity)
    }

    override fun onRewardClick(guide: MineItemGuide) {
        RewardActivity.start(activity)
    }

    override fun onSettingsClick(guide: MineItemGuide) {
        SettingActivity.start(activity)
    }

    override fun onBadgeClick(guide: MineItemGuide) {
        activity?.let { BadgeActivity.launch(it) }
    }

    companion object {
        /** Left and right margin of the list rows. */
        fun sideMargin(): Int = DensityUtils.dp(15)

        /**
         * Items use the same 15 dp side margin as sideMargin.
         */
        fun getItemMargin(): Int = sideMargin()
    }
}
