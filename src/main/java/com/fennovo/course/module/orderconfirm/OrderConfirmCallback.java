/*
 * Three no-argument callbacks that an implementer receives for confirm, cancel and dismiss events.
 */
package com.fennovo.course.module.orderconfirm;

public interface OrderConfirmCallback {

  void onConfirm();

  void onCancel();

  void onDismiss();

}
