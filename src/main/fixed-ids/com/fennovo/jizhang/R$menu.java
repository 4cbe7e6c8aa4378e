package com.fennovo.jizhang;

/** The template list's popup menu, which the code holds only as a number. Only the build reads this file. */
public final class R$menu {
  public static final int raw_7f0d0007 = 0x7f0d0007;
}
