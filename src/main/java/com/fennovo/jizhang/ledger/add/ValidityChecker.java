/*
 * Single-method contract that reports whether the implementer's current state passes validation.
 */
package com.fennovo.jizhang.ledger.add;

/**
 * 校验接口
 */
public interface ValidityChecker {
    boolean isValid();
}
