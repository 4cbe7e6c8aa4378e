/*
 * Splits the expression on "+", "-", "x" and "÷" and feeds each operand to an Accumulator. A
 * running character index finds the operator that follows each operand in the original string and
 * sets it as the accumulator's pending operator. A leading operator gets "0" prefixed, so "-5" is
 * computed as 0-5. A null or empty expression gives 0.
 */
package com.fennovo.jizhang.widget.calc;

import android.text.TextUtils;

import java.util.regex.Pattern;

/***
 * Evaluates an expression strictly from left to right, without operator precedence.
 */
public class Calculator {
    public static final Pattern OPERATOR_START_PATTERN = Pattern.compile("^(\\+|-|x|÷)");
    enum  Operator{
        idle,
        addition,
        subtract,
        multiply,
        divide
    }
    /**
     * Matches the same four operator characters as the patterns in CalcViewInputConnection.
     */
    String operatorRegex = "\\+|-|x|÷";
    double result = 0;
    public double evaluate(String expression) {
        if (expression == null || "".equals(expression)) {
            return 0;
        }
        if (OPERATOR_START_PATTERN.matcher(expression).find()) {
            expression = "0" + expression;
        }

        String[] strings = expression.split(operatorRegex);
        Accumulator accumulator = new Accumulator();

        int index = 0;
        for (String curr : strings) {
            // Empty pieces from the split are skipped without moving the index.
            if (TextUtils.isEmpty(curr)) {
                continue;
            }
            // A trailing dot is completed to ".0" for parsing, but the index advances by the
            // unpadded length. For "5.+2", curr becomes "5.0" and the index moves by 2, to the
            // "+".
            if (curr.endsWith(".")) {
                curr += "0";
                index = index + curr.length() - 1;
            } else {
                index = index + curr.length();
            }
            // Comma is taken as a decimal separator. The replacement keeps the length, so the
            // index is already right.
            if (curr.contains(",")) {
                curr = curr.replace(",", ".");
            }
            // For "2+3x4", this goes 2, then 2+3=5, then 5x4=20.
            accumulator.apply(Double.parseDouble(curr));
            // After the last operand the index reaches the end. A trailing operator, as in "12+",
            // is still set, but no operand follows, so the result is 12.
            if (index < expression.length()) {
                String operator = expression.substring(index, index + 1);

                if ("+".equals(operator)) {
                    accumulator.setOperator(Operator.addition);
                }
                else if ("-".equals(operator)) {
                    accumulator.setOperator(Operator.subtract);
                } else if ("x".equals(operator)) {
                    accumulator.setOperator(Operator.multiply);
                } else if ("÷".equals(operator)) {
                    accumulator.setOperator(Operator.divide);
                }
                index = index + 1;

            }
        }

        result = accumulator.getValue();
        return  result;
    }
}
