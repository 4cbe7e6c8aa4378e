/*
 * Shows a tip with a title and message at the top of the screen for about six seconds, or until it
 * is touched. The constructor inflates the layout, sizes the window through setupWindow and
 * registers the popup as the container's touch listener. show() fills in the texts and starts a
 * countdown whose ticks display the window and whose finish dismisses it. Touches drag the
 * container vertically, and on release a short press counts as a tap and goes to the listener; any
 * release cancels the countdown and closes the popup.
 */
package com.fennovo.jizhang.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.R;

public class DraggableTipPopup extends PopupWindow implements View.OnTouchListener {

    public LinearLayout containerLayout;
    private Context context;
    private View anchorView;
    private View contentView;
    private TextView titleView;
    private TextView messageView;
    private CountDownTimer autoDismissTimer;
    private int touchSlop;
    /**
     * touchDownY keeps the raw Y of the press to measure total travel, while lastDragY is updated
     * on every move to give per-event deltas.
     */
    private int touchDownY = 0;
    private int lastDragY;

    /**
     * Rounds to the nearest pixel, for example 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75,
     * which truncates to 26.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public interface TipActionListener {
        void onClick();
    }

    private TipActionListener listener;

    public void setupWindow() {
        this.setContentView(contentView);
        // The window spans the screen width minus 24 dp and has a fixed height of 68 dp.
        this.setWidth(DensityUtils.getScreenWidth() - dpToPx(context, 24));
        this.setHeight(dpToPx(context, 68));
        // A non-focusable window leaves focus with the activity underneath.
        this.setFocusable(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.Popup_animation);
    }

    public DraggableTipPopup(Context context,View anchorView, TipActionListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.bottom_tip_popup_window, null);
        titleView = contentView.findViewById(R.id.titleTextView);
        messageView = contentView.findViewById(R.id.messageTextView);
        containerLayout = contentView.findViewById(R.id.containerLayout);
        // The touch slop is the distance a press may travel and still count as a tap in ACTION_UP.
        touchSlop = ViewConfiguration.getTouchSlop();
        // setupWindow reads contentView and context, so it must run after both are assigned.
        setupWindow();
        containerLayout.setOnTouchListener(this);
    }

    public void show(String title, String message){
        titleView.setText(title);
        messageView.setText(message);
        // CountDownTimer calls onTick as soon as it starts, so the tip appears at once; later
        // ticks repeat the same call once a second.
        autoDismissTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // The tip is only shown for a live Activity context, and any exception from
                    // showing is ignored so the timer keeps running.
                    if (context != null && context instanceof Activity
                            && !((Activity) context).isFinishing()) {
                        showAtLocation(anchorView, Gravity.TOP, 0, 0);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFinish() {
                if (context != null
                        && context instanceof Activity
                        && !((Activity) context).isFinishing()) {
                    dismiss();
                }
            }
        }.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.containerLayout) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDragY = (int) event.getRawY();
                touchDownY = (int)event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) event.getRawY() - lastDragY;
                int left = containerLayout.getLeft();
                int right = containerLayout.getRight();
                int top = containerLayout.getTop();
                int bottom = containerLayout.getBottom();
                // If the container has moved down past its height, it is reset to top 0 before dy
                // is added. For example, with height 100, a 10 px drag moves it to 10..110, and a
                // further 5 px move then puts it at 5..105, not 15..115. Upward moves add up.
                if (bottom > containerLayout.getHeight()) {
                    bottom = containerLayout.getHeight();
                    top = bottom - containerLayout.getHeight();
                }
                containerLayout.layout(left, top + dy,
                        right, bottom + dy);
                // Storing the current Y makes the next dy relative to this event.
                lastDragY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Travel is measured from the press, not from the last move, so a drag that
                // returns near its start still counts as a tap.
                int delta = Math.abs((int)event.getRawY() - touchDownY);
                if (delta < touchSlop) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
                // Cancelling first stops later ticks from showing the window again after it is
                // dismissed.
                if (autoDismissTimer != null) {
                    autoDismissTimer.cancel();
                }
                dismiss();
                break;
            }
        }
        // Returning true consumes the press, so the container keeps receiving MOVE and UP events.
        return true;
    }
}
