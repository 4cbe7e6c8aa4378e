/*
 * Saves the chosen theme for the current user's book: it signs a one-element JSON payload, sends
 * it through LedgerNetService, and on success updates the local book row and LedgerBookManager
 * before reporting through resultLiveData.
 */
package com.fennovo.jizhang.ledger.theme

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.module.skin.ThemeBean
import com.fennovo.jizhang.module.user.UserManager
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

class LedgerThemePreviewViewModel(application: Application) : BaseViewModel(application) {

    var theme: ThemeBean? = null
    /**
     * Receives true after a successful save and local update, false on either failure path.
     */
    val resultLiveData = MutableLiveData<Boolean>()

    override fun showMessage(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ToastHelper.show(msg)
        }
    }

    fun saveTheme(themeId: Int) {
        val uid = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()
        val timeStamp = System.currentTimeMillis().toString()
        // The server gets the colour index, not the raw id: index 3 is sent as 3, while 0 or a
        // negative result is sent as 1.
        val index = LedgerThemeColors.indexOfColorId(themeId)
        val json = JSONArray().apply {
            put(JSONObject(HashMap<String, Any>().apply {
                put("book_id", bookId)
                put("theme_id", if (index > 0) index else 1)
            }))
        }.toString()
        // Signature over uid, payload and timestamp
        val sign = RequestSigner.signWithKey(StringBuilder(uid)
            .append(json).append(timeStamp))
        // The same timeStamp string and json text that were signed are the ones sent, so the
        // signature matches the request.
        callEnqueue(LedgerNetService.instance.api
            .setTheme(uid, timeStamp, sign, json), {
            if (it.isSuccessful) {
                // The row is written on the IO thread before the in-memory id and result, so the
                // fragment finishes only after the local write; a null database or DAO skips the
                // write but still reports true.
                launchIO {
                    LedgerDataBase.getDataBase(getApplication())?.getBookDao()
                        ?.updateBookTheme(uid, bookId, themeId)
                    launchUI {
                        LedgerBookManager.setThemeId(themeId)
                        resultLiveData.postValue(true)
                    }
                }
            } else {
                showMessage(it.msg)
                resultLiveData.postValue(false)
            }
        }, {
            showMessage(it.showMsg)
            resultLiveData.postValue(false)
        })
    }

}
