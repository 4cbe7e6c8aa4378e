package com.fennovo.jizhang;

/**
 * Integer ids for data-binding variable names, one set for the whole app. The ids the layouts of
 * the app share with com.fennovo.invoice.helper.BR (which the raw ids in the binding classes also
 * hold) point at it; the names only the modules use follow after its last id, 26.
 */
public class BR {
  public static final int _all = com.fennovo.invoice.helper.BR._all;

  public static final int actionHandler = 27;

  public static final int assetHistory = 28;

  public static final int author = 29;

  public static final int callback = 30;

  public static final int category = com.fennovo.invoice.helper.BR.category;

  public static final int chapter = 31;

  public static final int chapterInfo = 39;

  public static final int course = 32;

  public static final int detailItem = 40;

  public static final int eventHandler = 41;

  public static final int fieldValue = 33;

  public static final int handler = 34;

  public static final int item = com.fennovo.invoice.helper.BR.item;

  public static final int listener = com.fennovo.invoice.helper.BR.listener;

  public static final int playerListener = 35;

  public static final int presenter = 36;

  public static final int shareActions = 42;

  public static final int subItem = 37;

  public static final int topItem = 38;

  public static final int viewModel = com.fennovo.invoice.helper.BR.viewModel;
}
