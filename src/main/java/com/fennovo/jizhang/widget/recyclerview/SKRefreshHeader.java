package com.fennovo.jizhang.widget.recyclerview;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * Pull-to-refresh header of the record lists; the library's classic header (arrow, text and last
 * refresh time).
 */
public class SKRefreshHeader extends PtrClassicDefaultHeader {

    public SKRefreshHeader(Context context) {
        super(context);
    }
}
