/*
 * A bottom-anchored dialog fragment that wraps a DatePicker with a title, cancel and accept
 * buttons. Callers set the title, starting date, day-hiding flag and listener before the dialog is
 * built, because onCreateDialog reads these fields only once, when it builds the views. Both
 * buttons route to onClick, which logs two analytics events and then either reports a cancel or
 * builds a Date from the picker's year, month and day. A null listener turns both buttons into
 * no-ops apart from the analytics.
 */
package com.fennovo.jizhang.widget;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.utils.AppUtils;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends DialogFragment implements View.OnClickListener {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onCancel();
    }

    /**
     * Called from onClick only, and checked for null before each call.
     */
    private OnDateSelectedListener listener;
    private TextView titleView;
    private String title;
    /**
     * Read once in onCreateDialog, so setting it after the dialog has been created has no effect
     * on the picker.
     */
    private Date selectedDate;
    /**
     * Together with maxDate, applied as picker bounds in onCreateDialog only when non-null.
     */
    private Date minDate;
    private Date maxDate;

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private DatePicker datePicker;

    private TextView cancelView;
    private TextView acceptView;

    /**
     * When true, onCreateDialog hides the picker's day column, leaving year and month.
     */
    private boolean hideDay = false;

    public void setTitle(String title) {
        this.title = title;
    }


    public void setSelectedDate(Date date) {
        selectedDate = date;
    }

    public void setHideDay(boolean hideDay) {
        this.hideDay = hideDay;
    }

    @Override
    public void onClick(View view) {
        // Both events are logged for every click, whichever button it was.
        Analytics.onEvent(getContext(), Analytics.EVENT_CLICK);
        Analytics.onEvent(getContext(), Analytics.EVENT_DATE_PICKER);
        switch (view.getId()) {
            case R.id.dialog_dashboard_date_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;

            case R.id.dialog_dashboard_date_accept:
                if (listener != null) {
                    // getMonth is zero-based, which matches what Calendar.set expects, so no
                    // adjustment is needed.
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDayOfMonth();
                    // The fresh Calendar holds the current time, and set(year, month, day) changes
                    // only the date fields, so the reported Date has the chosen day with the
                    // current hour, minute and second.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, day);
                    listener.onDateSelected(calendar.getTime());
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Built by hand from a layout rather than a stock picker dialog, so the title and both
        // buttons come from the layout's ids.
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sk_widget_dialog_datepicker);
        dialog.setCanceledOnTouchOutside(true);

        // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width sheet at the
        // screen's bottom edge.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);

        datePicker = dialog.findViewById(R.id.dialog_dashboard_date_datePicker);

        // Reaches the day spinner by child position inside the picker's own view tree; index 2 is
        // taken to be the day column.
        if (hideDay) {
            int sdkVersion = AppUtils.getSdkVersion();
            // Versions 11 to 14 match neither branch, so the day column stays visible there.
            if (sdkVersion < 11) {
                // below API 11
                View daySpinner = ((ViewGroup) datePicker.getChildAt(0)).getChildAt(2);
                daySpinner.setVisibility(View.GONE);
            } else if (sdkVersion > 14) {
                // API 15 and above
                View daySpinner = ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2);
                daySpinner.setVisibility(View.GONE);
            }
        }

        titleView = dialog.findViewById(R.id.dialog_date_title);

        cancelView = dialog.findViewById(R.id.dialog_dashboard_date_cancel);
        acceptView = dialog.findViewById(R.id.dialog_dashboard_date_accept);

        // A null title leaves whatever text the layout gives the title view.
        if (title != null) {
            titleView.setText(title);
        }

        if (selectedDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            // Blocking descendant focus stops the picker's inner fields from taking focus.
            datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            // Calendar.DATE is the day of the month, and Calendar.MONTH is zero-based, as
            // updateDate expects.
            datePicker.updateDate(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE));
        }

        if (minDate != null) {
            datePicker.setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            datePicker.setMaxDate(maxDate.getTime());
        }


        // One listener serves both buttons; onClick tells them apart by view id.
        cancelView.setOnClickListener(this);
        acceptView.setOnClickListener(this);

        return dialog;
    }


}
