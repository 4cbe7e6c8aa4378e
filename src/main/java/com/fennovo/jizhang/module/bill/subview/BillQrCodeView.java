/*
 * Wraps a layout holding an ImageView and shows a QR code bitmap passed in by the caller.
 */
package com.fennovo.jizhang.module.bill.subview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

public class BillQrCodeView extends FrameLayout {

    ImageView qrCodeImage;

    public BillQrCodeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BillQrCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BillQrCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.bill_sub_download_qr_code, this);
        qrCodeImage = (ImageView) findViewById(R.id.qr_code);
    }

    /**
     * A null bitmap is ignored, so whatever image was shown before stays in place.
     */
    public void setQrCode(Bitmap mQrCode) {
        if (mQrCode != null) {
            qrCodeImage.setImageBitmap(mQrCode);
        }
    }
}
