/*
 * Listener receiving a reward dialog's result as point, money and type.
 */
package com.fennovo.jizhang.module.reward.dialog;

public interface RewardDialogListener {
    void onResult(int point, int money, int type);
}
