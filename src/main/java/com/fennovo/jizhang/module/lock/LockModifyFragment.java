/*
 * Checks the user's current unlock pattern before letting them set a new one. The pattern view's
 * listener compares each finished pattern with the stored bytes from LockUtil and lowers the
 * shared try counter on a mismatch. The result goes to showState, which sets the hint and the
 * view's display mode from a PatternState. A correct pattern resets the counter, opens
 * LockCreateActivity and closes this screen. Once the limit is reached, touching the pattern view
 * sends the user to LockForgetActivity instead.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.analytics.EventTracker;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

/**
 * 程序锁修改页面
 */

public class LockModifyFragment extends BaseAppJizhangFragment {

    LockPatternView patternView;
    TextView messageView;

    /**
     * Each state pairs a hint string resource with a colour resource. showState only reads strId.
     */
    private enum PatternState {

        DEFAULT(R.string.lock_modify_old_tip, R.color.item_text_color),
        ERROR(R.string.lock_modify_old_error_format, R.color.lock_error_msg_color),
        ERROR_LIMIT(R.string.lock_modify_old_error_last, R.color.lock_error_msg_color),
        CORRECT(R.string.lock_modify_old_correct, R.color.item_text_color);

        private int strId;
        private int colorId;

        PatternState(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lock_fragment_modify, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = view.findViewById(R.id.pattern_hint);
        patternView = view.findViewById(R.id.pattern);
        patternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // Stops the delayed clear queued by an earlier error state, so it cannot wipe the
                // pattern the user is drawing now.
                patternView.cancelClearPattern();
                // 判断是否已达最多解锁次数
                if (LockUtil.isTryLimitReached()) {
                    LockForgetActivity.start(getContext());
                }
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                // After the limit is reached, finished patterns are ignored, so the counter stops
                // going down and no state is shown.
                if (LockUtil.isTryLimitReached()) {
                    return;
                }
                if (com.star.lockpattern.util.PatternUtil.checkPattern(pattern, LockUtil.getPatternBytes())) {
                    // OK，进入手势密码页面
                    showState(PatternState.CORRECT);
                } else {
                    // Error，提示相关信息
                    LockUtil.decrementTryTimes();
                    // The limit is checked after the decrement, so the attempt that uses up the
                    // last try shows ERROR_LIMIT rather than ERROR.
                    if (LockUtil.isTryLimitReached()) {
                        showState(PatternState.ERROR_LIMIT);
                    } else {
                        showState(PatternState.ERROR);
                    }
                }
            }
        });
    }

    private void showState(PatternState state) {
        switch (state) {
            case DEFAULT:
                messageView.setText(state.strId);
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            // The error text is formatted with the number of tries left, read after
            // decrementTryTimes has already lowered it.
            case ERROR:
                //noinspection ConstantConditions
                messageView.setText(getString(state.strId, LockUtil.getTryTimes()));
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Clears the red pattern after 600 ms, unless onPatternStart cancels the clear
                // first.
                patternView.clearPatternDelayed(600);
                break;
            case ERROR_LIMIT:
                //noinspection ConstantConditions
                messageView.setText(state.strId);
                // The limit message is also logged as an analytics event labelled "解锁" before it
                // is shown in the hint.
                String hint = getString(state.strId);
                EventTracker.logEventWithLabel(getContext(), "解锁", hint);
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600);
                messageView.setText(hint);
                break;
            case CORRECT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                finishWithNewLock();
                break;
        }
    }

    /**
     * Resetting the counter first gives the next verification a full set of tries. The new-lock
     * screen is then started before this screen finishes.
     */
    private void finishWithNewLock() {
        LockUtil.resetTryTimes();
        LockCreateActivity.start(getActivity());
        onFinish();
    }


}
