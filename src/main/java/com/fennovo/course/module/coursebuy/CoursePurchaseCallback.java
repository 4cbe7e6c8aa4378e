/*
 * Single-method callback whose onConfirm takes no arguments and returns nothing.
 */
package com.fennovo.course.module.coursebuy;

public interface CoursePurchaseCallback {
    void onConfirm();
}
