// Stand-in for TimePickerDialog 1.0 (com.jzxiang.pickerview, not served): a bottom dialog with a title bar (cancel, title, sure) and year / month / day wheels kept within a min and max time.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private final Calendar mCurrent = Calendar.getInstance();
    private final Calendar mMin = Calendar.getInstance();
    private final Calendar mMax = Calendar.getInstance();
    private String mCancel = "Cancel";
    private String mSure = "OK";
    private String mTitle = "";
    private int mThemeColor = 0xFFFFFFFF;
    private int mToolBarTextColor = 0xFF000000;
    private int mTextSize = 16;
    private boolean mCyclic;
    private OnDateSetListener mCallBack;
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;

    public TimePickerDialog() {
        mMin.set(1970, Calendar.JANUARY, 1);
        mMax.set(2099, Calendar.DECEMBER, 31);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(mThemeColor);
        TextView cancel = text(mCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(mTitle);
        title.setGravity(Gravity.CENTER);
        TextView sure = text(mSure);
        // Pressing sure here calls the listener but leaves the dialog open, while the library's
        // dialog dismisses itself after calling the listener; cancel dismisses in both.
        sure.setOnClickListener(v -> {
            if (mCallBack != null) mCallBack.onDateSet(this, mCurrent.getTimeInMillis());
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(getContext());
        mYear = wheel(wheels);
        mMonth = wheel(wheels);
        mDay = wheel(wheels);
        root.addView(wheels);
        update();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(mToolBarTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getResources().getDisplayMetrics()));
        picker.setOnValueChangedListener((p, oldValue, newValue) -> {
            mCurrent.set(Calendar.DAY_OF_MONTH, 1);
            mCurrent.set(Calendar.YEAR, mYear.getValue());
            mCurrent.set(Calendar.MONTH, mMonth.getValue() - 1);
            mCurrent.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(), mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH)));
            update();
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Clamps the current time into the range and sets each wheel's bounds and value from it. */
    private void update() {
        if (mCurrent.before(mMin)) mCurrent.setTimeInMillis(mMin.getTimeInMillis());
        if (mCurrent.after(mMax)) mCurrent.setTimeInMillis(mMax.getTimeInMillis());
        int year = mCurrent.get(Calendar.YEAR);
        int month = mCurrent.get(Calendar.MONTH) + 1;
        boolean minYear = year == mMin.get(Calendar.YEAR);
        boolean maxYear = year == mMax.get(Calendar.YEAR);
        boolean minMonth = minYear && month == mMin.get(Calendar.MONTH) + 1;
        boolean maxMonth = maxYear && month == mMax.get(Calendar.MONTH) + 1;
        set(mYear, mMin.get(Calendar.YEAR), mMax.get(Calendar.YEAR), year);
        set(mMonth, minYear ? mMin.get(Calendar.MONTH) + 1 : 1, maxYear ? mMax.get(Calendar.MONTH) + 1 : 12, month);
        set(mDay, minMonth ? mMin.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? mMax.get(Calendar.DAY_OF_MONTH) : mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH),
                mCurrent.get(Calendar.DAY_OF_MONTH));
    }

    private void set(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mCyclic);
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        /** YEAR_MONTH_DAY, the only type, shows the year, month and day wheels. */
        public Builder setType(Type type) {
            // The argument is ignored in this stub, so the wheels are always year, month and day,
            // while in the library the type chooses which wheels appear, with hour and minute
            // wheels among the choices.
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            mDialog.mCancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            mDialog.mSure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mDialog.mTitle = title;
            return this;
        }

        /** Background colour of the title bar. */
        public Builder setThemeColor(int color) {
            mDialog.mThemeColor = color;
            return this;
        }

        public Builder setToolBarTextColor(int color) {
            mDialog.mToolBarTextColor = color;
            return this;
        }

        /** Text size of the wheels and the title bar, in sp. */
        public Builder setWheelItemTextSize(int size) {
            mDialog.mTextSize = size;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mDialog.mCyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            mDialog.mMin.setTimeInMillis(millis);
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            mDialog.mMax.setTimeInMillis(millis);
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            mDialog.mCurrent.setTimeInMillis(millis);
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
