/*
 * Loads master class pages from MasterClassDataSource into an observable item list and reports
 * each outcome to the fragment as a TypedEvent. nextPage holds the server's np token: page "0"
 * replaces the list, any other page appends to it, and a null or empty token means there are no
 * more pages.
 */
package com.fennovo.starclass.module.master

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.callback2.MasterClassDataSource
import com.fennovo.starclass.callback2.ResultCallback
import com.fennovo.starclass.net.data.MasterClassListResp
import logging.core.Logger

class MasterClassActivityViewModel(application: Application) : AndroidViewModel(application){


    private val events = SingeLiveEvent<TypedEvent>()

    private val items= ObservableArrayList<MasterClassItem>()


   /**
    * Starts at "0"; after each success it becomes data?.np, e.g. np "2" makes the next
    * loadNextPage fetch page "2", and a null np makes it post type 4 without a request.
    */
   private var nextPage:String? ="0"


    private fun loadList(page:String?){
        if( TextUtils.isEmpty(page)){
            events.value = TypedEvent(4, null)
            return
        }

        MasterClassDataSource.instance.loadMasterClassList(page,object :ResultCallback<MasterClassListResp.MasterClassListData>{
            override fun onError(e: Throwable?) {

                Logger.logError(e?.message)
                // With nothing shown the error view is raised; with items already listed the old
                // list stays and only the refresh or load-more spinner is ended.
                if(items.isEmpty()){
                    events.value = TypedEvent(1, null)
                }else{
                    if(page!="0"){
                        events.value = TypedEvent(3,items)
                    }else{
                        events.value = TypedEvent(2,items)
                    }
                }

            }

            override fun onSuccess(data: MasterClassListResp.MasterClassListData?) {

                nextPage = data?.np
                if(page!="0"){
                    events.value = TypedEvent(3,items)

                }else{
                    events.value = TypedEvent(2,items)

                }
                // Only a first page clears the list and posts type 5, true when the freshly loaded
                // page is empty, for the empty view.
                items.apply {
                    if(page!="0"){
                        addAll(MasterClassItem.createList(data))

                    }else{
                        clear()
                        addAll(MasterClassItem.createList(data))
                        if(items.isEmpty()){
                            events.value =TypedEvent(5,true)
                        }else{
                            events.value = TypedEvent(5,false)
                        }
                    }

                }
            }
        })

    }

    fun getEvent() = events

    fun getItems() = items

    fun loadFirstPage(){
        loadList("0")
    }

    fun loadNextPage(){
        loadList(nextPage)
    }

    fun setNextPage(nextPage:String?){
        this.nextPage = nextPage
    }
}
