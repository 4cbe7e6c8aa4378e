/*
 * Empty subclass of BaseToolbarActivity that adds no behaviour of its own.
 */
package com.fennovo.jizhang.module;

import com.fennovo.jizhang.base.BaseToolbarActivity;

public class BaseShareActivity extends BaseToolbarActivity {
}
