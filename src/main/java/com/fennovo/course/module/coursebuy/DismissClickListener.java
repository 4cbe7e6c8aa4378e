/*
 * Stateless dialog button listener that dismisses the clicked dialog whichever button fired. The
 * shared INSTANCE can be reused.
 */
package com.fennovo.course.module.coursebuy;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
