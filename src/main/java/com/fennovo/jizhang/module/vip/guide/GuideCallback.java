/*
 * Three callbacks that an implementer must all provide, since none has a default body.
 */
package com.fennovo.jizhang.module.vip.guide;

import android.view.View;

public interface GuideCallback {
    void onStepNext();

    void onViewClick(View view);

    void onDialogClose();
}
