/*
 * Declares an empty final class with no members, holding no state or behavior.
 */
package com.fennovo.jizhang.module.bill;

public final class BillConstants {
}
