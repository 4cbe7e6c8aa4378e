package com.fennovo.assets.manager.app;

/**
 * Data-binding variable ids of this module. They are the app-wide ids of com.fennovo.jizhang.BR.
 */
public class BR {
  public static final int _all = com.fennovo.jizhang.BR._all;

  public static final int actionHandler = com.fennovo.jizhang.BR.actionHandler;

  public static final int assetHistory = com.fennovo.jizhang.BR.assetHistory;

  public static final int category = com.fennovo.jizhang.BR.category;

  public static final int presenter = com.fennovo.jizhang.BR.presenter;

  public static final int viewModel = com.fennovo.jizhang.BR.viewModel;
}
