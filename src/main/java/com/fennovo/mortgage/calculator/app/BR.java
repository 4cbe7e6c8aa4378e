package com.fennovo.mortgage.calculator.app;

/**
 * Data-binding variable ids of this module. They are the app-wide ids of com.fennovo.jizhang.BR.
 */
public class BR {
  public static final int _all = com.fennovo.jizhang.BR._all;

  public static final int callback = com.fennovo.jizhang.BR.callback;

  public static final int viewModel = com.fennovo.jizhang.BR.viewModel;
}
