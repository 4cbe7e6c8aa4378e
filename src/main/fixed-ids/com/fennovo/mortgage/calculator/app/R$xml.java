/*
 * Holds integer handles for the app's XML resources, one static final int per entry, passed to
 * Android calls that load XML by id.
 */
package com.fennovo.mortgage.calculator.app;

public final class R$xml {
   public static final int file_paths = 2132017153;
   public static final int standalone_badge = 2132017168;
   public static final int standalone_badge_gravity_bottom_end = 2132017169;
   public static final int standalone_badge_gravity_bottom_start = 2132017170;
   public static final int standalone_badge_gravity_top_start = 2132017171;
   public static final int standalone_badge_offset = 2132017172;

   private R$xml() {
   }
}
