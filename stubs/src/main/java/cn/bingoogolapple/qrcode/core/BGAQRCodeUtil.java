// Stand-in for BGAQRCode 1.3 (cn.bingoogolapple:bga-qrcode-zxing, not served): the dp to px helper.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

public class BGAQRCodeUtil {
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
