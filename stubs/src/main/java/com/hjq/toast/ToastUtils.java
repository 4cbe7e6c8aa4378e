// Stand-in for hjq Toast 8.8 (not served): one app-wide toast whose text is replaced by each show
// call, drawn in the chosen style; callable from any thread.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BaseToastStyle;
import com.hjq.toast.style.ToastBlackStyle;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        initStyle(new ToastBlackStyle(application));
    }

    public static void initStyle(BaseToastStyle style) {
        TextView view = new TextView(sApplication);
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());
        view.setBackground(background);
        view.setTextColor(style.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
        view.setPaddingRelative(style.getPaddingStart(), style.getPaddingTop(), style.getPaddingStart(), style.getPaddingTop());
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = new Toast(sApplication);
        sToast.setView(view);
        sToast.setGravity(style.getGravity(), 0, style.getYOffset());
    }

    public static Toast getToast() {
        return sToast;
    }

    public static void show(CharSequence text) {
        if (sToast == null) {
            throw new IllegalStateException("ToastUtils.init was not called");
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> show(text));
            return;
        }
        ((TextView) sToast.getView()).setText(text);
        sToast.show();
    }
}
