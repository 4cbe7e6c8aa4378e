/*
 * View contract a presenter drives to show the add form, its pickers, loading, success or error.
 */
package com.fennovo.jizhang.module.autotally.add;

public interface AutoTallyAddView {
  void showAddForm();

  void showAddSuccess();

  void showAddError();

  void showCategoryPicker();

  void showAccountPicker();

  void showRepeatPicker();

  void showTimePicker();

  void hideAddForm();

  void showLoading();

  void hideLoading();
}
