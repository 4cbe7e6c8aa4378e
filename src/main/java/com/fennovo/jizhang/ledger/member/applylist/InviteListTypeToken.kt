/*
 * Wraps the generic member-list type so Gson can deserialize the invite JSON.
 */
package com.fennovo.jizhang.ledger.member.applylist

import com.google.gson.reflect.TypeToken
import com.fennovo.jizhang.ledger.net.LedgerMemberBean

class InviteListTypeToken : TypeToken<List<LedgerMemberBean?>?>()
