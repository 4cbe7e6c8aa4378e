/*
 * Loads one class's detail through ClassDetailDataSource and exposes it as observable state for
 * data binding. loadDetail fills every field in its callback and only then posts a TypedEvent on
 * resultEvent: code 1 after success or an empty sid, code 2 after an error. When the catalogue has
 * matching entries, it also hands them and the detail to the shared AudioPlayerManager.
 */
package com.fennovo.starclass.module.detail

import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.callback2.ResultCallback
import com.fennovo.starclass.callback2.ClassDetailDataSource
import com.fennovo.starclass.module.audio.AudioPlayerManager

import logging.core.Logger

class DetailClassActivityViewModel(application: Application) : AndroidViewModel(application) {

    val resultEvent = SingeLiveEvent<TypedEvent>()
    val seriesVisible = ObservableBoolean(false)
    val collected = ObservableBoolean(false)
    val priceText =  ObservableField<String>()
    val originalPriceText =  ObservableField<String>() //原价
    val showOriginalPrice =  ObservableBoolean( true) //显示原价
    /**
     * Both getters read from the last loaded detail on every access, buyPagePic here and
     * listPagePic below, and give an empty string until a load succeeds.
     */
    val className  get() = classDetail?.buyPagePic ?: ""
    val teacherName  get() = classDetail?.listPagePic?:""
    var classDetail :DetailPage?=null
    var sid: String? = null

    /**
     * Prefixes the yen sign, so "99" becomes "¥99"; formatBuyPrice also appends the buy label,
     * giving "¥99购买".
     */
    fun formatPrice(priceText:String?):String{
        return "\u00a5${priceText}"
    }
    fun formatBuyPrice(priceText:String?):String{
        return "\u00a5${priceText}购买"
    }

    fun loadDetail(sid: String?) {
        // A null or empty sid sends no request and posts code 1 with every field unchanged.
        if (TextUtils.isEmpty(sid)) {
            resultEvent.value = TypedEvent(1, null)
            return
        }
        ClassDetailDataSource.instance.loadClassDetail(sid, object : ResultCallback<DetailPage> {
            override fun onSuccess(data: DetailPage) {
                classDetail = data
                seriesVisible.set(data.isBuy())
                priceText.set(formatBuyPrice(data.buyPrice))
                // The original price text is always set, and only its visibility varies: buyPrice
                // "99" with makePrice "199" shows "¥199", while makePrice "99" hides it.
                originalPriceText.set(formatPrice(data.makePrice))
                //makePrice为空、为0或与buyPrice相同时不显示makePrice
                if (data.makePrice == ""
                    || data.makePrice == "0"
                    || data.makePrice == data.buyPrice) {
                    showOriginalPrice.set(false)
                } else {
                    showOriginalPrice.set(true)
                }
                items.clear()
                items.addAll(data.items.filter { it.viewType != DetailItemData.TYPE_SHARE })
                // Both values come from static members of DetailItemData, not from the loaded
                // data.
                currentCatalogueId = DetailItemData.soundFlag
                collected.set(DetailItemData.isSoundEnabled)
                //设置播放列表
                if (items.isNotEmpty()) {
                    val catalogs = items.filter { it.viewType == DetailItemData.TYPE_CATALOGS }
                    val allList = (catalogs.firstOrNull()?.data as DetailItemData.CourseCatalog?)?.allList
                    val freeList: List<DetailItemData.ClassCatalogue>?
                    if (allList != null) {
                        // Only unlocked entries whose isTrialExpired() is true, taken from the
                        // first catalogs item, go to the player; with no catalogs item or no
                        // allList, nothing is handed over.
                        freeList = allList.filter { !it.isLocked && it.isTrialExpired() }
                    }else{
                        freeList = null
                    }
                   if(!freeList.isNullOrEmpty()) {
                       AudioPlayerManager.getInstance().setNextDetail(classDetail)
                       AudioPlayerManager.getInstance().setSharedCatalogues(ArrayList(freeList))
                   }
                }


                resultEvent.value = TypedEvent(1, null)
            }

            override fun onError(e: Throwable?) {
                Logger.log(e?.message)
                resultEvent.value = TypedEvent(2, null)
            }
        })
    }

    val items = ObservableArrayList<DetailItemData>()

    var currentCatalogueId: String? = ""

    var steerImg: String? = null

}
