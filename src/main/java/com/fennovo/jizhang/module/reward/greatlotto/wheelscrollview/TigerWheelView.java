/*
 * A slot-machine style view inflating three cyclic WheelViews, each showing one of ten digit
 * images. Every spin resets a wheel to item 0 and scrolls it by a count, so the count alone
 * decides the final digit; setNumber derives counts from the digits of a number, and resetWheels
 * and startSpin use fixed counts. Only the third wheel reports scrolling, and its start and stop
 * become TigerWheelListener state codes. startSpin stores a message that the first following stop
 * delivers as a toast.
 */
package com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview.adapters.AbstractWheelAdapter;

public class TigerWheelView extends LinearLayout {

    private TigerWheelListener listener;
    /**
     * Each offset is a multiple of the ten digit images, so offset + d differs from d by whole
     * turns of a cyclic wheel and stops on digit d.
     */
    private int firstOffset = 30;
    private int secondOffset = 50;
    private int thirdOffset = 90;
    /**
     * 30 * 120 = 3600, passed to spinWheel as the time argument; the second and third wheels get
     * 200 and 400 more, so the wheels have staggered durations.
     */
    private int itemHeight = firstOffset * 120;
    private Context context;

    public TigerWheelView(Context context) {
        this(context, null);
    }

    public TigerWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TigerWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    // 按 id 查找滚轮
    private WheelView findWheel(int id) {
        return (WheelView) findViewById(id);
    }

    // 初始化view
    private void initViews() {
        // 填充布局
        inflate(getContext(), R.layout.layout_wheel_view, this);
        // 设置适配器与监听
        setupWheel(R.id.wv_first);
        setupWheel(R.id.wv_second);
        setupWheel(R.id.wv_third);
    }

