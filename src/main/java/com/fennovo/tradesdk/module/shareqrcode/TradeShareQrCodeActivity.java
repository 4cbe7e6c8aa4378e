/*
 * Opens a screen that hosts the QR-code share fragment. It hands the fragment an image address
 * from the "qrCodeImg" extra and a share type from the "showType" extra. Both values are set on
 * the fragment before it is shown, so they are ready when it loads its images.
 */
package com.fennovo.tradesdk.module.shareqrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeShareQrCodeActivity extends TradeSappBaseActivity {

    private String getQrCodeImg() {
        return getIntent().getStringExtra("qrCodeImg");
    }

    public static void start(Context context, String qrCodeImg, int shareType) {
        Intent intent = new Intent(context, TradeShareQrCodeActivity.class);
        intent.putExtra("qrCodeImg", qrCodeImg);
        // The share type is stored under "showType", the key getType reads back.
        intent.putExtra("showType", shareType);
        context.startActivity(intent);
    }

    private int getType() {
        // If the extra is missing, the default 0 matches none of the fragment's layout or
        // analytics branches.
        return getIntent().getIntExtra("showType", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        setTitleWithBack("分享", true);

        TradeShareQrCodeFragment fragment = TradeShareQrCodeFragment.newInstance();
        fragment.setShareType(getType());
        fragment.setQrCodeImg(getQrCodeImg());
        startFragment(fragment);
    }
}
