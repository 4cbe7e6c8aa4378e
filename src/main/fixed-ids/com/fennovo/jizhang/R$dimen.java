package com.fennovo.jizhang;

/**
 * Dimension ids that the code holds only as numbers (the family theme grid's divider, the post theme tab bar's
 * height and width, the page margins of the chart ad and reward list, DetailFragment's floating ad margins).
 * Only the build reads this file (tools/AndroidBuild.java fixedIds), to pin these ids for aapt.
 */
public final class R$dimen {
  public static final int raw_7f0702df = 0x7f0702df;
  public static final int raw_7f0702e4 = 0x7f0702e4;
  public static final int raw_7f0702e5 = 0x7f0702e5;
  public static final int raw_7f0702eb = 0x7f0702eb;
  public static final int raw_7f0702ec = 0x7f0702ec;
  public static final int suspended_ad_bottom_margin = 0x7f07031f;
  public static final int suspended_ad_right_margin = 0x7f070320;
}
