/*
 * Declares an empty class with no fields or methods.
 */
package com.fennovo.jizhang.module.vip;

public class VipModuleHolder {
}
