/*
 * Provides an AppCompatEditText that asks the platform not to show the soft keyboard when it gains
 * focus. Every constructor runs init, which calls disableSoftInputOnFocus. That method uses the
 * public setter on API 21 and up, and on older versions makes three reflective attempts whose
 * failures are swallowed. A registered OnPreImeListener can intercept key events before the input
 * method sees them, and each touch first moves the cursor to the end of the text.
 */
package com.fennovo.mortgage.calculator.app.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 禁用系统输入法的输入框
 **/
public class CalcEditText extends AppCompatEditText {
    /**
     * Optional hook; while it is non-null it fully replaces the superclass pre-IME dispatch.
     */
    OnPreImeListener preImeListener;

    public CalcEditText(Context context) {
        super(context);
        init();
    }

    public CalcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalcEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        disableSoftInputOnFocus();
    }

    public void disableSoftInputOnFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setShowSoftInputOnFocus(false);
        } else {
            // Each attempt below is independent and ignores its own exceptions, so a method or
            // field absent on a given platform version just leaves that attempt without effect
            // while the next one still runs.
            try {
                final Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(CalcEditText.this, false);
            } catch (Exception e) {
            }

            try {
                final Field mShowSoftInputOnFocus = TextView.class.getDeclaredField("mShowSoftInputOnFocus");
                mShowSoftInputOnFocus.setAccessible(true);
                mShowSoftInputOnFocus.setBoolean(CalcEditText.this, false);
            } catch (Exception e) {
            }

            try {
                final Method setSoftInputShownOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(CalcEditText.this, false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The listener's return value becomes the result directly, and the superclass handler is
        // not consulted.
        if (preImeListener != null) {
            return preImeListener.onPreIme(event);
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Places the caret after the last character before the normal touch handling runs, on
        // every touch event.
        setSelection(getText().length());
        return super.onTouchEvent(event);
    }

    public void setOnPreImeListener(OnPreImeListener listener) {
        this.preImeListener = listener;
    }

    /**
     * Set through setOnPreImeListener; its boolean is returned from dispatchKeyEventPreIme as
     * whether the key event was handled.
     */
    public interface OnPreImeListener {

        boolean onPreIme(KeyEvent keyEvent);

    }


}
