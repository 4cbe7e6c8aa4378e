/*
 * Empty class without fields or methods; only its type carries meaning.
 */
package com.fennovo.jizhang.common.model2;

public class RefreshEvent {
}
