/*
 * Single-method callback that reports which index the user chose.
 */
package com.fennovo.jizhang.module.label;

public interface IndexCallback {
    /** 用户选择了某个编号 */
    void onIndexChosen(int index);
}
