package com.fennovo.jizhang.common.base;

/**
 * The contract between a screen and its presenter: what the presenter may ask of the screen.
 */
public interface HostContract {

    /** The screen's basics (loading dialog, toast, strings, context), as mvp.ActivityView. */
    interface ActivityView extends com.fennovo.jizhang.common.base.mvp.ActivityView {
    }
}
