package com.fennovo.jizhang;

/**
 * Animation ids that the code holds only as numbers (the detail list's next, previous and refresh layout
 * animations in DetailFragment and FamilyMainFragment, the slide-up enter transition of the ledger and label
 * screens). Only the build reads this file (tools/AndroidBuild.java fixedIds), to pin these ids for aapt2.
 */
public final class R$anim {
  public static final int raw_7f01006c = 0x7f01006c;
  public static final int raw_7f01006d = 0x7f01006d;
  public static final int raw_7f01006e = 0x7f01006e;
  public static final int raw_7f01007c = 0x7f01007c;
}
