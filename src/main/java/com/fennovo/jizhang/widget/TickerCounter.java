/*
 * Steps a TickerView one integer at a time from a start value toward an end value. Each step is
 * posted on a Handler 450 ms after the previous one, so every change gets the full scroll
 * animation. start() flips the direction on each call: the first call counts up from startValue+1,
 * the next counts down from startValue-1, and so on. currentValue is shared by every stepper and
 * uses -1 to mean "not started yet".
 */
package com.fennovo.jizhang.widget;

import android.os.Handler;

import com.robinhood.ticker.TickerView;

public class TickerCounter {

    private Handler handler = new Handler();
    int startValue;
    int endValue;
    boolean flag = true;
    int currentValue = -1;
    TickerView tickerView;

    public TickerCounter(TickerView tickerView, int startValue, int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.tickerView = tickerView;
        // The first value is shown without animation; the 450 ms duration set below matches the
        // delay between steps in createStepper.
        tickerView.setText(this.startValue + "", false);
        this.tickerView.setAnimationDuration(450);
    }

    public void start() {
        // Pending steps are dropped first so a previous run cannot interleave with the new one.
        handler.removeCallbacksAndMessages(null);
        flag = !flag;
        currentValue = -1;
        if (flag) {
            handler.postDelayed(createStepper(true), 5);
        } else {
            handler.postDelayed(createStepper(false), 5);
        }
    }

    Runnable createStepper(final boolean spConverse) {
        final Runnable stepper = new Runnable() {
            @Override
            public void run() {
                if (spConverse) {
                    if (currentValue == -1) {
                        currentValue = startValue - 1;
                    } else {
                        currentValue -= 1;
                    }
                    // Counting down stops once the value falls below endValue; no further step is
                    // posted.
                    if (currentValue >= endValue) {
                        tickerView.setText("" + currentValue);
                        handler.postDelayed(createStepper(spConverse), 450);
                    }
                } else {
                    if (currentValue == -1) {
                        currentValue = startValue + 1;
                    } else {
                        currentValue += 1;
                    }
                    // Example counting up with startValue 3 and endValue 6: 4, 5 and 6 appear 450
                    // ms apart, then 7 fails this check and the chain ends.
                    if (currentValue <= endValue) {
                        tickerView.setText("" + currentValue);
                        handler.postDelayed(createStepper(spConverse), 450);
                    }
                }
            }
        };
        return stepper;
    }

}
