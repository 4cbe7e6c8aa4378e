/*
 * View callbacks to show a result, show an error, or clear.
 */
package com.fennovo.mortgage.calculator.app.module.result;

public interface ResultView {

    void showResult();

    void showError();

    void clearResult();

}
