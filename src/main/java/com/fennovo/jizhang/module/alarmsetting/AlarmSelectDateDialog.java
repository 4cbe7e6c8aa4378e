/*
 * Shows a picker of the 48 half-hour times of a day, docked at the bottom of the screen, and
 * reports the chosen hour and minute through TimeSelectListener. Callers create it with
 * newInstance() and call showAt(), which shows the dialog and turns the given time into a slot
 * index. onViewCreated then fills the loop view and starts it at that index. Scrolling updates
 * position through the loop callback, and OK turns position back into hour and minute before
 * dismissing.
 */
package com.fennovo.jizhang.module.alarmsetting;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennovo.invoice.helper.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmSelectDateDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Half-hour slot index from 0 to 47; slot n is hour n / 2, with minute 0 when n is even and 30
     * when it is odd.
     */
    private int position;
    List<String> timeList = new ArrayList<>();


    private AlarmLoopView loopView;

    // Each position is a half-hour slot: even positions are ":00", odd ones ":30".
    public static String formatTime(int position) {
        String minute = position % 2 == 0 ? "00" : "30";
        int hour = position / 2;
        // For example, position 19 gives hour 9 and an odd slot, so "09 : 30"; hours below 10 get
        // a leading zero.
        String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);

        return hourStr + " : " + minute;
    }

    private void initLoopView() {
        // One entry per half-hour slot, so each list index equals its position.
        for (int i = 0; i < 48; i++) {
            timeList.add(formatTime(i));
        }
        loopView.setDataList(timeList);
        loopView.setInitPosition(position);
        loopView.setLoopListener(new IntCallback() {
            @Override
            public void onResult(int index) {
                position = index;
            }
        });
    }

    public static AlarmSelectDateDialog newInstance() {
        return new AlarmSelectDateDialog();
    }


    public void showAt(FragmentManager fm, int h, int min, boolean isGoneToChoose, TimeSelectListener listener) {
        // show() only commits a fragment transaction, so the view is created later. initLoopView
        // therefore reads position only after the assignments below have run.
        show(fm, "countdown_remind_dialog");
        this.listener = listener;
        // Map the given time to a half-hour slot, rounding up to the next slot when isGoneToChoose is set
        if (isGoneToChoose) {
            // Rounding up: 9:45 gives position 20 ("10 : 00"), and 9:10 gives 19 ("09 : 30").
            if (min >= 30) {
                position = h * 2 + 2;
            } else {
                position = h * 2 + 1;
            }
        } else {
            // Without rounding up, any nonzero minute lands on the :30 slot, so 9:45 becomes 19
            // ("09 : 30").
            if (min == 0) {
                position = h * 2;
            } else {
                position = h * 2 + 1;
            }
        }
        // Rounding up from 23:30 or later gives 48, which wraps to slot 0, "00 : 00".
        if (position > 47) {
            position = 0;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_ok) {
            if (listener != null) {
                // Reverses the mapping: position 19 gives hour 9 and minute 30.
                int h = position / 2;
                int min = position % 2 == 0 ? 0 : 30;
                listener.onTimeSelected(h, min);
            }
            dismiss();

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.SK_Dialog);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131492896, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the listener when the view is destroyed stops the dialog from keeping the
        // caller's callback after that.
        listener=null;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    TimeSelectListener listener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loopView = view.findViewById(R.id.time_loop_view);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);

        initLoopView();
    }

    public interface TimeSelectListener {
        void onTimeSelected(int hour, int minute);
    }
}
