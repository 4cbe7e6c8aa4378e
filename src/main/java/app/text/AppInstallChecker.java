/*
 * Singleton that reports whether WeChat or Alipay is installed. It checks each app's Android
 * package name against the application context.
 */
package app.text;

import com.fennovo.common.utils.AppUtils;
import com.fennovo.common.utils.AppUtils2;

public final class AppInstallChecker {
    public static final AppInstallChecker INSTANCE = new AppInstallChecker();

    private AppInstallChecker() {
    }

    public final boolean isWeChatInstalled() {
        return AppUtils.isAppInstalled(AppUtils2.getAppContext(), "com.tencent.mm");
    }

    public final boolean isAlipayInstalled() {
        return AppUtils.isAppInstalled(AppUtils2.getAppContext(), "com.eg.android.AlipayGphone");
    }
}
