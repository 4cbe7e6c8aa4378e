package com.fennovo.jizhang.common.model2;

/**
 * Empty marker class; subscribers react to its type alone.
 */
public class FinishEvent {
  // posted to close the login screens
}
