/*
 * Fixed integer identifiers for raw sound resources, which SoundManager passes to SoundPool.load
 * to preload its sound effects.
 */
package com.fennovo.sound;

public final class R$raw {
  private R$raw() {
  }

  public static final int push = 2131755015;

  public static final int click = 2131755008;

  public static final int deep = 2131755011;

  public static final int delete = 2131755012;

  public static final int select = 2131755018;

  public static final int swoosh1 = 2131755021;

  public static final int tap2 = 2131755022;
}
