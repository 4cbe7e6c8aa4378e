/*
 * Single no-argument callback telling a listener that auto-tally state changed.
 */
package com.fennovo.jizhang.module.autotally;

public interface AutoTallyListener {
  void onAutoTallyChanged();
}
