/*
 * Passes each key event that reaches onKeyPreIme to one optional listener, which can consume it.
 * If the listener does not consume it, the default handling runs.
 */
package com.fennovo.jizhang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that lets its owner see keys (Back) before the soft keyboard handles them.
 */
public class CustomEditText extends AppCompatEditText {

    /**
     * Only one listener is held at a time; setting another one replaces it, and setting null turns
     * forwarding off.
     */
    private OnPreImeListener onPreImeListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreImeListener(OnPreImeListener onPreImeListener) {
        this.onPreImeListener = onPreImeListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme is called for both ACTION_DOWN and ACTION_UP, so a listener that should
        // react once per press must check event.getAction().
        if (onPreImeListener != null && onPreImeListener.onPreIme(event)) {
            return true;
        }
        // If the listener returns false, the key continues to the soft keyboard and the view as
        // usual.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnPreImeListener {
        /** True when the key is consumed. */
        boolean onPreIme(KeyEvent event);
    }
}
