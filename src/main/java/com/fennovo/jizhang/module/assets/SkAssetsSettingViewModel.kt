/*
 * Holds two account slots, primary and secondary, for an asset setting screen and refreshes them
 * from the assets database on an IO coroutine. Each update method reads the user's asset list and
 * picks the asset whose aid matches the given id, falling back to an unlinked placeholder. It
 * stores the result in an observable field for binding, then posts an action string on the
 * matching LiveData so observers redraw. syncAssets writes 1 through setOfId, and may also trigger
 * a sync, once a logged-in user has assets.
 */
package com.fennovo.jizhang.module.assets

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.assets.AssetsSyncManager
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.module.user.UserManager
import io.reactivex.disposables.CompositeDisposable

class SkAssetsSettingViewModel(application: Application) : BaseViewModel(application) {

    private val disposables = CompositeDisposable()

    /**
     * Carry the action string given to the update methods, "update_item" by default, after the
     * matching state field has been set.
     */
    var primaryAction = MutableLiveData<String>()
    val secondaryAction = MutableLiveData<String>()

    val enabled = ObservableField<Boolean>()
    val progress = ObservableField<Float>()
    /**
     * Set from the IO coroutine; each holds either a linked asset or the unlinked placeholder.
     */
    val primaryState = ObservableField<AssetState>()
    val secondaryState = ObservableField<AssetState>()

    init {
        val component = AccountApp.accountComponent(AccountApp.getApp())
        val assetsDao = component.assetsDao()
    }

    /**
     * Queries the list with code 2. Only a non-null, non-empty list for a logged-in user writes 1
     * via setOfId, and only when isUpdate is true does it also call settingsOp(1, 1). Otherwise
     * nothing changes.
     */
    fun syncAssets(isUpdate:Boolean){
        launchIO {
            val application = AccountApp.getApp()
            val component = AccountApp.accountComponent(application.applicationContext)
            val assetsDao = component.assetsDao()
            assetsDao.getAssetsList(UserManager.userId(), 2)?.let {
                if (it.isNotEmpty() && UserManager.isLogin()) {
                    AssetsSharePreference.instance.setOfId(1)
                    if (isUpdate) AssetsSyncManager.settingsOp(1, 1)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * The state field is set before the action is posted in every branch, so an observer that
     * reads primaryState when the action arrives sees the new value. An id of 0 skips the database
     * and yields the unlinked placeholder.
     */
    fun updatePrimary(assetsId:Int, isAdd:Boolean, actionValue:String = "update_item"){
        launchIO {
            if (assetsId == 0){
                primaryState.set(AssetState.createUnlinked(true))
                primaryAction.postValue(actionValue)
            }else{
                val application = AccountApp.getApp()
                val component = AccountApp.accountComponent(application.applicationContext)
                val assetsDao = component.assetsDao()

                // isAdd picks which list is searched: code 1 when true, 2 when false.
                val list = assetsDao.getAssetsList(UserManager.userId(),if (isAdd) 1 else 2)
                if (list != null && list.isNotEmpty()){
                    var isHave = false
                    // The loop does not stop at the first match; if several assets share the id,
                    // each one sets the state and posts, and the last one stays.
                    for (assets in list){
                        if (assets.aid == assetsId) {
                            isHave = true
                            primaryState.set(AssetState.createLinked(true,0,assets))
                            launchUI {
                                primaryAction.postValue(actionValue)
                            }
                        }
                    }
                    // No asset with that aid is treated the same as id 0.
                    if (!isHave){
                        primaryState.set(AssetState.createUnlinked(true))
                        primaryAction.postValue(actionValue)
                    }
                }else {
                    primaryState.set(AssetState.createUnlinked(true))
                    primaryAction.postValue(actionValue)
                }
            }
        }
    }

    /**
     * Same steps as updatePrimary, writing secondaryState and secondaryAction instead.
     */
    fun updateSecondary(assetsId:Int, isAdd:Boolean, actionValue:String = "update_item"){
        launchIO {
            if (assetsId == 0){
                secondaryState.set(AssetState.createUnlinked(true))
                secondaryAction.postValue(actionValue)
            }else{
                val application = AccountApp.getApp()
                val component = AccountApp.accountComponent(application.applicationContext)
                val assetsDao = component.assetsDao()

                val list = assetsDao.getAssetsList(UserManager.userId(),if (isAdd) 1 else 2)
                if (list != null && list.isNotEmpty()){
                    var isHave = false
                    for (assets in list){
                        if (assets.aid == assetsId) {
                            isHave = true
                            secondaryState.set(AssetState.createLinked(true,0,assets))
                            launchUI {
                                secondaryAction.postValue(actionValue)
                            }
                        }
                    }
                    if (!isHave){
                        secondaryState.set(AssetState.createUnlinked(true))
                        secondaryAction.postValue(actionValue)
                    }
                }else {
                    secondaryState.set(AssetState.createUnlinked(true))
                    secondaryAction.postValue(actionValue)
                }
            }
        }
    }

}
