/*
 * Runs Alipay's PayTask.payV2 on an Anko background thread and hands the result to the given
 * Handler as a Message with what = 1 and the result in obj.
 */
package com.fennovo.jizhang.pay

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import org.jetbrains.anko.doAsync

class PaymentHelper {

    companion object {

        fun payOrder(handler: Handler, activity: Activity?, orderInfo: String?) {
            doAsync {
                // payV2 blocks until the payment flow ends, which is why it runs inside doAsync.
                val result = PayTask(activity).payV2(orderInfo, true)
                val msg = Message()
                msg.what = 1
                msg.obj = result
                handler.sendMessage(msg)
            }
        }

    }

}
