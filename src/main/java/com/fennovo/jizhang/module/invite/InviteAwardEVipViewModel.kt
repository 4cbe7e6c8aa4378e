/*
 * Builds and pages the rows of the invite-reward screen. reload() resets the cursor and seeds a
 * top row, then loadInviteList() sends a signed request. On success it folds the invite count, the
 * page of friends, the finish flag and the next cursor into the shared observable items list. The
 * private helpers find rows by type value and replace them in place or append them, so the title,
 * more and privilege rows are updated rather than duplicated. The requesting flag and isFinish
 * gate further loads, and loading is set to false after every response or error.
 */
package com.fennovo.jizhang.module.invite

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.net.resp.EVIPInviteList
import com.fennovo.jizhang.net.resp.ResponseInfo
import logging.core.Logger
import retrofit2.Call
import retrofit2.Response

class InviteAwardEVipViewModel(application: Application) : BaseViewModel(application) {

  /**
   * Rows rendered by the screen; the helpers below locate rows by type value, and friend rows are
   * placed relative to the title and the last friend, so row order matters.
   */
  val items = ObservableArrayList<InviteAwardEVipItem>()
  val loading = MutableLiveData<Boolean>()

  /**
   * Set to 1 once the server reports the list finished; any other value lets loadInviteList fetch
   * again.
   */
  private var isFinish = 0
  /**
   * Each invite is worth 30 days in the title text, and 12 or more switches the top row to its
   * final state.
   */
  private var inviteCount = 0

  /**
   * Set by applyInviteList; it decides the more row's text and is passed into the title.
   */
  private var hasMore = false
  /**
   * Paging cursor sent with each request and replaced by the server's last_id; "0" asks for the
   * first page.
   */
  private var lastId = "0"

  /**
   * Blocks overlapping requests; both callbacks clear it.
   */
  private var requesting = false

  /**
   * Null or empty server messages are dropped, so no blank toast appears.
   */
  override fun showMessage(msg: String?) {
    if (msg?.isNotEmpty() == true) {
      ToastHelper.show(msg)
    }
  }

  /**
   * The count is reset to 0 and the top row is seeded with the zero-invite action text, so a
   * response count of 0 needs no row update.
   */
  fun reload() {
    isFinish = 0
    lastId = "0"
    inviteCount = 0
    items.clear()
    items.add(InviteAwardEVipItem.newTop("立即邀请", ""))
    loadInviteList()
  }

  /**
   * Each call fetches one page and is ignored once finished or while a request is in flight, so
   * callers may trigger it repeatedly.
   */
  fun loadInviteList() {
    if (isFinish == 1) {
      return
    }
    if (requesting) {
      return
    }
    val uid = UserManager.getUid()
    val deviceInfo = AppInfo.getDeviceInfo(AccountApp.getApp().applicationContext).imei
    val ts = System.currentTimeMillis().toString()
    // The signature covers a fixed prefix, the uid, the device imei and the timestamp, and the
    // same ts string is sent with the request.
    val sign = RequestSigner.signWithKey("frient_invite_list$uid$deviceInfo$ts")
    requesting = true
    ApiServiceManager.getInstance().getVipInviteList(uid, lastId, ts, sign)
        .enqueue(object : ApiCallback2<ResponseInfo<EVIPInviteList>>() {
          override fun onSuccess(
            call: Call<ResponseInfo<EVIPInviteList>>?,
            response: Response<ResponseInfo<EVIPInviteList>>?
          ) {
            requesting = false
            // Transport failures, unsuccessful HTTP codes and bodies without data show the generic
            // network error; a body the server marks unsuccessful shows its own msg instead.
            if (response != null && response.isSuccessful && response.body()?.data != null) {
              if (response.body()?.isSuccessful == true) {
                val data = response.body()?.data
                if (data != null) {
                  val inviteCount = data?.invite_count
                  if (inviteCount != null) {
                    val tmp = inviteCount!!.toInt()
                    // The count is applied before the friend list, so updateInviteHeader, called
                    // from applyInviteList, renders the new total.
                    if (this@InviteAwardEVipViewModel.inviteCount != tmp) {
                      this@InviteAwardEVipViewModel.inviteCount = tmp
                      updateRewardItem()
                      if (this@InviteAwardEVipViewModel.inviteCount >= 12) {
                        InviteManager.logMainPage("曝光_页面_无邀请按钮")
                      }
                    }
                  }
                }
                val inviteList = data?.invite_list
                if (inviteList != null) {
                  applyInviteList(inviteList)
                }
                val isFinish = data?.is_finish
                if (isFinish != null) {
                  val tmp = isFinish!!.toInt()
                  // When is_finish becomes 1 the more row loses its text, and later loadInviteList
                  // calls return early.
                  if (this@InviteAwardEVipViewModel.isFinish != tmp) {
                    this@InviteAwardEVipViewModel.isFinish = tmp
                    updateMoreItem()
                  }
                }
                // If the server omits last_id the cursor stays put, and the next load asks for the
                // same page.
                val id = data?.last_id
                if (id != null) {
                  lastId = id
                }
              } else {
                showMessage(response.body()?.msg)
              }
            } else {
              showMessage(getString(R.string.net_request_failed))
            }
            // postValue can be called from any thread.
            loading.postValue(false)
          }

          // lastId and isFinish are left as they were, so a later call retries the same page.
          override fun onError(call: Call<ResponseInfo<EVIPInviteList>>?, t: Throwable?) {
            showMessage(getString(R.string.net_request_failed))
            requesting = false
            loading.postValue(false)
          }
        })
  }

