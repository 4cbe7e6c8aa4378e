/*
 * Holds a fixed integer resource identifier for the app name string.
 */
package com.fennovo.security;

public final class R$string {
  private R$string() {
  }

  public static final int app_name = 2131820644;
}
