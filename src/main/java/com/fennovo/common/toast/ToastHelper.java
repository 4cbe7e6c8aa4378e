/*
 * Sets up the shared toast library once with a custom style and shows messages through it. show
 * initializes the library on demand from the application returned by AppUtils2 and catches any
 * exception, so a toast failure only prints a stack trace.
 */
package com.fennovo.common.toast;

import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BaseToastStyle;
import com.fennovo.common.utils.AppUtils2;

public class ToastHelper {

    public static void init(Application context){
        // The existing toast instance serves as the initialized flag, so repeat calls keep the
        // first style.
        if(ToastUtils.getToast() == null){
            ToastUtils.init(context);
            ToastUtils.initStyle(new BaseToastStyle(context.getApplicationContext()) {
                @Override
                public int getBackgroundColor() {
                    return 0xFF3A3A3A;
                }

                @Override
                public int getTextColor() {
                    return Color.WHITE;
                }

                @Override
                public float getTextSize() {
                    return sp2px(13);
                }

                @Override
                public int getCornerRadius() {
                    return dp2px(4);
                }

                // Toasts sit at the top, 70 dp down; sizes are converted from dp, and text from
                // sp, so they scale with screen density.
                @Override
                public int getGravity() {
                    return Gravity.TOP;
                }

                @Override
                public int getYOffset() {
                    return dp2px(70);
                }

                @Override
                public int getPaddingStart() {
                    return dp2px(24);
                }

                @Override
                public int getPaddingTop() {
                    return dp2px(8);
                }
            });
        }
    }

    public static void show(String msg){
        try {
            if(ToastUtils.getToast() == null){
                init(AppUtils2.getApplication());
            }
            ToastUtils.show(msg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
