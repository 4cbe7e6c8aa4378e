/*
 * Plain holder pairing cid and server_id strings with a record_id.
 */
package com.fennovo.jizhang.db.bean

class AccountChange(var cid: String = "", var server_id: String = "", var record_id: Long = 0) {

}
