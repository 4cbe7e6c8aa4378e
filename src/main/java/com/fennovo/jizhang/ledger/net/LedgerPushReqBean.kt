/*
 * Holds one batch of ledger changes to push: records to create, records to update, and ids to
 * delete, sent as JSON through Gson. Equality and hashing compare the three lists by value, which
 * depends on PushData comparing field by field. A null list is treated as empty when counting and
 * hashes as 0. pushSize gives the total number of items across all three lists.
 */
package com.fennovo.jizhang.ledger.net

import com.google.gson.Gson

class LedgerPushReqBean(
    var create_list: List<PushData>?,
    var update_list: List<PushData>?,
    var del_list: List<String>?
) {


    /**
     * List equality calls PushData.equals on each element. Any other type falls back to
     * Any.equals, which is identity, so the result is false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LedgerPushReqBean) {
            if (create_list != other.create_list) {
                return false
            }
            if (update_list != other.update_list) {
                return false
            }
            return del_list == other.del_list
        }
        return super.equals(other)
    }

    /**
     * Uses the same three lists as equals, so batches that are equal get equal hashes. If all
     * three lists are null, the result is 0.
     */
    override fun hashCode(): Int {
        var result = create_list?.hashCode() ?: 0
        result = 31 * result + (update_list?.hashCode() ?: 0)
        result = 31 * result + (del_list?.hashCode() ?: 0)
        return result
    }

    /**
     * Example: 2 creates, a null update list and 3 deletes give 2 + 0 + 3 = 5.
     */
    fun pushSize(): Int {
        return (create_list?.size ?: 0) + (update_list?.size ?: 0) + (del_list?.size ?: 0)
    }

    /**
     * Gson uses the property names as JSON keys, so the snake_case names are the wire format. By
     * default Gson leaves out null lists.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }

    /**
     * One record in a create or update list; the amount and both dates travel as strings.
     */
    class PushData(
        var book_id: Int?,
        var client_id: String?,
        var server_id: String?,
        var remark: String?,

        var amount: String?,
        var record_date: String?,
        var sort_time: String?,
        var category_id: Long?,
        var category_type: Int?,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || PushData::class.java != other.javaClass) return false

            other as PushData


            if (book_id != other.book_id) return false

            if (category_type != other.category_type) return false

            if (category_id != other.category_id) return false

            if (client_id != other.client_id) return false

            if (server_id != other.server_id) return false

            if (remark != other.remark) return false

            if (amount != other.amount) return false

            if (record_date != other.record_date) return false

            return sort_time == other.sort_time
        }

        /**
         * Hashes the same nine fields that equals compares, so equal PushData objects hash alike.
         */
        override fun hashCode(): Int {
            var result = book_id?.hashCode() ?: 0
            result = 31 * result + (category_type?.hashCode() ?: 0)
            result = 31 * result + (category_id?.hashCode() ?: 0)
            result = 31 * result + (client_id?.hashCode() ?: 0)
            result = 31 * result + (server_id?.hashCode() ?: 0)
            result = 31 * result + (remark?.hashCode() ?: 0)
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (record_date?.hashCode() ?: 0)
            result = 31 * result + (sort_time?.hashCode() ?: 0)
            return result
        }
    }

}
