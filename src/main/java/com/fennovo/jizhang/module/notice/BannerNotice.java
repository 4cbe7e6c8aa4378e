/*
 * A collapsible strip that shows one of three contents: a red login prompt, a no-network banner,
 * or a yellow operation notice with a close button. noticeType picks the content, log label and
 * click target (3 operation, 2 login, 1 network), while state ranks what is on screen (0 hidden, 1
 * notice, 2 login, 3 network). The EventBus handlers compare state with a threshold, so a
 * lower-ranked event cannot replace a higher-ranked banner. Taps go to NoticeManager.openNotice,
 * and closing marks the notice as shown there, so later showNotice calls hide instead.
 */
package com.fennovo.jizhang.module.notice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.event.IntValue;
import com.fennovo.jizhang.event.NoticeHolder;
import com.fennovo.jizhang.event.VisibleHolder;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BannerNotice extends LinearLayout {
    ViewGroup contentContainer;
    View closeView;
    Animation showAnimation;
    Animation hideAnimation;

    /**
     * Text of the current banner; every analytics call first checks that it is non-empty.
     */
    String text;
    int noticeType;
    int state;
    /**
     * Set by the close button and never cleared in this class, so an operation notice stays hidden
     * for the lifetime of this view.
     */
    boolean closedByUser;

    /**
     * Last notice taken from a NoticeHolder event; refresh shows it again once a login or network
     * banner goes away.
     */
    NoticeBean notice;

    public BannerNotice(Context context) {
        this(context, null);
    }

    public BannerNotice(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerNotice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noticeType = 3;
        state = 0;
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.view_notice_banner, this);
        ViewGroup wrapper = findViewById(R.id.notice_wrapper);
        contentContainer = findViewById(R.id.content_container);
        contentContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentType = noticeType;
                if (currentType == 2) {
                    if (!TextUtils.isEmpty(text)) {
                        EventTracker.logEventWithLabel(getContext(), "未登录通知条", "点击");
                    }
                } else if (currentType == 1) {
                    if (!TextUtils.isEmpty(text)) {
                        EventTracker.logEventWithLabel(getContext(), "无网络通知条", "点击-");
                    }
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        EventTracker.logEventWithLabel(getContext(), "黄色运营通知条", "点击-" + text);
                    }
                }
                // The view's context must be an Activity, or this cast throws ClassCastException.
                NoticeManager.openNotice(noticeType, notice, (Activity) getContext());
            }
        });
        closeView = findViewById(R.id.notice_close);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button is visible only for the operation notice, but the session-wide
                // shown flag is set whatever the type; only type 3 also adds one to the stored
                // count for notice.mid.
                closedByUser = true;
                if (noticeType == 3) {
                    if (!TextUtils.isEmpty(text)) {
                        EventTracker.logEventWithLabel(getContext(), "黄色运营通知条", "关闭-" + text);
                    }
                    NoticeManager.recordShown(notice.mid);
                }
                NoticeManager.getInstance().setShown(true);
                hide();
            }
        });
        // Grows from zero to full height with the pivot on the bottom edge, over 200 ms.
        showAnimation = new ScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        showAnimation.setDuration(200);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation anim) {
            }

            public void onAnimationEnd(Animation anim) {
            }

            public void onAnimationRepeat(Animation anim) {
            }
        });
        // Shrinks to zero height toward the top edge over 200 ms, and the end listener then
        // removes the strip from layout.
        hideAnimation = new ScaleAnimation(1, 1, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
        hideAnimation.setDuration(200);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation anim) {
            }

            public void onAnimationEnd(Animation anim) {
                // The view leaves the layout only after the collapse has finished.
                setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation anim) {
            }
        });
    }

    /**
     * Works out the banner from scratch: the login prompt when logged out, else the cached notice,
     * else a collapse. It differs from hide only in that middle step.
     */
    public void refresh() {
        if (!UserManager.isLoggedIn()) {
            showLoginPrompt();
            return;
        }
        if (notice != null) {
            showNotice(notice);
            return;
        }
        state = 0;
        noticeType = 3;
        contentContainer.removeAllViews();
        startAnimation(hideAnimation);
    }

    /**
     * A logged-out user never gets a hidden strip, because hide turns into the login prompt.
     */
    public void hide() {
        if (!UserManager.isLoggedIn()) {
            showLoginPrompt();
            return;
        }

        // Resetting state to 0 lets NoticeHolder and VisibleHolder events take effect again.
        state = 0;
        noticeType = 3;
        contentContainer.removeAllViews();
        startAnimation(hideAnimation);
    }

    public void showLoginPrompt() {
        state = 2;
        noticeType = 2;
        animateIn();

        // With the close button gone, a logged-out user can only tap through to the login route.
        closeView.setVisibility(View.GONE);
        contentContainer.removeAllViews();
        text = getResources().getString(R.string.notice_login);
        contentContainer.addView(View.inflate(getContext(), R.layout.view_notice_content_red, null));
    }

    public void showNotice(NoticeBean announcement) {
        // Any earlier close, by this view or recorded in NoticeManager, turns this call into hide.
        if (closedByUser || NoticeManager.getInstance().shown) {
            hide();
            return;
        }

        closeView.setVisibility(View.VISIBLE);
        state = 1;
        noticeType = 3;
        contentContainer.removeAllViews();
        contentContainer.addView(View.inflate(getContext(), R.layout.view_notice_content_yellow, null));
        TextView textView = findViewById(R.id.notice_element);

        // Empty content leaves both the text view and the text field as they were.
        if (!TextUtils.isEmpty(announcement.content)) {
            textView.setText(announcement.content);
            text = announcement.content;
        }
        // A TextView runs marquee scrolling only while it is selected.
        textView.setSelected(true);
        animateIn();
    }

    /**
     * Logs a display event labelled by the current type, then makes the strip visible and plays
     * the grow animation. Every show path sets noticeType before it calls this.
     */
    public void animateIn() {
        int currentType = noticeType;
        if (currentType == 2) {
            if (!TextUtils.isEmpty(text)) {
                EventTracker.logEventWithLabel(getContext(), "未登录通知条", "显示");
            }
        } else if (currentType == 1) {
            if (!TextUtils.isEmpty(text)) {
                EventTracker.logEventWithLabel(getContext(), "无网络通知条", "显示");
            }
        } else {
            if (!TextUtils.isEmpty(text)) {
                EventTracker.logEventWithLabel(getContext(), "黄色运营通知条", "显示-" + notice.content);
            }
        }
        setVisibility(View.VISIBLE);
        startAnimation(showAnimation);
    }

    /**
     * Handles the network-type events that NetworkChangeListener posts. Losing the network puts up
     * the network banner over any other content; regaining it calls refresh only while that banner
     * is still the one shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValue networkType) {
        if (NetworkUtils.TYPE_NONE == networkType.value) {
            if (state > 3) {
                return;
            }
            // 3 is the highest state set in this class, so the network banner ranks above the
            // login prompt and the notice.
            state = 3;
            noticeType = 1;
            closeView.setVisibility(View.GONE);
            contentContainer.removeAllViews();
            contentContainer.addView(View.inflate(getContext(), R.layout.view_notice_network, null));
            text = getResources().getString(R.string.notice_network_title);
            animateIn();
        } else {
            if (noticeType == 1) {
                refresh();
            }
        }
    }

    /**
     * While the login prompt or network banner is up (state above 1), the new notice is dropped,
     * not cached, so a later refresh will not show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeHolder event) {
        if (state > 1) {
            return;
        }
        notice = event.notice;
        showNotice(notice);
    }

    /**
     * Ignored while the network banner is up. visible true runs refresh only when the strip is
     * already on screen; false switches to the login prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibleHolder event) {
        if (state > 2) {
            return;
        }
        if (event.visible) {
            if (getVisibility() ==
                    View.VISIBLE) {
                refresh();
            }
        } else {
            showLoginPrompt();
        }
    }
}
