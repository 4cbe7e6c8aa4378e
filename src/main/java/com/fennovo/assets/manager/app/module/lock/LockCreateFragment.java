/*
 * Runs a two-step gesture setup: the user draws a pattern of at least four cells, then draws it
 * again to confirm. The listener registered in onViewCreated sorts each finished drawing into a
 * Stage. updateStage sets the message from that Stage and drives the pattern view, the indicator
 * and the shake animation. A matching second drawing is saved through LockStore and announced with
 * a SharedMarker event, and then the host activity closes.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fennovo.assets.manager.app.shared.SharedMarker;
import com.fennovo.assets.manager.app.util.ShakeAnimator;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置手势密码
 */
public class LockCreateFragment extends JiZhangBaseFragment {

    TextView messageText;

    LockPatternIndicator patternIndicator;

    LockPatternView patternView;

    /**
     * First accepted drawing; null means the user is still on step one. It is never reset, so
     * after a mismatch the user must redraw that same first pattern.
     */
    private List<LockPatternView.Cell> firstPattern = null;

    public static LockCreateFragment newInstance() {
        return new LockCreateFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.fennovo.assets.manager.app.R.layout.sk_fragment_lock_create, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageText = (TextView) view.findViewById(com.fennovo.assets.manager.app.R.id.messageTv);
        patternIndicator = (LockPatternIndicator) view.findViewById(com.fennovo.assets.manager.app.R.id.lockPatterIndicator);
        patternView = (LockPatternView) view.findViewById(com.fennovo.assets.manager.app.R.id.lockPatternView);

        patternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // Cancels any delayed clear still pending from a mismatch, so it cannot wipe the
                // drawing that has just begun.
                patternView.cancelClearPattern();
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                // Step one needs four or more cells. Example: a 3-cell drawing gives LESSERROR and
                // firstPattern stays null, while a 5-cell drawing is stored and gives CORRECT.
                if (firstPattern == null && pattern.size() >= 4) {
                    // Keeps its own copy, so the stored drawing does not depend on the list object
                    // the view handed over.
                    firstPattern = new ArrayList<>(pattern);
                    updateStage(Stage.CORRECT, pattern);
                } else if ((firstPattern == null && pattern.size() < 4)) {
                    updateStage(Stage.LESSERROR, pattern);
                } else if (firstPattern != null) {
                    // List equality compares position by position, so the same cells drawn in
                    // another order do not match.
                    if (firstPattern.equals(pattern)) {
                        updateStage(Stage.CONFIRMCORRECT, pattern);
                    } else {
                        updateStage(Stage.CONFIRMERROR, pattern);
                    }
                }
            }
        });
        updateStage(Stage.DEFAULT, null);
    }

    /**
     * Every stage first sets the message text and colour from its enum constants, and the switch
     * adds the behaviour for that stage. Only CONFIRMCORRECT reads pattern, so the other stages
     * accept null, as the initial DEFAULT call passes.
     */
    private void updateStage(Stage stage, List<LockPatternView.Cell> pattern) {
        messageText.setTextColor(getResources().getColor(stage.colorId));
        messageText.setText(stage.strId);
        switch (stage) {
            case DEFAULT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                updateIndicator();
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                ShakeAnimator.shake(messageText).start();
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                ShakeAnimator.shake(messageText).start();
                // On a mismatch the drawing is shown in error mode and cleared after 600 ms,
                // unless a new drawing starts first.
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600);
                break;
            case CONFIRMCORRECT:
                // The pattern is saved before onSetupSuccess, which finishes the activity.
                saveGesture(pattern);
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                onSetupSuccess();
                break;
        }
    }

    private void onSetupSuccess() {
        Toast.makeText(getContext(), "设置成功", Toast.LENGTH_SHORT).show();
        LockStore.verifyEnabled = false;
        getActivity().finish();
    }

    private void updateIndicator() {
        // Guard only: the sole caller, the CORRECT stage, runs right after firstPattern is set.
        if (firstPattern == null) {
            return;
        }
        patternIndicator.setIndicator(firstPattern);
    }

    /**
     * Stores the confirmed pattern through LockStore, then posts a SharedMarker on the default
     * EventBus for its subscribers.
     */
    private void saveGesture(List<LockPatternView.Cell> pattern) {
        LockStore.savePattern(pattern);
        EventBus.getDefault().post(new SharedMarker());
    }

    /**
     * Each stage pairs a message string resource with a text colour resource. LESSERROR and
     * CONFIRMERROR use lock_error_msg_color, and the others use item_text_color.
     */
    private enum Stage {
        DEFAULT(com.fennovo.assets.manager.app.R.string.create_gesture_default, com.fennovo.assets.manager.app.R.color.item_text_color),
        CORRECT(com.fennovo.assets.manager.app.R.string.create_gesture_correct, com.fennovo.assets.manager.app.R.color.item_text_color),
        LESSERROR(com.fennovo.assets.manager.app.R.string.create_gesture_less_error, com.fennovo.assets.manager.app.R.color.lock_error_msg_color),
        CONFIRMERROR(com.fennovo.assets.manager.app.R.string.create_gesture_confirm_error, com.fennovo.assets.manager.app.R.color.lock_error_msg_color),
        CONFIRMCORRECT(com.fennovo.assets.manager.app.R.string.create_gesture_confirm_correct, com.fennovo.assets.manager.app.R.color.item_text_color);

        private int strId;
        private int colorId;

        Stage(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }
}
