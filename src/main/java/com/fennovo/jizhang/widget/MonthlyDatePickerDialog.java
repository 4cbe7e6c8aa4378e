/*
 * Shows a full-width dialog at the bottom of the screen with a wheel of days 1 to 31, and reports
 * the chosen day to a listener as a decimal string. Callers must set the title, listener and
 * initial day before the dialog is built, because onCreateDialog reads those fields only once.
 * Later setter calls do not change a picker that already exists. Clicks on cancel and accept go
 * through onClick to the listener. show and dismiss catch IllegalStateException and log it instead
 * of crashing.
 */
package com.fennovo.jizhang.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.fennovo.invoice.helper.R;

import java.util.Locale;

public class MonthlyDatePickerDialog extends DialogFragment implements View.OnClickListener {

    public interface DateSelectListener {
        void onDateSelected(String date);
        void onCancelClick();
    }

    private String title;
    private TextView cancelButton, acceptButton, titleView;
    private DateSelectListener listener;
    private NumberPickerView dayPicker;
    /**
     * Starting wheel value, 1 by default; it is copied into the picker only when the dialog is
     * created.
     */
    private int selectedDay = 1;

    public MonthlyDatePickerDialog() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedDay(int day) {
        this.selectedDay = day;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException exp) {
            Log.e("MonthlyDatePickerDialog", exp.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener, both buttons do nothing, and this method never dismisses the dialog
        // itself.
        if (null != listener) {
            if (id == R.id.dialog_dashboard_date_cancel) {
                listener.onCancelClick();
            } else if (id == R.id.dialog_dashboard_date_accept) {
                // The picker value is the day number itself, so day 15 is sent as "15".
                listener.onDateSelected(dayPicker.getValue()+"");
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Sets the default locale for the whole process to Chinese when the current language is
        // not Chinese, which affects every later Locale.getDefault() call, not only this dialog.
        if(!"zh".equalsIgnoreCase(Locale.getDefault().getLanguage())){
            Locale.setDefault(Locale.CHINESE);
        }

        Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_monthly_date_picker_view);
        dialog.setCanceledOnTouchOutside(true);

        //设置window属性
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        dayPicker = dialog.findViewById(R.id.dayPicker);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        // Each row is labelled idx+1 followed by 日, so index 0 reads 1日.
        dayPicker.setOnGetDisplayValueListener(new NumberPickerView.OnGetDisplayValueListener() {
            @Override
            public String getDisplayValue(int idx) {
                return idx+1+"日";
            }
        });
        // Comes after setMinValue and setMaxValue so the value is applied within the 1..31 range.
        dayPicker.setValue(selectedDay);

        titleView = dialog.findViewById(R.id.dialog_date_title);
        cancelButton = dialog.findViewById(R.id.dialog_dashboard_date_cancel);
        acceptButton = dialog.findViewById(R.id.dialog_dashboard_date_accept);

        // Without a title, the text from the layout stays in place.
        if(null != title){
            titleView.setText(title);
        }
        cancelButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException from the fragment transaction is logged, and the dialog
            // simply does not appear.
            super.show(manager, tag);

        } catch (IllegalStateException exp) {
            Log.e("MonthlyDatePickerDialog", exp.getMessage());
        }
    }
}
