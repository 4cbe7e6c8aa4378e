/*
 * View contract for showing a custom form or its error state.
 */
package com.fennovo.jizhang.module.autotally.custom;

public interface AutoTallyCustomView {
  void showCustomForm();
  void showCustomError();
}
