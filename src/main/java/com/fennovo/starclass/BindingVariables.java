package com.fennovo.starclass;

/**
 * Data-binding variable ids of this module. They are the app-wide ids of com.fennovo.jizhang.BR.
 * all is _all.
 */
public class BindingVariables {
  public static final int _all = com.fennovo.jizhang.BR._all;

  public static final int all = com.fennovo.jizhang.BR._all;

  public static final int author = com.fennovo.jizhang.BR.author;

  public static final int fieldValue = com.fennovo.jizhang.BR.fieldValue;

  public static final int handler = com.fennovo.jizhang.BR.handler;

  public static final int item = com.fennovo.jizhang.BR.item;

  public static final int listener = com.fennovo.jizhang.BR.listener;

  public static final int playerListener = com.fennovo.jizhang.BR.playerListener;

  public static final int subItem = com.fennovo.jizhang.BR.subItem;

  public static final int viewModel = com.fennovo.jizhang.BR.viewModel;
}
