/*
 * Exposes data-binding variable ids for this module by copying each value from
 * com.fennovo.jizhang.BR. A binding here that compares an id with BR.item or BR.viewModel
 * therefore matches the same int the app-wide class assigns.
 */
package com.fennovo.starclass;

/**
 * Data-binding variable ids of this module. They are the app-wide ids of com.fennovo.jizhang.BR.
 */
public class BR {
  /**
   * _all is the id used to signal that every property of a binding changed at once.
   */
  public static final int _all = com.fennovo.jizhang.BR._all;

  public static final int chapter = com.fennovo.jizhang.BR.chapter;

  public static final int course = com.fennovo.jizhang.BR.course;

  public static final int detailItem = com.fennovo.jizhang.BR.detailItem;

  public static final int handler = com.fennovo.jizhang.BR.handler;

  public static final int item = com.fennovo.jizhang.BR.item;

  public static final int listener = com.fennovo.jizhang.BR.listener;

  public static final int playerListener = com.fennovo.jizhang.BR.playerListener;

  public static final int presenter = com.fennovo.jizhang.BR.presenter;

  public static final int shareActions = com.fennovo.jizhang.BR.shareActions;

  public static final int topItem = com.fennovo.jizhang.BR.topItem;

  public static final int viewModel = com.fennovo.jizhang.BR.viewModel;
}
