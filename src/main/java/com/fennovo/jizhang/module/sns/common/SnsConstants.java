/*
 * Final class that declares no fields or methods.
 */
package com.fennovo.jizhang.module.sns.common;

public final class SnsConstants {
}
