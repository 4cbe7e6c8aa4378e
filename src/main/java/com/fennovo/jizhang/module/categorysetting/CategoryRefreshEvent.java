package com.fennovo.jizhang.module.categorysetting;

/**
 * Carries no data; receiving it reloads the categories of the fragment's type.
 */
public final class CategoryRefreshEvent {
}
