/*
 * View contract for showing the repeat list or its error state.
 */
package com.fennovo.jizhang.module.autotally.repeat;

public interface AutoTallyRepeatView {
  void showRepeatList();
  void showRepeatError();
}
