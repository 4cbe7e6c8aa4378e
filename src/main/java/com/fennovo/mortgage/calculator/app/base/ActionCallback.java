/*
 * Declares two actions, primary and secondary, that the loan-screen bindings fire on clicks.
 */
package com.fennovo.mortgage.calculator.app.base;

/**
 * 回调接口
 */
public interface ActionCallback {

    void onPrimaryAction();

    void onSecondaryAction();
}
