/*
 * Checks the user's current gesture before letting them draw a replacement. Each completed stroke
 * is compared with the pattern bytes LockStore decodes from preferences. A match resets the try
 * counter, opens LockCreateActivity and leaves this flow. A miss spends one stored try and shows
 * either the remaining count or the limit message. The try count lives in LockStore's preferences,
 * so it is shared with the unlock and write-off screens and survives a restart.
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
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.star.lockpattern.util.PatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

public class LockModifyFragment extends JiZhangBaseFragment {

    TextView messageView;
    LockPatternView patternView;

    /**
     * Pairs a message string with a color for each outcome of a stroke.
     */
    private enum ModifyStatus {
        DEFAULT(R.string.gesture_default, R.color.item_text_color),
        ERROR(R.string.gesture_error_times, R.color.lock_error_msg_color),
        ERROR_LIMIT(R.string.gesture_error_limit, R.color.lock_error_msg_color),
        CORRECT(R.string.gesture_correct, R.color.item_text_color);

        private int strId;
        private int colorId;
        ModifyStatus(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    /**
     * The counter goes back to 5 before LockCreateActivity starts, so the next verification begins
     * with full tries. onFinish from the base fragment is called last.
     */
    private void resetAndCreateLock()
    {
        LockStore.resetTryTimes();
        LockCreateActivity.start(getActivity());
        onFinish();
    }

    /**
     * Maps each status onto the message text and the grid's display mode. Only ERROR and
     * ERROR_LIMIT schedule a clear after 600 ms, so a wrong stroke stays shown in error mode
     * briefly before the grid resets.
     */
    private void updateStatus(final ModifyStatus status)
    {
        switch (status)
        {
            case DEFAULT:
            {
                messageView.setText(status.strId);
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            }

            case ERROR:
            {
                // gesture_error_times takes the remaining count as its format argument. It is read
                // after decrementTryTimes, so the first miss from a fresh count of 5 shows 4.
                messageView.setText(getString(status.strId, LockStore.getTryTimes()));
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600);
                break;
            }

            case ERROR_LIMIT:
            {
                messageView.setText(status.strId);
                String err = getString(status.strId);
                Analytics.onEventLabel(getContext(), "\u89e3\u9501", err);
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600);

                messageView.setText(err);
                break;
            }

            case CORRECT:
            {
                // No message is set here, because resetAndCreateLock moves straight on to the
                // creation screen.
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                resetAndCreateLock();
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
                // Cancels a clear still pending from an earlier miss, so it cannot wipe the stroke
                // now being drawn.
                patternView.cancelDelayedClear();
                // With tries used up, starting a stroke opens LockForgetActivity. The stroke is
                // not checked.
                if (LockStore.isTryLimitReached())
                {
                    LockForgetActivity.start(getContext());
                }
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern)
            {
                // Once the limit is hit, a completed stroke is ignored and no try is spent. The
                // stroke's start has already sent the user to LockForgetActivity.
                if (LockStore.isTryLimitReached())
                {
                    return;
                }
                if (PatternUtil.checkPattern(pattern, LockStore.getPatternBytes()))
                {
                    updateStatus(ModifyStatus.CORRECT);
                }
                else
                {
                    // The limit is checked again after the decrement because apply updates the
                    // in-memory preferences at once. The miss that takes the count from 1 to 0
                    // shows ERROR_LIMIT, and earlier misses show ERROR.
                    LockStore.decrementTryTimes();
                    if (LockStore.isTryLimitReached())
                    {
                        updateStatus(ModifyStatus.ERROR_LIMIT);
                    }
                    else
                    {
                        updateStatus(ModifyStatus.ERROR);
                    }
                }
            }
        });
    }
}