  /**
   * Merges one page into items: it sets hasMore, refreshes the title, and keeps friend rows
   * together between the title and the more and privilege rows.
   */
  private fun applyInviteList(inviteList: List<EVIPInviteList.Item>) {
    // Position of the last friend item already shown
    var index = -1
    for (i in items.count() - 1 downTo 0) {
      val item = items[i]
      if (item.type == 3) {
        index = i
        break
      }
    }
    Logger.tag("sk_invite").info("invite list item index: $index")
    // hasMore is false only when no friend row sits past index 0 and the page is empty, as on a
    // first load with no friends; an empty page after friends keeps it true.
    hasMore = !(index <= 0 && inviteList.isEmpty())
    if (hasMore) {
      updateInviteHeader()
      // New friends go after the last friend, or after the title when there is none yet
      var start = index
      // Example: items [top, title, more] with no friends give start 1, so the page is inserted at
      // 2, ahead of the more row.
      if (index < 0) {
        start = -1
        for (i in items.indices) {
          val item = items[i]
          if (item.type == 2) {
            start = i
            break
          }
        }
      }
      // When the anchor is the final row, the page is appended because nothing follows it.
      val isLast = start == items.count() - 1
      Logger.tag("sk_invite").info("invite list item start index: $start")
      val newFriends: MutableList<InviteAwardEVipItem> = mutableListOf()
      for (friend in inviteList) {
        newFriends.add(InviteAwardEVipItem.newFriend(friend.name(), friend.status?:0))
      }
      if (isLast) {
        items.addAll(newFriends)
      } else {
        items.addAll(start + 1, newFriends)
      }
      // On the first page the more row is appended before the privileges, so it sits above them.
      updateMoreItem()
      addPrivilegeItem()
    } else {
      // With nothing to list, the privilege row, title and placeholder are appended in that order,
      // then the more row if none exists yet.
      addPrivilegeItem()
      updateInviteHeader()
      items.add(InviteAwardEVipItem.newPlaceholder())
      updateMoreItem()
    }
  }

  /**
   * Returns early if a type 5 row already exists, so later pages never add a second privilege
   * showcase.
   */
  private fun addPrivilegeItem() {
    var index = -1
    for (i in items.indices) {
      val item = items[i]
      if (item.type == 5) {
        index = i
        break
      }
    }
    if (index >= 0) {
      return
    }
    val showList: MutableList<SharkVipPrivilegeTypeV2> = mutableListOf()
    showList.add(SharkVipPrivilegeTypeV2.CATEGORY_LIMIT)
    showList.add(SharkVipPrivilegeTypeV2.PIE)
    showList.add(SharkVipPrivilegeTypeV2.SEARCH)
    showList.add(SharkVipPrivilegeTypeV2.CAL)
    showList.add(SharkVipPrivilegeTypeV2.CATEGORY_BUDGET)
    showList.add(SharkVipPrivilegeTypeV2.MONTHLY)
    showList.add(SharkVipPrivilegeTypeV2.TIME_TALLY)
    showList.add(SharkVipPrivilegeTypeV2.HIDE_TOTAL_ACCOUNT)
    showList.add(SharkVipPrivilegeTypeV2.ACCOUNT_TAG)
    showList.add(SharkVipPrivilegeTypeV2.GESTURE_PASSWORD)
    showList.add(SharkVipPrivilegeTypeV2.THEME)
    showList.add(SharkVipPrivilegeTypeV2.VIP_TIP)
    items.add(InviteAwardEVipItem.newPrivileges(showList))
  }

  private fun updateMoreItem() {
    var index = -1
    for (i in items.indices) {
      val item = items[i]
      if (item.type == 4) {
        index = i
        break
      }
    }
    var more = ""
    // The text appears only while there is content and the server has not reported the end;
    // otherwise the row keeps empty text.
    if (hasMore && isFinish != 1) {
      more = "查看更多"
    }
    // The row is replaced in place rather than removed, so its position stays fixed.
    if (index < 0) {
      items.add(InviteAwardEVipItem.newMore(more))
    } else {
      items[index] = InviteAwardEVipItem.newMore(more)
    }
  }

  /**
   * Example: 4 invites produce a title of 120 days; the title is appended only if no type 2 row
   * exists yet.
   */
  private fun updateInviteHeader() {
    var index = -1
    for (i in items.indices) {
      val item = items[i]
      if (item.type == 2) {
        index = i
        break
      }
    }
    if (index < 0) {
      items.add(InviteAwardEVipItem.newTitle("你已获得${inviteCount * 30}天体验版会员", hasMore))
    } else {
      items[index] = InviteAwardEVipItem.newTitle("你已获得${inviteCount * 30}天体验版会员", hasMore)
    }
  }

  /**
   * Only the first type 1 row is rewritten: 0 invites keep the action text that reload seeds, 1 to
   * 11 get a different one, and 12 or more get an empty action plus a description.
   */
  private fun updateRewardItem() {
    for (i in items.indices) {
      val item = items[i]
      if (item.type == 1) {
        val action = if (inviteCount >= 12) "" else if (inviteCount > 0) "继续邀请" else "立即邀请"
        val desc = if (inviteCount >= 12) "太棒了！你已经获得了最高奖励：累计360天会员！" else ""
        items[i] = InviteAwardEVipItem.newTop(action, desc)
        break
      }
    }
  }

  fun onIndexChanged(index: Int) {
  }
}
