/*
 * Asks for the current gesture pattern and, when it matches the stored one, removes it through
 * LockUtil.clearPattern and closes the host activity. The pattern listener feeds each attempt into
 * updateState, which sets the tip text and color from the state's resources and drives the pattern
 * view. Unlike the unlock screen, wrong attempts are not counted and there is no attempt limit.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.star.lockpattern.util.PatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

public class LockWriteOffFragment extends BaseAppJizhangFragment {

    TextView tipText;
    LockPatternView patternView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131493774, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tipText = view.findViewById(R.id.tipText);
        patternView = view.findViewById(R.id.patternView);

        patternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // Cancels the pending 600 ms clear left by a wrong attempt, so the new stroke is
                // not wiped.
                patternView.cancelClearPattern();
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                // Compares against LockUtil's Base64-decoded pattern bytes. A mismatch only shows
                // the error state and can be retried without limit.
                if (PatternUtil.checkPattern(pattern, LockUtil.getPatternBytes())) {
                    updateState(WriteOffState.CORRECT);
                } else {
                    updateState(WriteOffState.ERROR);
                }
            }
        });
        updateState(WriteOffState.DEFAULT);
    }

    private void updateState(WriteOffState state) {
        tipText.setText(state.strId);
        // Text and color both come from the enum, so every state, CORRECT included, sets both
        // before the switch.
        tipText.setTextColor(getResources().getColor(state.colorId));
        switch (state) {
            case CORRECT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                clearAndFinish();
                break;
            case DEFAULT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600L);
                break;
        }
    }

    private void clearAndFinish() {
        // clearPattern also turns LockUtil.lockEnabled off when the fingerprint flag is "0". With
        // fingerprint on, the app stays locked by fingerprint only.
        LockUtil.clearPattern();

        getActivity().finish();
    }

    /**
     * Same shape as the unlock screen's states, but ERROR uses a plain error string with no
     * attempt count.
     */
    private enum WriteOffState {
        DEFAULT(R.string.gesture_default, R.color.item_text_color),
        ERROR(R.string.gesture_error, R.color.lock_error_msg_color),
        CORRECT(R.string.gesture_correct, R.color.item_text_color);
        private int strId;
        private int colorId;

        WriteOffState(@StringRes int strId, @ColorRes int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }
}
