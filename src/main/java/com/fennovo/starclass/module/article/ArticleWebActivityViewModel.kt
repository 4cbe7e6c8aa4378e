/*
 * Works out whether one lesson, found by its uuid, is bought. It loads the class detail and scans
 * the course catalog items. The result is posted to a LiveData as true or false, or as null when
 * loading fails.
 */
package com.fennovo.starclass.module.article

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fennovo.starclass.callback2.ClassDetailDataSource
import com.fennovo.starclass.callback2.ResultCallback
import com.fennovo.starclass.module.detail.DetailItemData
import com.fennovo.starclass.module.detail.DetailPage

class ArticleWebActivityViewModel(application: Application) : AndroidViewModel(
    application
) {
    private val boughtLiveData = MutableLiveData<Boolean?>()


    fun getBoughtLiveData(): MutableLiveData<Boolean?> {
        return boughtLiveData
    }

    fun checkClassBought(classId: String?, uuid: String?) {
        ClassDetailDataSource.instance.loadClassDetail(
            classId, object : ResultCallback<DetailPage> {
                override fun onSuccess(data: DetailPage) {
                    var isbought = false
                    for (item in data.items) {
                        // Items with viewType 2 are cast to CourseCatalog; any other item type is
                        // skipped.
                        if (item.viewType == 2) {
                            val info =
                                item.data as DetailItemData.CourseCatalog
                            val classList = info.allList
                            for (catalogue in classList) {
                                // When several entries match the uuid, the last one wins. With no
                                // match, the result stays false.
                                if ((catalogue.uuid == uuid)) {
                                    isbought = catalogue.isBought()
                                }
                            }
                        }
                    }
                    getBoughtLiveData().setValue(isbought)
                }

                override fun onError(e: Throwable?) {
                    // Null tells a failed load apart from a lesson that is not bought.
                    getBoughtLiveData().setValue(null)
                }
            })
    }
}
