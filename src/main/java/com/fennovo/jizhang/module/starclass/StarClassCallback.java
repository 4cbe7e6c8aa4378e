/*
 * Contract with a single no-argument completion callback.
 */
package com.fennovo.jizhang.module.starclass;

public interface StarClassCallback {
  void onFinished();
}
