/*
 * Runs an Alipay payment off the calling thread and hands the raw result to a Handler.
 */
package com.fennovo.course.pay

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask

class AliPayLauncher {

    class Launcher {
        fun launch(handler: Handler, activity: Activity?, info: String?) {
            // payV2 blocks until the payment ends, so it runs on a new thread. The result map
            // reaches the handler as a message whose what is 1.
            val payRunnable =
                Runnable { // 构造PayTask 对象
                    val alipay =
                        PayTask(activity) // 调用支付接口，获取支付结果
                    val result =
                        alipay.payV2(info, true)
                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    handler.sendMessage(msg)
                }

            val payThread = Thread(payRunnable)
            payThread.start()
        }
    }

    companion object {
        val launcher = Launcher()
    }

}
