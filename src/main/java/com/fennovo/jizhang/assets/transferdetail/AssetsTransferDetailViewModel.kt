/*
 * Loads one transfer record by the transferId that the activity sets, looks up its outgoing and
 * incoming accounts, replaces each found account's amount with computeBalance, and then signals
 * through saveState.
 */
package com.fennovo.jizhang.assets.transferdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.assets.transfer.AssetsTransferViewModel
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.AssetsTransfer
import com.fennovo.jizhang.module.user.UserManager

/**
 * 账户转账
 */
class AssetsTransferDetailViewModel(application: Application) : AssetsTransferViewModel(application) {

    /**
     * This and inAssets are filled by save() only when the transfer and that account are both
     * found, and stay null otherwise.
     */
    var outAssets :Assets? = null
    var inAssets :Assets? = null
    var transfer: AssetsTransfer? = null
    val saveState = MutableLiveData<String>()

    /**
     * 加载转账记录及其转出、转入账户
     */
    fun save(){
        launchIO {
            transfer = dao.getTransfer(UserManager.userId(), transferId)
            transfer?.apply {
                outAssets = dao.getAssets(UserManager.userId(), outAid)
                inAssets = dao.getAssets(UserManager.userId(), inAid)
                outAssets?.let { it.amount = computeBalance(it) }
                inAssets?.let { it.amount = computeBalance(it) }
            }
            // This is posted even when no transfer matches, so observers should check transfer and
            // both accounts for null.
            saveState.postValue("success")
        }
    }

}
