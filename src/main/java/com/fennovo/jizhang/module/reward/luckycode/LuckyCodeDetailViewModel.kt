/*
 * Loads one lucky-code period's detail from the server and turns it into a typed list of rows for
 * a data-bound screen; it also submits code purchases for that period. loadDetail signs the
 * request, fetches on the io scheduler and handles the reply on the main thread. It sets the
 * loading, error and content flags and rebuilds items through applyDetail. buyCode sends its own
 * signed purchase and reports the outcome as a string through refreshResult, while finishState
 * tells the screen whether to end with "finish" or "buyAgain". Both requests go into one
 * CompositeDisposable that onCleared clears, and the price, count, score and finished getters read
 * the last applied detail, falling back to defaults while it is null.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetail
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem
import com.fennovo.jizhang.module.reward.event.ResultCode
import com.fennovo.jizhang.module.user.UserManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class LuckyCodeDetailViewModel(application: Application) : BaseViewModel(application) {
   /**
    * Period being shown. It is part of both request signatures and is copied onto the detail in
    * applyDetail, so it must be set before loadDetail or buyCode.
    */
   var periodId = 0

   /**
    * Assigned only by applyDetail after a successful reply. loadDetail nulls it first, so the
    * getters return their defaults while a request is pending or after it fails.
    */
   private var detail: LuckyCodeDetail? = null // full detail object

   /**
    * Rows are rebuilt in a fixed order: image/price, progress, description, then an optional buy
    * title with the user's codes, then an optional prize result.
    */
   val items = ObservableArrayList<LuckyCodeDetailItem>()

   val loading = ObservableBoolean(true)
   val errorVisible = ObservableBoolean()
   val contentVisible = ObservableBoolean()

   // "refresh_success", "refresh_failed" or "error"
   val refreshResult = MutableLiveData<String>()

   // "finish" or "buyAgain"
   val finishState = MutableLiveData<String>()

   /**
    * Read when a load succeeds to decide whether content becomes visible; nothing in this class
    * assigns it.
    */
   var isLoaded = false

   /**
    * Returns 100 when no detail has been applied yet; the other getters return 0 in that case.
    */
   fun getPrice(): Int {
      if (detail != null) {
         return detail!!.price
      }
      return 100
   }

   fun getRemainNum(): Int {
      if (detail != null) {
         return detail!!.remain_num
      }
      return 0
   }

   fun getScores(): Int {
      if (detail != null) {
         return detail!!.scores
      }
      return 0
   }

   /**
    * Only status 2 counts as finished, and the result is false while detail is null.
    */
   val isFinished: Boolean
      get() = detail != null && detail!!.status == 2

   private var disposables = CompositeDisposable()

   private fun addDisposable(disposable: Disposable) {
      if (disposables == null) {
         disposables = CompositeDisposable()
      }
      disposables.add(disposable)
   }

   /**
    * Returns early only when both activityId and periodId are 0, so one nonzero id is enough to
    * send the request. buyAgain affects only the value posted to finishState.
    */
   fun loadDetail(activityId: Int, buyAgain: Boolean) {
      if (activityId == 0 && periodId == 0) {
         return
      }
      detail = null

      loading.set(true)

      val uid = UserManager.getUid()
      val timestamp = System.currentTimeMillis().toString()
      // The signed text is uid, timestamp, activityId, periodId and "Tally", concatenated in that
      // order.
      val sign = SignHelper.signFirst(
         StringBuilder(uid)
            .append(timestamp)
            .append(activityId.toString())
            .append(periodId.toString())
            .append("Tally")
      )

      val d = ItgClient.instance
         .getApi()
         .getChaseTreasureDetail(uid, timestamp, activityId, periodId, sign)
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(
            Consumer { info ->
               loading.set(false)
               // Cleared on every reply before rebuilding, so repeated loads never leave duplicate
               // rows.
               items.clear()

               val detail = info.data
               if (info.isSuccessful && detail != null) {
                  errorVisible.set(false)
                  contentVisible.set(isLoaded)
                  applyDetail(detail)
                  // "buyAgain" is posted only when the caller asked for it and the status is 1.
                  // For example, buyAgain=true with status 2 posts "finish".
                  finishState.postValue(if (buyAgain && detail.status == 1) "buyAgain" else "finish")
               } else {
                  contentVisible.set(false)
                  errorVisible.set(true)

                  // The server message is shown only when it is non-empty; "finish" is posted
                  // either way.
                  val msg = info.msg
                  if (msg != null && msg.isNotEmpty()) {
                     showMessage(msg)
                  }
                  finishState.postValue("finish")
               }
            },
            Consumer {
               // A request error leads to the same hidden-content, visible-error state as a failed
               // reply, plus a generic network message.
               loading.set(false)
               errorVisible.set(true)
               contentVisible.set(false)
               items.clear()
               showMessage(getString(R.string.net_request_failed))
               finishState.postValue("finish")
            })
      addDisposable(d)
   }

   private fun applyDetail(result: LuckyCodeDetail) {
      detail = result
      // Stamps the current periodId onto the stored detail, whatever period the reply itself
      // carries.
      detail!!.period_id = periodId

      var item = LuckyCodeDetailItem.createImagePriceItem(result)
      items.add(item)

      item = LuckyCodeDetailItem.createProgress(result)
      items.add(item)

      item = LuckyCodeDetailItem(LuckyCodeDetailItem.VIEW_TYPE_DESCRIPTION, result.description)
      items.add(item)

      val ownCodes = result.own_codes
      if (ownCodes != null && !ownCodes.isEmpty()) {
         val title = LuckyCodeDetailItem.createBuyTitle(result)
         items.add(title)

         // Only the last code gets the THE_LAST view type. With 3 codes, indices 0 and 1 become
         // BUY_CODE and index 2 becomes BUY_CODE_THE_LAST; a single code becomes only
         // BUY_CODE_THE_LAST.
         for (i in ownCodes.indices) {
            val code = ownCodes[i]
            if (i < ownCodes.size-1) {
               items.add(LuckyCodeDetailItem(LuckyCodeDetailItem.VIEW_TYPE_BUY_CODE, code))
            } else {
               items.add(LuckyCodeDetailItem(LuckyCodeDetailItem.VIEW_TYPE_BUY_CODE_THE_LAST, code))
            }
         }
      }

      val result_ = result.prize_result
      if (result_ != null && result_.isNotEmpty()) {
         // Copies the period status onto the prize result so that row can render according to it.
         result_!!.status = result.status
         items.add(LuckyCodeDetailItem(LuckyCodeDetailItem.VIEW_TYPE_RESULT, result_))
      }
   }

   fun buyCode(activityId: Int, quantity: Int) {
      // Skips the request when both ids are 0 or when quantity is 0.
      if (activityId == 0 && periodId == 0 || quantity == 0) {
         return
      }

      val uid = UserManager.getUid()
      val timestamp = System.currentTimeMillis().toString()
      // Same signing as loadDetail, except that quantity takes the place of the "Tally" suffix.
      val sign = SignHelper.signFirst(
         StringBuilder(uid)
            .append(timestamp)
            .append(activityId.toString())
            .append(periodId.toString())
            .append(quantity)
      )

      val d = ItgClient.instance
         .getApi()
         .payChaseTreasure(uid, timestamp, activityId, periodId, quantity, sign)
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(
            Consumer {info ->
               if (info.isSuccessful) {
                  refreshResult.postValue("refresh_success")

                  // 通知所有人抽奖码变了
                  EventBus.getDefault().post(ResultCode())
               } else {
                  val code = info.code
                  // These three codes post "refresh_failed"; every other unsuccessful code posts
                  // "error".
                  if (code == 13004 ||
                     code == 13007 || code == 13006) {
                     refreshResult.postValue("refresh_failed")
                  } else {
                     refreshResult.postValue("error")
                  }

                  val msg = info.msg
                  if (msg.isNotEmpty()) {
                     showMessage(msg)
                  }
               }
            },
            Consumer {
               // A request error shows a generic network message and posts "error", the same value
               // as an unrecognised failure code.
               showMessage(getString(R.string.net_request_failed))
               refreshResult.postValue("error")
            })
      addDisposable(d)
   }

   override fun onCleared() {
      super.onCleared()

      // Disposes pending requests so no reply can update state after the ViewModel is cleared.
      disposables.clear()
   }
}
