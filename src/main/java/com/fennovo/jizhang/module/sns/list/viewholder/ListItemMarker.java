/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.fennovo.jizhang.module.sns.list.viewholder;

public interface ListItemMarker {}
