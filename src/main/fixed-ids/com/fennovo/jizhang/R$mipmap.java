package com.fennovo.jizhang;

/**
 * Mipmap ids that the code holds only as numbers: the check-in calendar's month arrows (left, right) and the
 * skin preview's unselected and selected marks. Only the build reads this file (tools/AndroidBuild.java fixedIds).
 */
public final class R$mipmap {
  public static final int raw_7f0e0005 = 0x7f0e0005;
  public static final int raw_7f0e0006 = 0x7f0e0006;
  public static final int raw_7f0e000d = 0x7f0e000d;
  public static final int raw_7f0e000e = 0x7f0e000e;
}
