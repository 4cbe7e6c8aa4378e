/*
 * Launch screen that sets up the Umeng common and share SDKs with keys from AppConfig. It then
 * opens the main activity right away and finishes itself, so the splash layout shows only briefly.
 */
package com.fennovo.mortgage.calculator.app.module.splash

import android.content.Intent
import android.os.Bundle
import com.fennovo.mortgage.calculator.app.AppConfig
import com.fennovo.mortgage.calculator.app.R
import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseActivity
import com.fennovo.mortgage.calculator.app.module.main.SharkMortgageSappMainActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.common.SocializeConstants

class SplashActivity : SharkMortgageBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.smc_activity_splash)

        //UMENG相关配置
        UMConfigure.init(this, AppConfig.umengAppKeyValue, "test", UMConfigure.DEVICE_TYPE_PHONE, null)
        // The share SDK is obtained here, after UMConfigure.init, so the shared app key is set
        // once the common SDK exists.
        UMShareAPI.get(this)
        // share
        SocializeConstants.APPKEY = AppConfig.umengAppKeyValue //友盟的appkey
        // Each PlatformConfig call registers one share platform's credentials from AppConfig.
        PlatformConfig.setSinaWeibo(AppConfig.weiboAppKey, AppConfig.weiboAppSecret, AppConfig.baseUrl)// 新浪微博
        PlatformConfig.setQQZone(AppConfig.umengAppKey, AppConfig.qqAppKey)  // QQ或Qzone
        PlatformConfig.setWeixin(AppConfig.weixinAppId, AppConfig.weixinAppSecret)//微信

        startActivity(Intent(this, SharkMortgageSappMainActivity::class.java))
        // Finishing means pressing back from the main screen does not return to this splash.
        this.finish()
    }
}
