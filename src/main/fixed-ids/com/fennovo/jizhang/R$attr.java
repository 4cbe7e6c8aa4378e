package com.fennovo.jizhang;

/**
 * Skin theme colour attrs that the code holds only as numbers and resolves with SkinManager.resolveContextAttr /
 * resolveThemeAttr (selected text and budget labels, the more-page icon fill and stroke, the budget progress,
 * the chart's card surface, the discover theme icon, the settings and discover top bar). Only the build reads
 * this file (tools/AndroidBuild.java fixedIds), to pin these ids for aapt2.
 */
public final class R$attr {
  public static final int raw_7f040561 = 0x7f040561;
  public static final int raw_7f040565 = 0x7f040565;
  public static final int raw_7f040569 = 0x7f040569;
  public static final int raw_7f04056b = 0x7f04056b;
  public static final int raw_7f04056d = 0x7f04056d;
  public static final int raw_7f04057a = 0x7f04057a;
  public static final int raw_7f04057b = 0x7f04057b;
}
