/*
 * Floating ad view that inflates its own layout, shows a remote image through Fresco and forwards
 * image and close-button taps to optional listeners. Listeners are attached after construction
 * through chained setters, and the null checks ignore any tap that arrives before then.
 */
package com.fennovo.ad.suspended;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.ad.R;
import com.fennovo.ad.SharkAd;

@Deprecated
public class SuspendedView extends FrameLayout {

    OnAdClickListener onAdClickListener;
    OnCloseBtnClickListener onCloseBtnClickListener;
    SimpleDraweeView suspendedImg;

    public SuspendedView(@NonNull Context context) {
        this(context,null);
    }



    public SuspendedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SuspendedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below depend on the layout defining suspendedImg and closeBtn.
        inflate(context, R.layout.shark_suspended_view,this);

        suspendedImg = findViewById(R.id.suspendedImg);

        suspendedImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               if(onAdClickListener!=null){
                   // The item is read from SharkAd at tap time, so the listener may receive null,
                   // as the interface declares.
                   onAdClickListener.onAdClick(view, SharkAd.suspendedAdItem);
               }
            }
        });


        View closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCloseBtnClickListener!=null){
                    // Passes this whole view rather than the button, so a handler that hides its
                    // argument hides the entire float.
                    onCloseBtnClickListener.onCloseBtnClick(SuspendedView.this);
                }
            }
        });
    }


    /**
     * Returns this so the setters can be chained after the constructor.
     */
    public SuspendedView setOnAdClickListener(OnAdClickListener onAdClickListener) {
        this.onAdClickListener = onAdClickListener;
        return this;
    }

    public SuspendedView setOnCloseBtnClickListener(OnCloseBtnClickListener onCloseBtnClickListener) {
        this.onCloseBtnClickListener = onCloseBtnClickListener;
        return this;
    }


    public interface OnAdClickListener {
        void onAdClick(View view, @Nullable SuspendedAdItem suspendedAdItem);
    }


    public interface OnCloseBtnClickListener {
        /**
         * 点击关闭按钮
         */
        void onCloseBtnClick(View view);
    }


    public void setSuspendedImg(String url) {

        // Reusing the old controller lets Fresco swap images on the same view; animated images
        // start playing automatically.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(suspendedImg.getController()).setUri(url).setAutoPlayAnimations(true).build();
        suspendedImg.setController(controller);
    }
}
