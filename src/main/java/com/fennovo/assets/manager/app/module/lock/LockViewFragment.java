/*
 * Draws the unlock screen: the signed-in user's name and avatar, a message line and the pattern
 * grid. A completed stroke is checked against LockStore's stored bytes. A match disarms
 * verification, restores the tries and closes the host activity. A miss spends a try and shows
 * either the remaining count with a shake or the limit message. Once the tries are gone, starting
 * a stroke opens LockForgetActivity, and the forget text opens it at any time.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.util.ShakeAnimator;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.star.lockpattern.util.PatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

public class LockViewFragment extends JiZhangBaseFragment implements View.OnClickListener {

    TextView messageView;
    SimpleDraweeView avatarView;
    TextView nameView;
    TextView forgetView;
    LockPatternView patternView;

    private enum ViewStatus {
        DEFAULT(R.string.gesture_default, R.color.item_text_color),
        ERROR(R.string.gesture_error_times, R.color.lock_error_msg_color),
        ERROR_LIMIT(R.string.gesture_error_limit, R.color.lock_error_msg_color),
        CORRECT(R.string.gesture_correct, R.color.item_text_color);
        private int strId;
        private int colorId;
        ViewStatus(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    private void onLimitReached()
    {

    }

    /**
     * Clearing verifyEnabled before finishing keeps later requireVerification calls from opening
     * this screen again. Resetting the tries gives the next unlock a fresh 5.
     */
    private void finishUnlock()
    {
        LockStore.verifyEnabled = false;
        LockStore.resetTryTimes();
        getActivity().finish();
    }

    public static Fragment newInstance()
    {
        return new LockViewFragment();
    }

    /**
     * Each branch sets the message and display mode. ERROR and ERROR_LIMIT also log the message
     * under an analytics label and clear the red stroke after 600 ms.
     */
    private void updateStatus(final ViewStatus status)
    {
        switch (status)
        {
            case DEFAULT:
            {
                String msg = getString(status.strId);
                messageView.setText(msg);
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            }

            case ERROR:
            {
                // The remaining count is read after decrementTryTimes, so with 5 tries the first
                // miss formats 4 into gesture_error_times.
                String msg = getString(status.strId, LockStore.getTryTimes());
                Analytics.onEventLabel(getContext(), "解锁", msg);
                messageView.setText(msg);
                ShakeAnimator.shake(messageView).start();
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600);
                break;
            }

            // After this branch, a stroke's completion is ignored and its start opens
            // LockForgetActivity.
            case ERROR_LIMIT:
            {
                String err = getString(status.strId);
                Analytics.onEventLabel(getContext(), "解锁", err);
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600);

                messageView.setText(err);
                onLimitReached();
                break;
            }

            case CORRECT:
            {
                getString(status.strId);
                // The message is blanked, and finishUnlock then closes the activity.
                messageView.setText("");
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                finishUnlock();
                break;
            }
        }
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v)
    {
        int vid = v.getId();
        if (vid == R.id.forgetText)
        {
            LockForgetActivity.start(getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_fragment_lock_view, container, false);
    }

    @Override
    public void onStart()
    {
        // Filled in onStart rather than onViewCreated, so a changed name or photo shows on each
        // return. Without a session both views keep their layout content, as does the avatar when
        // the photo is empty.
        super.onStart();
        JiZhangUserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null)
        {
            nameView.setText(userInfo.nickname());
            if (!TextUtils.isEmpty(userInfo.photo)) {
                avatarView.setImageURI(userInfo.photo);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = (TextView) view.findViewById(R.id.messageTv);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.userAvatar);
        nameView = (TextView) view.findViewById(R.id.userName);
        forgetView = (TextView) view.findViewById(R.id.forgetText);
        // This fragment is the click listener only for forgetText, which onClick matches by id.
        forgetView.setOnClickListener(this);
        patternView = (LockPatternView) view.findViewById(R.id.patternView);
        patternView.setOnPatternListener(new LockPatternView.OnPatternListener()
        {
            @Override
            public void onPatternStart()
            {
                // Stops a pending 600 ms clear from an earlier miss wiping the stroke now being
                // drawn.
                patternView.cancelDelayedClear();
                if (LockStore.isTryLimitReached())
                {
                    LockForgetActivity.start(getContext());
                }
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern)
            {
                // A null pattern or a reached limit drops the stroke without spending a try.
                if (pattern != null && !LockStore.isTryLimitReached()) {
                    if (PatternUtil.checkPattern(pattern, LockStore.getPatternBytes()))
                    {
                        updateStatus(ViewStatus.CORRECT);
                    } else {
                        // apply makes the decrement visible to isTryLimitReached at once, so the
                        // miss that takes the count from 1 to 0 shows ERROR_LIMIT.
                        LockStore.decrementTryTimes();
                        if (LockStore.isTryLimitReached()) {
                            updateStatus(ViewStatus.ERROR_LIMIT);
                        } else {
                            updateStatus(ViewStatus.ERROR);
                        }
                    }
                }
            }
        });
        // Runs after the views are bound, because updateStatus writes into messageView and
        // patternView.
        updateStatus(ViewStatus.DEFAULT);
    }
}
