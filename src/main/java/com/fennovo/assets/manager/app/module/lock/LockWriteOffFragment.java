/*
 * Removes the stored gesture after the user redraws it correctly. Each completed stroke is
 * compared with LockStore's pattern bytes. A match clears all lock preferences and closes the
 * host. A miss spends one of the tries shared with the other lock screens. Every status here sets
 * both the message text and its color from the enum. A stroke completed after the limit still gets
 * the limit message.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.assets.manager.app.R;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.star.lockpattern.util.PatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

public class LockWriteOffFragment extends JiZhangBaseFragment {
    TextView messageView;
    LockPatternView patternView;

    private enum WriteOffStatus {
        DEFAULT(R.string.gesture_default, R.color.item_text_color),
        ERROR(R.string.gesture_error, R.color.lock_error_msg_color),
        ERROR_LIMIT(R.string.gesture_error_limit, R.color.lock_error_msg_color),
        CORRECT(R.string.gesture_correct, R.color.item_text_color);
        private int strId;
        private int colorId;
        WriteOffStatus(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    /**
     * clearPattern empties lock_prep and disarms verifyEnabled, so the settings screen's onStart
     * then shows the lock as off.
     */
    private void finishWriteOff()
    {
        LockStore.clearPattern();
        getActivity().finish();
    }

    private void updateStatus(final WriteOffStatus status)
    {
        // Text and color are applied for every status before the switch picks the display mode.
        messageView.setText(status.strId);
        messageView.setTextColor(getResources().getColor(status.colorId));

        switch (status)
        {
            case DEFAULT:
            {
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            }

            // Both failures share one path: the pattern is shown in error mode and cleared 600 ms
            // later. ERROR's text is set by id with no format argument, so no remaining count is
            // shown.
            case ERROR:
            case ERROR_LIMIT:
            {
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600);
                break;
            }

            case CORRECT:
            {
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                finishWriteOff();
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_fragment_lock_write_off, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = (TextView) view.findViewById(R.id.messageTv);
        patternView = (LockPatternView) view.findViewById(R.id.patternView);
        patternView.setOnPatternListener(new LockPatternView.OnPatternListener()
        {
            @Override
            public void onPatternStart()
            {
                patternView.cancelDelayedClear();
                if (LockStore.isTryLimitReached())
                {
                    LockForgetActivity.start(getContext());
                }
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern)
            {
                // After the limit, a completed stroke gets the limit message again and no try is
                // spent.
                if (LockStore.isTryLimitReached())
                {
                    updateStatus(WriteOffStatus.ERROR_LIMIT);
                    return;
                }
                if (PatternUtil.checkPattern(pattern, LockStore.getPatternBytes()))
                {
                    updateStatus(WriteOffStatus.CORRECT);
                }
                else
                {
                    // The limit is checked again after the decrement, because apply makes the new
                    // count readable at once. The miss that takes 1 to 0 shows ERROR_LIMIT.
                    LockStore.decrementTryTimes();
                    if (LockStore.isTryLimitReached())
                    {
                        updateStatus(WriteOffStatus.ERROR_LIMIT);
                    }
                    else
                    {
                        updateStatus(WriteOffStatus.ERROR);
                    }
                }
            }
        });
        // Runs after both views are bound, because updateStatus writes to them.
        updateStatus(WriteOffStatus.DEFAULT);
    }
}
