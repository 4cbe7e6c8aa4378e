/*
 * A popup for a chart entry's marker. It holds the Entry it shows, remembers the x and y it was
 * last shown at or moved to, and carries a pinned flag. scheduleDismiss starts a one-second timer
 * on a Handler. When the timer fires, pinned and entry are cleared, and the popup closes if it is
 * still showing and its activity is not finishing.
 */
package com.fennovo.jizhang.module.chart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.github.mikephil.charting.data.Entry;

public class ChartMarkerPopupWindow extends PopupWindow {
    Entry entry;
    Context context;
    public boolean pinned;
    int positionX;
    int positionY;
    public boolean keepOpen;

    @SuppressLint("HandlerLeak")
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The state is reset before the checks, so a finishing activity or null context still
            // clears the pin and the entry.
            pinned = false;
            entry = null;

            if (context == null) {
                return;
            }

            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }

            if (isShowing()) {
                Log.d("devuser", "pop dialog dismiss");
                dismiss();
            }
        }
    };

    public ChartMarkerPopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void scheduleDismiss() {
        // Removing pending messages first restarts the timer. For example, calls at 0 ms and 600
        // ms close the popup at 1600 ms, not at 1000 ms.
        dismissHandler.removeMessages(0);
        dismissHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public Entry getEntry() {
        return entry;
    }

    public int getContentHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, which yields the content's natural size. A
        // content view must be set first.
        getContentView().measure(0, 0);
        return getContentView().getMeasuredHeight();
    }

    public int getContentWidth() {
        getContentView().measure(0, 0);
        return getContentView().getMeasuredWidth();
    }

    public int getX() {
        return positionX;
    }

    public int getY() {
        return positionY;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }

    // 记录弹窗位置
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The coordinates are stored after the super call, so getX and getY report the last
        // position passed to showAtLocation or update.
        super.showAtLocation(parent, gravity, x, y);
        this.positionX = x;
        this.positionY = y;
    }

    @Override
    public void update(int x, int y, int width, int height) {
        super.update(x, y, width, height);
        this.positionX = x;
        this.positionY = y;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
