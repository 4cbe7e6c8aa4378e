/*
 * Declares the single entry point that fills an AddAccountActivity's dependencies.
 */
package com.fennovo.jizhang.module.addaccount;

public interface AddAccountInjector {

    void injectMembers(AddAccountActivity activity);
}
