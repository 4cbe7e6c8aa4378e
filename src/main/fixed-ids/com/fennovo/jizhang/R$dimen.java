package com.fennovo.jizhang;

/**
 * Dimension ids that the code holds only as numbers (DetailFragment's floating ad margins). Only the build reads
 * this file (tools/AndroidBuild.java fixedIds), to pin these ids for aapt.
 */
public final class R$dimen {
  public static final int suspended_ad_bottom_margin = 0x7f07031f;
  public static final int suspended_ad_right_margin = 0x7f070320;
}
