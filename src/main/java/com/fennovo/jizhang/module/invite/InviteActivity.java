/*
 * Invite-friends screen. onCreate binds views, seeds the roll bar, starts the countdown, and shows
 * the no-invite state with the first tab before asking InviteUserModelImpl to load the lists. The
 * lists come back through the InviteListView callbacks. The two tabs swap between the finished and
 * unfinished user groups, and each group carries a string tag that decides whether the more button
 * shows. One onClick, keyed by view id, handles tab switching, scrolling to the list, sharing an
 * invite link and opening the full-list dialog. The countdown reports through countdownHandler,
 * resumes in onStart and is cancelled in onDestroy.
 */
package com.fennovo.jizhang.module.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.NetRespVipInviteList;
import com.fennovo.jizhang.share.ShareBoardFactory;
import com.fennovo.jizhang.share.ShareHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.sofia.StatusUtils;
import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseSubToolbarActivity implements InviteListView, View.OnClickListener {

    MyViewFlipper rollBarFlipper;
    View listAnchor;
    View countdownView;
    TextView scrollToListView;
    TextView countdownText;
    TextView titleText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteActivity.class));
    }

    /**
     * Loads the invite lists and keeps the full user lists that the more button passes to the
     * dialog.
     */
    InviteUserModel presenter;

    View loadingView;
    View emptyView;
    View titleBgView;
    NestedScrollView scrollView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_new_vip);
        setToolbarTitle("邀请好友");
        StatusUtils.setStatusBarDarkFont(activity, true);

        loadingView = findViewById(R.id.loadingView);
        View statusTitleLayout = findViewById(R.id.id_title_layout);
        View scrollRootView = findViewById(R.id.id_scroll_layout_rootview);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        listAnchor = findViewById(R.id.listAnchor);
        titleBgView = findViewById(R.id.titleBgView);
        noInviteView = findViewById(R.id.noInviteView);
        emptyView = findViewById(R.id.emptyView);
        listContainer = (ViewGroup) findViewById(R.id.listContainer);
        inviteListGroup = (ViewGroup) findViewById(R.id.inviteListGroup);
        grabListGroup = (ViewGroup) findViewById(R.id.grabListGroup);
        bannerGroup = (ViewGroup) findViewById(R.id.bannerGroup);
        countdownView = findViewById(R.id.countdownView);
        countdownText = (TextView) findViewById(R.id.countdownText);
        tabFirst = (TextView) findViewById(R.id.tabInviteHistory);
        tabSecond = (TextView) findViewById(R.id.tabInviteGrab);
        rewardText = (TextView) findViewById(R.id.rewardText);
        countText = (TextView) findViewById(R.id.countText);
        scrollToListView = (TextView) findViewById(R.id.scrollToListView);
        scrollToListView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        scrollToListView.setOnClickListener(this);

        tabFirst.setSelected(true);
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.btnInviteFriends);
        titleText.setOnClickListener(this);
        moreButton = (TextView) findViewById(R.id.moreButton);
        moreButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        moreButton.setOnClickListener(this);
        rollBarFlipper = (MyViewFlipper) findViewById(R.id.myViewFlipper);
        rollBarFlipper.loadMessages();
        rollBarFlipper.addRandomView();
        rollBarFlipper.addRandomView();
        rollBarFlipper.addRandomView();

        // countdownHandler was built with this activity on the thread constructing it, so tick and
        // finish messages update the text on that thread.
        CountDownHelper.startCountDown(countdownHandler);

        // These defaults stay on screen until the presenter's callbacks replace them.
        showNoInviteState();
        showFirstTab();
        // Created only after every view above is bound, since loadInviteList reports through
        // callbacks that touch them.
        presenter = new InviteUserModelImpl(InviteActivity.this);
        presenter.loadInviteList();
    }


    View noInviteView;
    TextView tabFirst;
    TextView tabSecond;
    TextView moreButton;
    TextView rewardText;
    TextView countText;
    ViewGroup listContainer;
    ViewGroup inviteListGroup;
    ViewGroup grabListGroup;
    ViewGroup bannerGroup;

    /**
     * Only a visible group decides the more button; passing a hidden group leaves the button as it
     * was. The button shows only for the exact tag string "true", so a missing tag hides it.
     */
    private void updateMoreButton(View group) {
        if (group.getVisibility() != View.VISIBLE) {
            return;
        }
        if ("true".equals((String) group.getTag(R.id.tag_key_hasMore))) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    private void showFirstTab() {
        tabFirst.setSelected(true);
        tabSecond.setSelected(false);
        inviteListGroup.setVisibility(View.VISIBLE);
        // listContainer goes with the invite group, so it is hidden while the second tab is shown.
        listContainer.setVisibility(View.VISIBLE);
        grabListGroup.setVisibility(View.GONE);
        updateMoreButton(inviteListGroup);
    }

    private void showSecondTab() {
        tabFirst.setSelected(false);
        tabSecond.setSelected(true);
        grabListGroup.setVisibility(View.VISIBLE);
        inviteListGroup.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
        // The button now follows the tag of the grab group, which was just made visible.
        updateMoreButton(grabListGroup);
    }

    // 120: countdown tick carrying the remaining time, 130: countdown finished
    Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 120:
                    // Tick messages must carry a Long in obj; the unboxing cast fails on anything
                    // else.
                    long left = (Long) msg.obj;
                    countdownText.setText(CountDownHelper.formatTime(left));
                    break;
                case 130:
                    countdownText.setText("00:00:00.1");
                    // After setting the final text, the whole countdown block is hidden.
                    countdownView.setVisibility(View.GONE);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void showInviteLists() {
        showInvitedState();
    }

    public void showNoInviteState() {
        // Header background height is changed by editing the view's current layout params in
        // place, one dimension for each state.
        titleBgView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.invite_layout_title_bg_height_no_invite);
        noInviteView.setVisibility(View.VISIBLE);
        bannerGroup.setVisibility(View.GONE);
        titleText.setText(R.string.invite_friends);
    }

    public void showInvitedState() {
        titleBgView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.invite_layout_title_bg_height_has_invite);
        noInviteView.setVisibility(View.GONE);
        bannerGroup.setVisibility(View.VISIBLE);
        titleText.setText(R.string.invite_give_friends);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        showNoInviteState();
    }

    @Override
    public void showLoadError() {
        // A failed load still calls both list methods with empty lists, so each group gets three
        // blank rows and both tab counts read 0.
        hideLoading();
        showEmptyState();
        showFinishedUsers(new ArrayList<NetRespVipInviteList.InviteUser>());
        showUnfinishedUsers(new ArrayList<NetRespVipInviteList.InviteUser>());
    }

    @Override
    public void showFinishedUsers(List<NetRespVipInviteList.InviteUser> inviteUsers) {
        // A null list counts as zero users.
        int finishedCount = inviteUsers == null ? 0 : inviteUsers.size();
        if (finishedCount <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        countText.setText(finishedCount + "人");
        // Reward is 30 per finished invite, so 4 finished users shows 120.
        rewardText.setText(finishedCount * 30 + "");
        tabFirst.setText(getResources().getString(R.string.invite_tab_history, finishedCount + ""));
        // Rows shown: 3 for up to 3 users, 5 for more. For example, 4 users fill 4 of 5 rows, and
        // 8 users show only the first 5.
        int suggestCount = 3;
        if (finishedCount > 3) {
            suggestCount = 5;
        }
        // More than 5 users means some are cut from the rows, so the tag lets the more button open
        // the full list.
        if (finishedCount > 5) {
            inviteListGroup.setTag(R.id.tag_key_hasMore, "true");
        } else {
            inviteListGroup.setTag(R.id.tag_key_hasMore, "false");
        }
        updateMoreButton(inviteListGroup);

        // Each call inflates fresh rows and appends them to the group. Rows past the user count
        // keep the item layout's default contents.
        for (int i = 0; i < suggestCount; i++) {
            View itemView = View.inflate(this, R.layout.layout_invite_user_item, null);
            SimpleDraweeView userAvatar = itemView.findViewById(R.id.userAvatar);
            TextView userName = itemView.findViewById(R.id.userName);
            TextView user_status = itemView.findViewById(R.id.user_status);
            if (i < finishedCount) {
                NetRespVipInviteList.InviteUser inviteUser = inviteUsers.get(i);
                userAvatar.setImageURI(inviteUser.photo);
                userName.setText(inviteUser.nickname);
                // 是否抢到VIP
                user_status.setText(R.string.invite_gain_vip);
            }
            inviteListGroup.addView(itemView);
        }

    }

    @Override
    public void showUnfinishedUsers(List<NetRespVipInviteList.InviteUser> inviteUsers) {
        // Same row and tag rules as showFinishedUsers, applied to the grab group; emptyView,
        // countText and rewardText are left alone.
        int grablistCount = inviteUsers == null ? 0 : inviteUsers.size();
        tabSecond.setText(getResources().getString(R.string.invite_tab_hit, grablistCount + ""));
        int suggestCount = 3;
        if (grablistCount > 3) {
            suggestCount = 5;
        }
        if (grablistCount > 5) {
            grabListGroup.setTag(R.id.tag_key_hasMore, "true");
        } else {
            grabListGroup.setTag(R.id.tag_key_hasMore, "false");
        }
        updateMoreButton(grabListGroup);

        for (int i = 0; i < suggestCount; i++) {
            View itemView = View.inflate(this, R.layout.layout_invite_user_item, null);
            SimpleDraweeView userAvatar = itemView.findViewById(R.id.userAvatar);
            TextView userName = itemView.findViewById(R.id.userName);
            TextView user_status = itemView.findViewById(R.id.user_status);
            if (i < grablistCount) {
                NetRespVipInviteList.InviteUser inviteUser = inviteUsers.get(i);
                userAvatar.setImageURI(inviteUser.photo);
                userName.setText(inviteUser.nickname);
                user_status.setText(R.string.invite_not_gain);
            }
            grabListGroup.addView(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabInviteHistory:
                showFirstTab();
                break;
            case R.id.tabInviteGrab:
                showSecondTab();
                break;
            case R.id.scrollToListView:
                // Scrolls by the anchor's top offset within its parent, measured from the current
                // scroll position.
                scrollView.smoothScrollBy(0, listAnchor.getTop());
                break;
            case R.id.btnInviteFriends:
                // Signed-out users are sent to login and nothing is shared.
                if (!UserManager.isLoggedIn()) {
                    UserManager.showLogin(this);
                    return;
                }
                // Sharing needs the named messaging app package installed; without it a toast asks
                // the user to get it first.
                if (!com.fennovo.common.utils.AppUtils.isAppInstalled(this, "com.tencent.mm")) {
                    showToast("请先下载微信");
                    return;
                }
                final ShareAction shareAction = ShareBoardFactory.createShareAction(this);
                // The invite link embeds the current user's uid.
                String url = "https://s.app.example/vipfriend/vip_grab/" + UserManager.getUid() + "/?device=android";
                UMWeb umWeb = new UMWeb(url);
                JiZhangUserInfo userInfo = UserManager.getUserInfo();
                // The title uses the user's wx_nick when it is non-empty. Missing user info or an
                // empty nick falls back to the default friend wording.
                String friendName = "你的朋友";
                String wechatNickName = userInfo != null ? userInfo.wx_nick() : "";
                if (!TextUtils.isEmpty(wechatNickName)) {
                    friendName = wechatNickName;
                }
                umWeb.setTitle(friendName + "送您7天小鹿账本VIP");
                umWeb.setDescription("限量10份，手慢无");
                umWeb.setThumb(ShareHelper.buildAvatarImage(this));
                shareAction.withMedia(umWeb);
                // The share board offers only these two targets.
                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                // Every share callback is empty, so success, failure and cancel all leave the
                // screen unchanged.
                shareAction.setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
                // Picking a target on the board shares to it at once with the media and callback
                // set above.
                shareAction.setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        shareAction.setPlatform(share_media).share();
                    }
                });
                shareAction.open(ShareBoardFactory.createBoardConfig());
                break;
            case R.id.moreButton:
                // Opens the full list for whichever group is visible, the invite group taking
                // precedence; if neither is visible, nothing opens.
                if (inviteListGroup.getVisibility() == View.VISIBLE) {
                    InviteUserListDialog dialog = InviteUserListDialog.newInstance();
                    dialog.setFinishedMode();
                    dialog.setUsers(presenter.getFinishedUsers());
                    dialog.show(getSupportFragmentManager(), "invite_list_dialog");
                } else if (grabListGroup.getVisibility() == View.VISIBLE) {
                    InviteUserListDialog dialog = InviteUserListDialog.newInstance();
                    dialog.setUnfinishedMode();
                    dialog.setUsers(presenter.getUnfinishedUsers());
                    dialog.show(getSupportFragmentManager(), "invite_list_dialog");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started in onCreate when the screen is destroyed.
        CountDownHelper.cancelCountDown();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the first one right after onCreate has already started
        // the countdown.
        CountDownHelper.resumeCountDown();
    }

    @Override
    protected void onStop() {
        // Only the superclass work runs; the countdown is not touched on stop.
        super.onStop();
    }
}
