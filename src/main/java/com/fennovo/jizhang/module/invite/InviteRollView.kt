/*
 * Supplies the rolling ticker rows for the invite screen by extending VipActivityRollView.
 * populateList() reads a JSON array of names from an asset, then pairs each name with a random
 * reward text and a random avatar. The purchase text is turned off, and the row layout comes from
 * itemLayout, which can be changed before the list is built.
 */
package com.fennovo.jizhang.module.invite

import android.content.Context
import android.util.AttributeSet
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.vip.activity.VipActivityRollView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Random
import org.json.JSONArray
import org.json.JSONException

class InviteRollView : VipActivityRollView {

  private var users: ArrayList<String> = arrayListOf()
  var itemLayout = R.layout.cus_generic_package_my_package_header_item_invite

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
  }

  private val avatarResIds = arrayOf(
      R.drawable.user, R.drawable.user1, R.drawable.user2, R.drawable.user3, R.drawable.user4,
      R.drawable.user5, R.drawable.user6, R.drawable.user7, R.drawable.user8, R.drawable.user_0,
      R.drawable.user_1, R.drawable.user_2, R.drawable.user_3, R.drawable.user_4, R.drawable.user_5,
      R.drawable.user_6, R.drawable.user_7, R.drawable.user_8, R.drawable.user_9, R.drawable.user10,
      R.drawable.user11, R.drawable.user12, R.drawable.user13, R.drawable.user14, R.drawable.user15,
      R.drawable.user16, R.drawable.user17, R.drawable.user18, R.drawable.user19, R.drawable.user20)

  override fun getItemLayoutResId(): Int {
    return itemLayout
  }

  override fun isPurchaseTextEnabled(): Boolean {
    return false
  }

  override fun populateList() {
    // A new list is built on each call, so names are paired with fresh rewards and avatars every
    // time.
    list = ArrayList<RollItem>()
    loadUsers()
    val monthRandom = Random()
    val avatarRandom = Random()
    for (user in users) {
      // Random reward of 1..11 months, shown with a random avatar
      var randInt = monthRandom.nextInt(12)
      if (randInt == 0) {
        randInt = 1
      }
      val avatarIndex = avatarRandom.nextInt(avatarResIds.size)
      list.add(VipActivityRollView.RollItem(user + " 刚刚累计获得了${randInt * 30}天会员", avatarResIds[avatarIndex]))
    }
  }

  private fun loadUsers() {
    try {
      val open = context.assets.open("invite_user.json")
      val reader = InputStreamReader(open)
      val bufferedReader = BufferedReader(reader)
      var line: String? = ""
      val sb = StringBuilder()
      // Lines are joined with no separator, which still leaves a valid JSON array.
      while (bufferedReader.readLine().also { line = it } != null) {
        sb.append(line)
      }
      bufferedReader.close()
      // On IOException, users keeps its earlier value, which is empty at first, so no rows are
      // produced.
      users = parseUsers(sb.toString())
    } catch (e: IOException) {
      e.printStackTrace()
    }
  }

  private fun parseUsers(json: String): java.util.ArrayList<String> {
    val list = java.util.ArrayList<String>()
    try {
      // A JSON error stops parsing, but the names read before it are kept.
      val array = JSONArray(json)
      val length = array.length()
      for (i in 0 until length) {
        list.add(array.getString(i))
      }
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return list
  }
}