    /**
     * Only the third wheel carries this listener. States: 1 is a start; when it stops, 2 is a plain
     * stop, 3 a stop with a pending result, 4 a stop with the failure message.
     */
    OnWheelStateListener wheelListener = new OnWheelStateListener() {
        @Override
        public void onScrollingFinished(WheelView wheel) {
            // With no listener, stop events are dropped and resultPending stays true until a stop
            // arrives while a listener is set.
            if (listener != null) {
                // The first stop after startSpin uses up the stored result. The toast therefore
                // appears as the spinning stops.
                if (resultPending) {
                    resultPending = false;

                    // The message is compared as text: this exact failure string yields state 4,
                    // any other message state 3.
                    if ("网络请求失败".equals(pendingResult)) {
                        listener.onStateChanged(4);
                    } else {
                        listener.onStateChanged(3);
                    }
                    listener.showToast(pendingResult);
                    // Clearing here means later stops report the plain state 2 until startSpin
                    // stores a new result.
                    pendingResult = "";
                } else {
                    listener.onStateChanged(2);
                }

            }
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {
            if (listener != null) {
                listener.onStateChanged(1);
            }
        }
    };

    /**
     * Used only by resetWheels to multiply both counts and times by ten.
     */
    int multiplier = 10;

    // 初始化 WheelView
    private void setupWheel(int wheelId) {
        WheelView wheelView = findWheel(wheelId);
        // Each wheel gets its own adapter instance with the ten digit images.
        wheelView.setViewAdapter(new ImageWheelAdapter());
        wheelView.setVisibleItems(1);
        // The third wheel gets the largest time argument in every spin call, and only its
        // scrolling events reach the listener.
        if (wheelId == R.id.wv_third) {
            wheelView.addScrollingListener(wheelListener);
        }
        wheelView.setCyclic(true);
        wheelView.setEnabled(false);
        wheelView.setDrawShadows(false);
    }

    // 滚动
    private void spinWheel(int wheelId, int count, int time) {
        WheelView wheelView = findWheel(wheelId);
        // Starting each spin from item 0 makes the final digit depend only on count, not on where
        // the last spin stopped.
        wheelView.setCurrentItem(0);
        wheelView.invalidateWheel(true);

        wheelView.scroll(count, time);
    }

    public TigerWheelListener getOnTigerWheelListener() {
        return listener;
    }

    // 复位
    public void resetWheels() {
        // Counts are 302, 504 and 907 with times 36000, 36200 and 36400, so the wheels end on 2, 4
        // and 7.
        int firstCount = multiplier * firstOffset + 2;     // 单次滚动次数想修改自己修改
        int secondCount = multiplier * secondOffset + 4;     // 单次滚动次数想修改自己修改
        int thirdCount = multiplier * thirdOffset + 7;     // 单次滚动次数想修改自己修改

        spinWheel(R.id.wv_first, firstCount, itemHeight * multiplier);
        spinWheel(R.id.wv_second, secondCount, itemHeight * multiplier + 200);
        spinWheel(R.id.wv_third, thirdCount, itemHeight * multiplier + 400);
    }

    public void setNumber(Integer number) {
        // The number's decimal characters pick each wheel's digit: 47 gives counts 30, 54 and 97,
        // showing 0, 4, 7; 5 gives 30, 50, 95, showing 0, 0, 5. Strings longer than three
        // characters spin nothing.
        String strNumber = number.toString();
        int length = strNumber.length();
        if (length == 1) {
            spinWheel(R.id.wv_first, firstOffset, itemHeight);
            spinWheel(R.id.wv_second, secondOffset, itemHeight + 200);
            spinWheel(R.id.wv_third, thirdOffset + number, itemHeight + 400);
        } else if (length == 2) {
            spinWheel(R.id.wv_first, firstOffset, itemHeight);

            number = Integer.parseInt(String.valueOf(strNumber.charAt(0)));
            spinWheel(R.id.wv_second, secondOffset + number, itemHeight + 200);

            number = Integer.parseInt(String.valueOf(strNumber.charAt(1)));
            spinWheel(R.id.wv_third, thirdOffset + number, itemHeight + 400);
        } else if (length == 3) {
            number = Integer.parseInt(String.valueOf(strNumber.charAt(0)));
            spinWheel(R.id.wv_first, firstOffset + number, itemHeight);

            number = Integer.parseInt(String.valueOf(strNumber.charAt(1)));
            spinWheel(R.id.wv_second, secondOffset + number, itemHeight + 200);

            number = Integer.parseInt(String.valueOf(strNumber.charAt(2)));
            spinWheel(R.id.wv_third, thirdOffset + number, itemHeight + 400);
        }

    }

    /**
     * Shared between startSpin, which sets them, and the third wheel's stop callback, which
     * consumes them.
     */
    private boolean resultPending = false;
    private String pendingResult = "";

    /**
     * 记录结果并开始滚动
     */
    public void startSpin(String msg) {
        // The flag is set before scrolling begins so that the stop event of this spin finds the
        // message.
        resultPending = true;
        pendingResult = msg;
        // Same final digits 2, 4, 7 as resetWheels, but with one-tenth of its counts and times.
        spinWheel(R.id.wv_first, firstOffset + 2, itemHeight);     // 单次滚动次数想修改自己修改
        spinWheel(R.id.wv_second, secondOffset + 4, itemHeight + 200);     // 单次滚动次数想修改自己修改
        spinWheel(R.id.wv_third, thirdOffset + 7, itemHeight + 400);     // 单次滚动次数想修改自己修改
    }


    public void setOnTigerWheelListener(TigerWheelListener listener) {
        this.listener = listener;
    }

    /**
     * onStateChanged codes: 1 start, 2 plain stop, 3 stop after startSpin, 4 stop after startSpin
     * with the failure message.
     */
    public interface TigerWheelListener {
        void showToast(String result);
        void onStateChanged(int state);
    }

    // 滚轮适配器
    private class ImageWheelAdapter extends AbstractWheelAdapter {

        /**
         * The image position equals the digit it shows, so wheel item d displays digit d.
         */
        private int[] imageIds = {
                R.mipmap.btn_mydraw_num_0_focused,
                R.mipmap.btn_mydraw_num_1_focused,
                R.mipmap.btn_mydraw_num_2_focused,
                R.mipmap.btn_mydraw_num_3_focused,
                R.mipmap.btn_mydraw_num_4_focused,
                R.mipmap.btn_mydraw_num_5_focused,
                R.mipmap.btn_mydraw_num_6_focused,
                R.mipmap.btn_mydraw_num_7_focused,
                R.mipmap.btn_mydraw_num_8_focused,
                R.mipmap.btn_mydraw_num_9_focused,
        };

        @Override
        public View getView(int index, View cachedView, ViewGroup parent) {
            // A recycled view is reused as is and only its image is replaced; new views are
            // inflated with the context stored at construction.
            if (cachedView == null) {
                final View itemView = inflate(context, R.layout.wheel_item_image, null);
                cachedView = itemView;
            }
            ImageView imageView = (ImageView) cachedView.findViewById(R.id.small_pic);
            // The index must lie in 0 to 9, the length of the image array.
            imageView.setImageResource(imageIds[index]);
            return cachedView;
        }

        @Override
        public int getItemCount() {
            return imageIds.length;
        }
    }
}
