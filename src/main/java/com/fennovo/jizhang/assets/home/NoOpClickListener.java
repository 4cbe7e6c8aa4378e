/*
 * A shared DialogInterface click listener whose onClick does nothing, for places that need a
 * listener but no action.
 */
package com.fennovo.jizhang.assets.home;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
