/*
 * Talks to the invoice server to list, delete and save one invoice, and reports each outcome
 * through LoadDatasCallback. Every request is enqueued with a MainThreadCallback, so results reach
 * the caller on the main thread. All three handlers check in the same order: a transport failure
 * reports an empty message, an HTTP error reports the status message, and a body that is not
 * successful reports its msg. The list call sends a number kept in shared preferences and stores
 * the number the server returns, so each fetch carries forward the last one. Delete and save sign
 * the uid, a key field and a millisecond timestamp, and send that same timestamp with the request.
 */
package com.fennovo.invoice.helper.data.source.remote

import android.content.Context
import android.util.Base64
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.invoice.helper.SharkInvoiceConfig
import com.fennovo.invoice.helper.data.InvoiceInfo
import com.fennovo.invoice.helper.data.source.IInvoiceSource
import com.fennovo.invoice.helper.data.source.IInvoiceSource.LoadDatasCallback
import com.fennovo.invoice.helper.net.InvoiceListResp
import com.fennovo.invoice.helper.net.SharkInvoiceNetClient
import retrofit2.Call
import retrofit2.Response

class InvoiceRemoteSource : IInvoiceSource {
    /**
     * 获取发票信息
     * @param uid uid
     */
    override fun getAllInvoice(uid: String, callback: LoadDatasCallback<List<InvoiceInfo>>) {
        // Sends the number saved by the last successful fetch. It is "" when none is stored yet,
        // and null when SharkInvoiceConfig has no application.
        SharkInvoiceNetClient.instance.invoiceList(uid, number(), "")
            .enqueue(object : MainThreadCallback<InvoiceListResp>() {
                override fun onFailureInMainThread(call: Call<InvoiceListResp>, t: Throwable) {
                    // The Throwable is dropped, so connection, timeout and parse errors all look
                    // the same to the caller.
                    callback.onDatasNotAvailable("")
                }

                override fun onResponseInMainThread(
                    call: Call<InvoiceListResp>,
                    response: Response<InvoiceListResp>
                ) {
                    if (response.isSuccessful) {
                        val resp = response.body()
                        // A null body falls to the else branch, because null == true is false;
                        // resp?.msg then passes null to the callback.
                        if (resp?.isSuccessful == true) {
                            val data = resp.data
                            // The number is saved before the list is handed over. apply() updates
                            // the in-memory preferences at once, so a fetch started from
                            // onDatasLoaded already sends the new number.
                            saveNumber(data.number)
                            callback.onDatasLoaded(data.list)
                        } else {
                            callback.onDatasNotAvailable(resp?.msg)
                        }
                    } else {
                        callback.onDatasNotAvailable(response.message())
                    }
                }

            })
    }

    /**
     * Reads from the application's private preferences. Returns null if no application is
     * configured.
     */
    private fun number(): String? {
        return SharkInvoiceConfig.mConfig.application?.getSharedPreferences("", Context.MODE_PRIVATE)
            ?.getString("number", "")
    }

    private fun saveNumber(number: Int) {
        // The number is stored as a string so that number() can read it back with getString. The
        // write is skipped if no application is set.
        SharkInvoiceConfig.mConfig.application?.getSharedPreferences("", Context.MODE_PRIVATE)?.edit()?.putString("number", number.toString())?.apply()
    }

    override fun delInvoice(uid: String, id: String, callback: LoadDatasCallback<String>) {
        val timestamp = System.currentTimeMillis().toString()
        // The parts are joined with no separators. For example, uid "u1", id "42" and timestamp T
        // sign "u142" followed by T, and T is sent alongside.
        val sign = RequestSigner.signWithKey(StringBuilder().append(uid).append(id).append(timestamp))
        SharkInvoiceNetClient.instance.invoiceDel(uid, id, timestamp, sign).enqueue(object : MainThreadCallback<InvoiceListResp>() {
            override fun onFailureInMainThread(call: Call<InvoiceListResp>, t: Throwable) {
                callback.onDatasNotAvailable("")
            }

            override fun onResponseInMainThread(
                call: Call<InvoiceListResp>,
                response: Response<InvoiceListResp>
            ) {
                if (response.isSuccessful) {
                    val resp = response.body()
                    if (resp?.isSuccessful == true) {
                        // On success the caller always receives the fixed string "success"; the
                        // response data is ignored.
                        callback.onDatasLoaded("success")
                    } else {
                        callback.onDatasNotAvailable(resp?.msg)
                    }
                } else {
                    callback.onDatasNotAvailable(response.message())
                }
            }

        })
    }

    // The remote source does nothing for a batch of invoices.
    override fun saveInvoice(uid: String, invoiceList: List<InvoiceInfo>, callback: LoadDatasCallback<String>) {

    }

    override fun saveInvoice(uid: String, invoice: InvoiceInfo, callback: LoadDatasCallback<String>) {
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers the Base64 form of the company name.
        val sign = RequestSigner.signWithKey(
            StringBuilder().append(uid)
                .append(Base64.encodeToString(invoice.companyName.toByteArray(), Base64.NO_WRAP))
                .append(timestamp)
        )
        // The plain company name is sent, while the signature used its Base64 form. The timestamp
        // must be the one that was signed above.
        SharkInvoiceNetClient.instance.invoicePush(
            uid,
            timestamp,
            invoice.id,
            invoice.companyName,
            invoice.taxID,
            invoice.address,
            invoice.tel,
            invoice.bankName,
            invoice.bankAccount,
            sign
        ).enqueue(object : MainThreadCallback<InvoiceListResp>() {
            override fun onFailureInMainThread(call: Call<InvoiceListResp>, t: Throwable) {
                callback.onDatasNotAvailable("")
            }

            override fun onResponseInMainThread(
                call: Call<InvoiceListResp>,
                response: Response<InvoiceListResp>
            ) {
                if (response.isSuccessful) {
                    val resp = response.body()
                    if (resp?.isSuccessful == true) {
                        callback.onDatasLoaded("success")
                    } else {
                        callback.onDatasNotAvailable(resp?.msg)
                    }
                } else {
                    callback.onDatasNotAvailable(response.message())
                }
            }

        })
    }
}
