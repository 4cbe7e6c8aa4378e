/*
 * Declares 70 style ids as int constants, each named raw_ followed by its own value in hex, so a
 * value and its name must always change together. Every value has the form 0x7f12xxxx: as in any
 * aapt id, the top byte 0x7f is the app's package and the next byte is the style type. Because it
 * is a top-level class, R$style has the same binary name that a nested R.style class in this
 * package would have.
 */
package com.fennovo.jizhang;

/**
 * Style ids that the code holds only as numbers (the skin themes of ThemeResourceMapper and a few dialog themes);
 * the styles are in res/values/raw_styles.xml. Only the build reads this file (tools/AndroidBuild.java fixedIds),
 * to pin these ids for aapt.
 */
public final class R$style {
  /**
   * The fields are in ascending order of value; the first two ids stand apart from the runs that
   * follow.
   */
  public static final int raw_7f1200f5 = 0x7f1200f5;
  public static final int raw_7f12015d = 0x7f12015d;
  /**
   * 0x7f120188 stands alone, because 0x7f120189 is not in the list.
   */
  public static final int raw_7f120188 = 0x7f120188;
  /**
   * Start of a run of 15 consecutive ids, from 0x7f12018a to 0x7f120198.
   */
  public static final int raw_7f12018a = 0x7f12018a;
  public static final int raw_7f12018b = 0x7f12018b;
  public static final int raw_7f12018c = 0x7f12018c;
  public static final int raw_7f12018d = 0x7f12018d;
  public static final int raw_7f12018e = 0x7f12018e;
  public static final int raw_7f12018f = 0x7f12018f;
  public static final int raw_7f120190 = 0x7f120190;
  public static final int raw_7f120191 = 0x7f120191;
  public static final int raw_7f120192 = 0x7f120192;
  public static final int raw_7f120193 = 0x7f120193;
  public static final int raw_7f120194 = 0x7f120194;
  public static final int raw_7f120195 = 0x7f120195;
  public static final int raw_7f120196 = 0x7f120196;
  public static final int raw_7f120197 = 0x7f120197;
  public static final int raw_7f120198 = 0x7f120198;
  /**
   * 0x7f120199 is skipped; a run of 16 ids, from 0x7f12019a to 0x7f1201a9, begins here.
   */
  public static final int raw_7f12019a = 0x7f12019a;
  public static final int raw_7f12019b = 0x7f12019b;
  public static final int raw_7f12019c = 0x7f12019c;
  public static final int raw_7f12019d = 0x7f12019d;
  public static final int raw_7f12019e = 0x7f12019e;
  public static final int raw_7f12019f = 0x7f12019f;
  public static final int raw_7f1201a0 = 0x7f1201a0;
  public static final int raw_7f1201a1 = 0x7f1201a1;
  public static final int raw_7f1201a2 = 0x7f1201a2;
  public static final int raw_7f1201a3 = 0x7f1201a3;
  public static final int raw_7f1201a4 = 0x7f1201a4;
  public static final int raw_7f1201a5 = 0x7f1201a5;
  public static final int raw_7f1201a6 = 0x7f1201a6;
  public static final int raw_7f1201a7 = 0x7f1201a7;
  public static final int raw_7f1201a8 = 0x7f1201a8;
  public static final int raw_7f1201a9 = 0x7f1201a9;
  /**
   * 0x7f1201aa is skipped; the last run has 36 ids, from 0x7f1201ab to 0x7f1201ce.
   */
  public static final int raw_7f1201ab = 0x7f1201ab;
  public static final int raw_7f1201ac = 0x7f1201ac;
  public static final int raw_7f1201ad = 0x7f1201ad;
  public static final int raw_7f1201ae = 0x7f1201ae;
  public static final int raw_7f1201af = 0x7f1201af;
  public static final int raw_7f1201b0 = 0x7f1201b0;
  public static final int raw_7f1201b1 = 0x7f1201b1;
  public static final int raw_7f1201b2 = 0x7f1201b2;
  public static final int raw_7f1201b3 = 0x7f1201b3;
  public static final int raw_7f1201b4 = 0x7f1201b4;
  public static final int raw_7f1201b5 = 0x7f1201b5;
  public static final int raw_7f1201b6 = 0x7f1201b6;
  public static final int raw_7f1201b7 = 0x7f1201b7;
  public static final int raw_7f1201b8 = 0x7f1201b8;
  public static final int raw_7f1201b9 = 0x7f1201b9;
  public static final int raw_7f1201ba = 0x7f1201ba;
  public static final int raw_7f1201bb = 0x7f1201bb;
  public static final int raw_7f1201bc = 0x7f1201bc;
  public static final int raw_7f1201bd = 0x7f1201bd;
  public static final int raw_7f1201be = 0x7f1201be;
  public static final int raw_7f1201bf = 0x7f1201bf;
  public static final int raw_7f1201c0 = 0x7f1201c0;
  public static final int raw_7f1201c1 = 0x7f1201c1;
  public static final int raw_7f1201c2 = 0x7f1201c2;
  public static final int raw_7f1201c3 = 0x7f1201c3;
  public static final int raw_7f1201c4 = 0x7f1201c4;
  public static final int raw_7f1201c5 = 0x7f1201c5;
  public static final int raw_7f1201c6 = 0x7f1201c6;
  public static final int raw_7f1201c7 = 0x7f1201c7;
  public static final int raw_7f1201c8 = 0x7f1201c8;
  public static final int raw_7f1201c9 = 0x7f1201c9;
  public static final int raw_7f1201ca = 0x7f1201ca;
  public static final int raw_7f1201cb = 0x7f1201cb;
  public static final int raw_7f1201cc = 0x7f1201cc;
  public static final int raw_7f1201cd = 0x7f1201cd;
  /**
   * The highest id in the list. Any field added must keep the list sorted and its name equal to
   * its value.
   */
  public static final int raw_7f1201ce = 0x7f1201ce;
}
