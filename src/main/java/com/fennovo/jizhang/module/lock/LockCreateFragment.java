/*
 * Runs the two-step gesture-pattern setup: the user draws a pattern of at least four cells, then
 * draws it again to confirm, and a match is saved. The pattern view's listener drives everything,
 * checks VIP or a valid trial before each draw, and hands each outcome to updateStage. updateStage
 * sets the title text and colour from the LockStage entry, then resets, shakes, saves or errors
 * the view. The firstPattern field carries the first drawing between the two steps. A confirmed
 * pattern is saved through LockUtil, a BaseMarker event is posted and the host activity finishes.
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
import com.fennovo.jizhang.event.BaseMarker;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.assets.manager.app.util.ShakeAnimator;
import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LockCreateFragment extends BaseAppJizhangFragment {
    TextView titleView;

    LockPatternIndicator patternIndicator;
    LockPatternView patternView;

    //记录第一次绘制的密码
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
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lock_fragment_create, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.textView);
        patternIndicator = view.findViewById(R.id.patternIndicatorView);
        patternView = view.findViewById(R.id.patternView);
        // Both callbacks repeat the VIP/trial check, so a user without either sees the guide
        // dialog on start and has any finished drawing thrown away.
        patternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                //开始绘图
                if (!UserManager.isVip()) {
                    //不是vip
                    if (UserManager.isTrialValid()) {
                        //可试用
                        patternView.cancelClearPattern();
                        // Cancels any clear still scheduled by clearPatternDelayed after a failed
                        // confirmation, then resets the view to normal display for the new
                        // drawing.
                        patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                    } else {
                        //试用过期 弹窗vip引导
                        SharkVipGuideDialogV2.Companion.show(getChildFragmentManager(), SharkVipPrivilegeTypeV2.GESTURE_PASSWORD, "功能入口", "VIPdialog_setLock", false);
                    }
                } else {
                    patternView.cancelClearPattern();
                    patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                }
            }

            // Once firstPattern is set, every later drawing is treated as the confirmation,
            // whatever its length. Example: a first drawing of 3 cells goes to LESSERROR and
            // leaves firstPattern null, so the next drawing again counts as a first one. A first
            // drawing of 5 cells is stored, and a following 3-cell drawing fails the comparison as
            // CONFIRMERROR rather than LESSERROR.
            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                //绘制完毕
                if (!UserManager.isVip() && !UserManager.isTrialValid()) {
                    //不是vip 且试用过期
                    patternView.cancelClearPattern();
                    // Without VIP or trial the drawing is only reset; firstPattern is left as it
                    // was and nothing is saved.
                    patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                } else {
                    //是vip或可试用
                    if (firstPattern == null && pattern.size() >= 4) {
                        //第一次绘制 && 绘制个数大于4个
                        firstPattern = new ArrayList<>(pattern);
                        // CORRECT shows the just-stored copy on the indicator and clears the view
                        // for the confirming drawing; the copy keeps the stored pattern
                        // independent of later changes to the list passed in.
                        updateStage(LockStage.CORRECT, pattern);
                    } else if (firstPattern == null && pattern.size() < 4) {
                        //第一次绘制 && 绘制个数小于4
                        updateStage(LockStage.LESSERROR, pattern);
                    } else if (firstPattern != null) {
                        //第二次绘制
                        if (firstPattern.equals(pattern)) {
                            //前后两次输入相同
                            updateStage(LockStage.CONFIRMCORRECT, pattern);
                        } else {
                            //前后两次输入不相同
                            updateStage(LockStage.CONFIRMERROR, pattern);
                        }
                    }
                }
            }
        });
        // Sets the initial prompt; passing null is fine because only CONFIRMCORRECT reads the
        // pattern.
        updateStage(LockStage.DEFAULT, null);
    }

    /**
     * Persists the confirmed pattern and posts BaseMarker, which LockModifyActivity in this
     * package answers by finishing.
     */
    private void saveUnlockPattern(List<LockPatternView.Cell> pattern) {
        LockUtil.savePattern(pattern);
        EventBus.getDefault().post(new BaseMarker());
    }

    private void finishWithSuccess() {
        // 编辑手势 成功
        showToast("设置成功");
        // Clears LockUtil's static lockEnabled flag before closing the host activity.
        LockUtil.lockEnabled = false;
        getActivity().finish();
    }

    private void updateIndicator() {
        if (firstPattern == null) {
            return;
        }

        patternIndicator.setIndicator(firstPattern);
    }

    private void updateStage(LockStage stage, List<LockPatternView.Cell> pattern) {
        titleView.setTextColor(getResources().getColor(stage.colorId));
        titleView.setText(stage.strId);
        switch (stage) {
            case DEFAULT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                updateIndicator();
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                ShakeAnimator.shake(titleView).start();
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMCORRECT:
                // Saving comes before finishWithSuccess, so the pattern is stored and the event
                // posted before the activity closes.
                saveUnlockPattern(pattern);
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                finishWithSuccess();
                break;
            case CONFIRMERROR:
                ShakeAnimator.shake(titleView).start();
                // A mismatch shows the drawing in ERROR mode and clears it after 600 ms.
                // firstPattern is kept, so the next drawing is checked against the same first
                // pattern.
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600L);
                break;
            default:
                break;
        }
    }

    /**
     * Each stage pairs a title string resource with a title colour resource; LESSERROR and
     * CONFIRMERROR use the error colour, and the others use the normal text colour.
     */
    private enum LockStage {
        DEFAULT(R.string.lock_setting_title_default, R.color.item_text_color),
        CORRECT(R.string.lock_setting_title_correct, R.color.item_text_color),
        LESSERROR(R.string.lock_setting_title_less_error, R.color.lock_error_msg_color),
        CONFIRMERROR(R.string.lock_setting_title_confirm_error, R.color.lock_error_msg_color),
        CONFIRMCORRECT(R.string.lock_setting_title_confirm_correct, R.color.item_text_color);

        private int strId;
        private int colorId;

        LockStage(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

    }

}
