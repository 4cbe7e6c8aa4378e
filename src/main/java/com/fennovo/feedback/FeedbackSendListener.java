/*
 * Callback for the result of sending a feedback message.
 */
package com.fennovo.feedback;

public interface FeedbackSendListener {

  void onSendSuccess();

  void onSendFailure();
}
