/*
 * Card view with a title, description, action button and close button; it starts hidden and
 * becomes visible only through showBindPhone or showPermissionTip, each of which rebinds the texts
 * and the action, logs a display event and shows the card. Closing logs an event, runs the close
 * listener set by NoticeBigManager and hides the card.
 */
package com.fennovo.jizhang.module.notice.big;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.module.login.BindPhoneConfirmActivity;
import com.fennovo.jizhang.module.notice.NotificationHelpActivity;

public class NoticeBigView extends FrameLayout {

    TextView  titleView;
    TextView  descView;
    TextView  actionView;

    public interface OnCloseListener {
        void onClose();
    }

    public NoticeBigView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public NoticeBigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NoticeBigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void onCloseClicked() {
        // The label combines the action with the current title text, so events from the two cards
        // differ by title.
        Analytics.onEventLabel(getContext(), "homePageBlock", "关闭" + titleView.getText());
        if (closeListener != null) {
            closeListener.onClose();
        }
        setVisibility(GONE);
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.notice_big_view, this);
        findViewById(R.id.notice_big_action_close).setOnClickListener(v -> onCloseClicked());
        titleView = findViewById(R.id.notice_big_title);
        descView = findViewById(R.id.notice_big_desc);
        actionView = findViewById(R.id.notice_big_action);
        setVisibility(GONE);
    }

    public void showBindPhone(String title, String desc, String btnText) {
        titleView.setText(title);
        descView.setText(desc);
        actionView.setText(btnText);
        // The cast requires the view to sit in an Activity context; the tap also sets the static
        // flag in NoticeBigManager before starting the binding screen.
        actionView.setOnClickListener(v -> {
            NoticeBigManager.bindPhoneClicked = true;
            Analytics.onEventLabel(getContext(), "homePageBlock", "点击" + titleView.getText());
            BindPhoneConfirmActivity.start(((Activity) getContext()), 113);
        });
        setVisibility(VISIBLE);
        Analytics.onEventLabel(getContext(), "homePageBlock", "显示" + titleView.getText());
    }

    public void showPermissionTip(String title, String desc, String btnText) {
        titleView.setText(title);
        descView.setText(desc);
        actionView.setText(btnText);
        actionView.setOnClickListener(v -> {
            Analytics.onEventLabel(getContext(), "homePageBlock", "点击" + titleView.getText());
            Context context = v.getContext();
            // Unlike the bind-phone action, this checks the context type and does nothing outside
            // an Activity.
            if (context instanceof Activity) {
                NotificationHelpActivity.start(((Activity) context), 300);
            }
        });
        setVisibility(VISIBLE);
        Analytics.onEventLabel(getContext(), "homePageBlock", "显示" + titleView.getText());
    }

    private OnCloseListener closeListener;

    /**
     * Only one listener is held, so each show path's listener replaces the previous one and only
     * the last card's closed flag gets written.
     */
    public void setOnNoticeBigViewCloseListener(OnCloseListener onCloseListener) {
        closeListener = onCloseListener;
    }
}
