/*
 * Final class with no members.
 */
package com.fennovo.jizhang.module.starclass;

public final class StarClassHolder {
}
