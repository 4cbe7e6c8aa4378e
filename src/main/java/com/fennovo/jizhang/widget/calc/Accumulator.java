/*
 * Holds a running double total and a pending operator for Calculator's left-to-right evaluation.
 * Calculator sets the operator between calls, and each apply folds the next operand into the
 * stored value using that operator. The arithmetic runs through BigDecimal and the result is
 * converted back to double. A zero divisor is skipped, so the value stays as it was.
 */
package com.fennovo.jizhang.widget.calc;

import com.fennovo.jizhang.widget.calc.Calculator.Operator;

import java.math.BigDecimal;
import java.math.MathContext;

public class Accumulator {
    /**
     * Starts idle, so the first apply simply stores its operand as the value.
     */
    Operator operator = Operator.idle;
    double value;

    public Accumulator() {
    }

    public Accumulator(double value) {
        this.value = value;
    }

    public void apply(double operand) {
        switch (operator) {
            case idle:
                value = operand;
                break;
            case addition:
                value = add(new Accumulator(operand));
                break;
            case subtract:
                value = subtract(new Accumulator(operand));
                break;
            case multiply:
                value = multiply(new Accumulator(operand));
                break;
            case divide:
                // A zero divisor leaves the value unchanged, so "5÷0" evaluates to 5.
                if (operand != 0) {
                    value = divide(new Accumulator(operand));
                }
                break;
        }
    }

    public double add(Accumulator x) {
        return toBigDecimal().add(x.toBigDecimal()).doubleValue();
    }

    public double divide(Accumulator x) {
        // DECIMAL128 bounds the precision; without a MathContext, BigDecimal.divide throws
        // ArithmeticException on non-terminating quotients such as 1÷3.
        return toBigDecimal().divide(x.toBigDecimal(), MathContext.DECIMAL128).doubleValue();
    }

    public BigDecimal toBigDecimal() {
        // new BigDecimal(double) keeps the exact binary value of the double (0.1 becomes
        // 0.1000000000000000055…), and every operation converts its result back with doubleValue.
        return new BigDecimal(value);
    }

    public double getValue() {
        return  value;
    }

    public double multiply(Accumulator x) {
        return toBigDecimal().multiply(x.toBigDecimal()).doubleValue();
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public double subtract(Accumulator x) {
        return toBigDecimal().subtract(x.toBigDecimal()).doubleValue();
    }
}
