/*
 * Empty marker type that UserSession posts on EventBus when the user changes.
 */
package com.fennovo.jizhang.common.user;

public class UserPlaceholder {
}
