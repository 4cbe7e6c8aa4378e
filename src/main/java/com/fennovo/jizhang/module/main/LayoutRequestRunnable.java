/*
 * Runnable that asks mainLayout to lay out again. postLayoutRequest posts it to the view after the
 * foreground handler's 200 ms delay.
 */
package com.fennovo.jizhang.module.main;

class LayoutRequestRunnable implements Runnable {
    final MainActivity mainActivity;

    LayoutRequestRunnable(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
       this.mainActivity.mainLayout.requestLayout();
    }
}
