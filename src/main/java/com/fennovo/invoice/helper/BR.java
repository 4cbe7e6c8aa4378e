/*
 * Ids of data-binding variables, numbered in alphabetical order of their names with _all at 0.
 * DataBinderMapperImpl maps some of these numbers back to names, so the values and those entries
 * must stay in step.
 */
package com.fennovo.invoice.helper;

public class BR {
  /**
   * Id 0 stands for all variables together.
   */
  public static final int _all = 0;

  public static final int addDetailItem = 1;

  public static final int addItem = 2;

  public static final int assetsItem = 3;

  public static final int assetsTotal = 4;

  public static final int category = 5;

  public static final int categorySub = 6;

  public static final int currency = 7;

  public static final int data = 8;

  public static final int day = 9;

  public static final int defaultCategorySub = 10;

  public static final int entry = 11;

  public static final int freeItem = 12;

  public static final int history = 13;

  public static final int invoiceInfo = 14;

  public static final int item = 15;

  public static final int itemData = 16;

  public static final int listener = 17;

  public static final int mainItem = 18;

  public static final int myClassItemData = 19;

  public static final int skin = 20;

  public static final int themeName = 21;

  public static final int title = 22;

  public static final int total = 23;

  public static final int userProfile = 24;

  public static final int view = 25;

  public static final int viewModel = 26;
}
