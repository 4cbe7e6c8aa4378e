/*
 * Declares an empty final class with no fields or methods.
 */
package com.fennovo.jizhang.module.user.removeaccount;

public final class RemoveAccountHolder {

}
