/*
 * Room data access for remark images, tied to account details through client_id. The upload state
 * is read from the columns: a row with server_id and local_path but an empty server_path is
 * pending, and a row with both paths set is uploaded. updateServerInfo and updateLocalPath fill in
 * the missing side. insertRemarkImages deletes a row matching an item's key fields before each
 * REPLACE insert, and replaceRemarkImages deletes by id and then runs that insert. A few queries
 * read account_book and account_detail for related ids.
 */
package com.fennovo.jizhang.ledger.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.fennovo.jizhang.ledger.db.entitiy.LedgerRemarkImgEntity

@Dao
interface LedgerRemarkImageDao {
    @Transaction
    fun insertRemarkImages(remarkImgList: List<LedgerRemarkImgEntity>){
        // The delete runs only when uid, client_id and server_path are non-empty and bid and
        // res_id are non-null. Items that lack any of these are inserted without a prior delete.
        remarkImgList.forEach {item ->
            // 插入或更新时先检查重复项
            item.uid?.takeIf { it.isNotEmpty() }?.let{uid ->
                item.bid?.let{bid ->
                    item.client_id?.takeIf { it.isNotEmpty() }?.let{clientId ->
                        item.server_path?.takeIf { it.isNotEmpty() }?.let{serverPath ->
                            item.res_id?.let{resId ->
                                deleteRemarkImage(uid, bid, clientId, serverPath, resId);
                            }
                        }
                    }
                }
            }

            // The insert runs for every item, whether or not the delete above ran.
            insertRemarkImage(item)
        }
    }

    @Query("SELECT * FROM remark_image WHERE uid = :userId AND bid = :bid AND client_id = :clientId")
    fun getRemarkImagesByClientId(userId: String, bid: Int, clientId: String): List<LedgerRemarkImgEntity>

    /**
     * A row is pending when server_id and local_path are set but server_path is NULL or an empty
     * string.
     */
    @Query("SELECT * FROM remark_image WHERE uid = :userId AND bid = :bid AND server_id NOT NULL AND local_path NOT NULL AND (server_path IS NULL OR server_path = '')")
    fun getPendingUploadImages(userId: String, bid: Int): List<LedgerRemarkImgEntity>

    @Query("SELECT * FROM remark_image WHERE uid = :userId AND bid = :bid")
    fun getRemarkImages(userId: String, bid: Int): List<LedgerRemarkImgEntity>

    /**
     * Rows are matched by local path within the book, and every matching row receives the same
     * server path, server id and res_id.
     */
    @Query("UPDATE remark_image SET server_path = :serverPath, res_id = :resId, server_id = :serverId WHERE uid = :userId AND bid = :bookId AND local_path = :localPath")
    fun updateServerInfo(userId: String, bookId: Int,  serverPath: String, serverId: String, localPath: String, resId: Int)

    /**
     * This is the reverse lookup: it sets local_path on rows found by their server_path.
     */
    @Query("UPDATE remark_image SET local_path = :localPath WHERE uid = :userId AND bid = :bookId AND server_path = :serverPath")
    fun updateLocalPath(userId: String, bookId: Int, localPath: String, serverPath: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRemarkImage(remarkImg: LedgerRemarkImgEntity)

    /**
     * This reads account_book, not remark_image, and returns every book id the user owns.
     */
    @Query("select book_id from account_book where uid = :uid")
    fun getBookIds(uid: String): List<Int>

    @Query("DELETE FROM remark_image WHERE uid = :uid AND bid = :bid AND id = :id")
    fun deleteRemarkImageById(uid: String, bid: Int, id: Int)

    /**
     * Returns the local paths of images for any of the given client ids, including NULL paths.
     */
    @Query("select local_path from remark_image where uid = :uid and bid = :bid and client_id in (:clientIdList)")
    fun getLocalPaths(uid: String, bid: Int, clientIdList: List<String>): List<String>?
    @Query("DELETE FROM remark_image WHERE uid=:uid AND bid=:bid AND client_id=:clientId AND server_path=:serverPath AND res_id=:resId")
    fun deleteRemarkImage(uid: String, bid: Int, clientId: String, serverPath: String, resId: Int)
    /**
     * Returns the number of rows deleted, so 0 means nothing matched.
     */
    @Query("DELETE FROM remark_image WHERE uid = :userId AND bid = :bid AND res_id = :resId")
    fun deleteRemarkByResId(userId: String, bid: Int, resId: Int): Int
    @Query("DELETE FROM remark_image WHERE uid = :userId AND bid = :bid AND local_path = :localPath")
    fun deleteRemarkByLocalPath(userId: String, bid: Int, localPath: String): Int
    /**
     * A row counts as uploaded when local_path is set and server_path is non-NULL and not empty;
     * this is the counterpart of getPendingUploadImages.
     */
    @Query("SELECT * FROM remark_image WHERE uid = :userId AND bid = :bid AND local_path NOT NULL AND server_path NOT NULL AND server_path <> ''")
    fun getUploadedImages(userId: String, bid: Int): List<LedgerRemarkImgEntity>?

    @Query("select owner_uid from account_detail where uid = :uid and bid = :bid and client_id = :clientId")
    fun getOwnerUid(uid: String, bid: Int, clientId: String): String?
    @Query("select server_id from account_detail where uid = :userId and bid = :bookId and client_id = :clientId")
    fun getServerId(userId: String, bookId: Int, clientId: String): String?

    @Transaction
    fun replaceRemarkImages(uid: String, bid: Int, newList: List<LedgerRemarkImgEntity>, delList: List<Int>){
        // Deletions by id run before the inserts, so new items that reuse a deleted id are not
        // removed.
        delList.forEach { id ->
            deleteRemarkImageById(uid, bid, id)
        }
        // An empty newList skips the insert, so the call only deletes.
        if(!newList.isNullOrEmpty()) {
            insertRemarkImages(newList)
        }
    }
}
