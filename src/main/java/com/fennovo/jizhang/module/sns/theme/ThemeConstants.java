/*
 * A final class that declares no members, so it defines no values.
 */
package com.fennovo.jizhang.module.sns.theme;

public final class ThemeConstants {
}
