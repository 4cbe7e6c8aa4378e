/*
 * Displays a VIP opener count that starts as the fixed text "40w+". The count value comes from
 * SharedPreferences "open_num_prep" under "open_num", falling back to 139805. Each handler message
 * with what == 1 adds a random 0 to 99 to the count, animates from the old value to the new one,
 * and schedules the next message 5000 ms later until stopped is true. setOpenNum animates to a
 * given value and makes it the new base.
 */
package com.fennovo.jizhang.module.vip;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.widget.NumberAnimTextView;

import java.util.Random;

public class VipOpenUserView extends FrameLayout {
    NumberAnimTextView numberText;
    /**
     * This is used only when no saved value exists; initView replaces it with the stored one.
     */
    public int openNum = 139805;
    public boolean stopped = false;
    /**
     * Handler(Callback) binds to the looper of the thread that constructs the view, so ticks run
     * on that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {

                updateNumber();
                //延迟更新
                if (!stopped) {
                    // Stopping both skips the pending update and ends the rescheduling chain.
                    handler.sendEmptyMessageDelayed(1, 5000);
                }
            }
            return false;
        }
    });

    public VipOpenUserView(@NonNull Context context) {
        this(context, null);
    }

    public VipOpenUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipOpenUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returns defaultNum when the key has never been written.
     */
    public static int readSavedOpenNum(Context context, int defaultNum) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("open_num_prep", Context.MODE_PRIVATE);
        int openNum = sharedPreferences.getInt("open_num", defaultNum);
        return openNum;
    }

    private void initView() {
        inflate(getContext(), getLayoutResId(), this);
        numberText = findViewById(R.id.numText);
        //缓存
        openNum = readSavedOpenNum(getContext(), openNum);

        numberText.showNumber("40w+", "40w+");
    }

    private void updateNumber() {
        if (stopped) {
            return;
        }
        Random random = new Random();
        // nextInt(100) yields 0 to 99, so from 139805 one tick lands anywhere from 139805 to
        // 139904.
        int rand = random.nextInt(100);
        // Keeps the value from before the increment as the start of the animation.
        int max=openNum;
        //滑动增加
        openNum += rand;

        numberText.showNumber(String.valueOf(max), String.valueOf(openNum));
    }

    /**
     * Subclasses can override this to inflate a different layout before numText is looked up, so
     * that layout must still contain numText.
     */
    protected int getLayoutResId() {
        return 2131494173;
    }

    public void setOpenNum(String addNum) {

        numberText.showNumber(String.valueOf(openNum), addNum);

        // The new value is shown before parsing, so a non-numeric argument still animates and then
        // throws NumberFormatException, leaving openNum unchanged.
        openNum = Integer.valueOf(addNum);

    }
}
