/*
 * Declares an empty final class with no members or behavior.
 */
package com.fennovo.mortgage.calculator.app.module.main;

public final class MainPage {
}
