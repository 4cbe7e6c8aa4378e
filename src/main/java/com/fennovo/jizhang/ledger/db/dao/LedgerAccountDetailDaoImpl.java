/*
 * Implements the ledger's account-detail data access on top of Room. Direct writes bind their
 * arguments into a prepared SharedSQLiteStatement or the entity insertion adapter, then run inside
 * their own transaction. Reads bind a pooled RoomSQLiteQuery and turn the cursor rows into counts
 * or client ids. Records live in account_detail: move statements copy matching rows into
 * account_detail_delete, restore copies them back, and separate deletes remove rows from either
 * table, so an archived delete needs the copy run before the delete. Other statements write
 * server_id and db_status onto rows or change remark_image rows, and several methods run the
 * AccountDetailDao interface's default implementation wrapped here in a single transaction.
 */
package com.fennovo.jizhang.ledger.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennovo.jizhang.db.bean.AccountChange;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCount;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailEntity;
import com.fennovo.jizhang.ledger.net.LedgerPushReqBean;
import com.fennovo.jizhang.ledger.net.LedgerPushRespBean;

import java.util.ArrayList;
import java.util.List;

public final class LedgerAccountDetailDaoImpl implements AccountDetailDao {
    /**
     * Database that every statement and query runs against; its beginTransaction,
     * setTransactionSuccessful and endTransaction calls bracket every write in this class.
     */
    private final RoomDatabase __db;

    /**
     * Turns one LedgerAccountDetailEntity into one INSERT OR REPLACE row; insertRecord and
     * insertRecords both go through it.
     */
    private final EntityInsertionAdapter<LedgerAccountDetailEntity> __insertionAdapterOfLedgerAccountDetailEntity;

    /**
     * Edits amount and date fields only, so remark and cid keep their stored values; used by
     * updateRecordBasic.
     */
    private final SharedSQLiteStatement __updateDetailAmount;

    private final SharedSQLiteStatement __updateDetailFull;

    private final SharedSQLiteStatement __updateDetailRemark;

    /**
     * Copies one account_detail row into account_detail_delete by record_id; the source row is
     * left in place.
     */
    private final SharedSQLiteStatement __moveDetailToDeletedByRecordId;

    private final SharedSQLiteStatement __deleteDetailByRecordId;

    private final SharedSQLiteStatement __moveDetailsToDeletedByDate;

    private final SharedSQLiteStatement __moveDetailsToDeletedByCategory;

    private final SharedSQLiteStatement __deleteDetailsByDate;

    private final SharedSQLiteStatement __deleteDetailsByCategory;

    /**
     * Used by both deleteRecordByServerId and deleteRecordsByServerId, which bind the same two
     * arguments, so the two methods have the same effect.
     */
    private final SharedSQLiteStatement __deleteDetailsByServerId;

    private final SharedSQLiteStatement __updateServerIdByClientId;

    /**
     * Sets db_status to 3 on account_detail rows matched by uid and server_id; it removes no rows.
     */
    private final SharedSQLiteStatement __deleteDetailsByServerIdOnly;

    /**
     * Matches on client_id, not server_id: it sets db_status to 3 for rows with the given uid and
     * client_id.
     */
    private final SharedSQLiteStatement __updateStatusByServerId;

    private final SharedSQLiteStatement __deleteDeletedByServerId;

    private final SharedSQLiteStatement __deleteDeletedWithNullServerId;

    /**
     * Updates remark_image by writing a server_id onto the rows with the given uid and client_id;
     * it removes no rows.
     */
    private final SharedSQLiteStatement __deleteImagesByServerId;

    private final SharedSQLiteStatement __deleteImagesByServerIdOnly;

    /**
     * Used by both deleteRemarkImageByClientId and deleteRemarkImagesByClientId.
     */
    private final SharedSQLiteStatement __deleteImagesByClientId;

    private final SharedSQLiteStatement __updateCategoryByRecordId;

    private final SharedSQLiteStatement __deleteDetailsByClientId;

    private final SharedSQLiteStatement __restoreDeletedByServerId;

    /**
     * Only the SQL text of each statement is fixed here. A SharedSQLiteStatement compiles its text
     * when it is first acquired and hands the compiled form out again while no other caller holds
     * it, so building this object does no database work.
     */
    public LedgerAccountDetailDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLedgerAccountDetailEntity = new EntityInsertionAdapter<LedgerAccountDetailEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with a stored row on a primary or unique
                // key replaces that row instead of failing, so an entity whose key matches a
                // stored row overwrites it.
                return "INSERT OR REPLACE INTO `account_detail` (`record_id`,`client_id`,`server_id`,`account`,`year`,`month`,`day`,`week`,`date`,`date_s`,`sort_time`,`remark`,`auto_tally`,`db_status`,`uid`,`cid`,`bid`,`owner_uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LedgerAccountDetailEntity value) {
                // Positions 1 to 18 follow the column list in createQuery. When a getter returns
                // null, the code binds SQL NULL instead of calling a typed bind.
                if (value.getRecord_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getRecord_id());
                }
                if (value.getClient_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClient_id());
                }
                if (value.getServer_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getServer_id());
                }
                if (value.getAccount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getAccount());
                }
                if (value.getYear() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getYear());
                }
                if (value.getMonth() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMonth());
                }
                if (value.getDay() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDay());
                }
                if (value.getWeek() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getWeek());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getDate());
                }
                if (value.getDate_s() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDate_s());
                }
                if (value.getSort_time() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getSort_time());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRemark());
                }
                if (value.getAuto_tally() == null) {
                    stmt.bindNull(13);
                } else {
                    // auto_tally is written as an integer through intValue().
                    stmt.bindLong(13, value.getAuto_tally().intValue());
                }
                // db_status, cid and bid are bound with no null check, so the entity must always
                // supply values for them.
                stmt.bindLong(14, value.getDb_status());
                if (value.getUid() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getUid());
                }
                stmt.bindLong(16, value.getCid());
                stmt.bindLong(17, value.getBid());
                if (value.getOwner_uid() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getOwner_uid());
                }
            }
        };
        this.__updateDetailAmount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks the row as edited: auto_tally is forced to 0 and db_status to 1 alongside
                // the new amount and date fields, while remark and cid are not touched. The nine ?
                // are bound in the order they appear, with record_id last.
                final String _query = "update account_detail set account = ?, year=?, month=?, day=?, week=?, date = ?, date_s = ?, sort_time = ?, auto_tally = 0, db_status = 1 where record_id = ?";
                return _query;
            }
        };
        this.__updateDetailFull = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same as the amount edit but also replaces remark and cid, giving eleven
                // parameters with record_id at position 11.
                final String _query = "update account_detail set account = ?, year=?, month=?, day=?, week=?, date = ?, date_s = ?, sort_time = ?, remark = ?, cid = ?, auto_tally = 0, db_status = 1 where record_id = ?";
                return _query;
            }
        };
        this.__updateDetailRemark = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes only remark and sort_time, with the same auto_tally and db_status reset
                // as the other edit statements.
                final String _query = "update account_detail set remark = ?, sort_time = ?, auto_tally = 0, db_status = 1 where record_id = ?";
                return _query;
            }
        };
        this.__moveDetailToDeletedByRecordId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // record_id is left out of both column lists, so the copy in account_detail_delete
                // gets its key from that table instead of reusing the source id. The source row
                // stays until a separate delete removes it.
                final String _query = "insert or replace into account_detail_delete (client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid) select client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid from account_detail where record_id = ?";
                return _query;
            }
        };
        this.__deleteDetailByRecordId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from account_detail where record_id = ?";
                return _query;
            }
        };
        this.__moveDetailsToDeletedByDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Copies every row of one user, book and day. year, month and day are compared as
                // text, and a NULL bound to any of the five parameters matches nothing, because
                // NULL = NULL is not true in SQL.
                final String _query = "insert or replace into account_detail_delete (client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid) select client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid from account_detail where uid = ? and bid = ? and year = ? and month = ? and day = ?";
                return _query;
            }
        };
        this.__moveDetailsToDeletedByCategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "insert or replace into account_detail_delete (client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid) select client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid from account_detail where uid = ? and bid = ? and cid = ?";
                return _query;
            }
        };
        this.__deleteDetailsByDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has the same WHERE clause as the by-date copy. Running the copy first and this
                // delete second, with equal arguments, therefore archives and then removes exactly
                // the same rows.
                final String _query = "delete from account_detail where uid = ? and bid = ? and year = ? and month = ? and day = ?";
                return _query;
            }
        };
        this.__deleteDetailsByCategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Pairs with the by-category copy in the same way, matching on uid, bid and cid.
                final String _query = "delete from account_detail where uid = ? and bid = ? and cid = ?";
                return _query;
            }
        };
        this.__deleteDetailsByServerId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from account_detail where uid = ? and server_id = ?";
                return _query;
            }
        };
        this.__updateServerIdByClientId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Records the server id of a row found by uid and client_id and sets db_status to
                // 3 in the same statement, so the two changes cannot be split.
                final String _query = "update account_detail set server_id = ?, db_status = 3 where uid = ? and client_id = ?";
                return _query;
            }
        };
        this.__deleteDetailsByServerIdOnly = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update account_detail set db_status = 3 where uid = ? and server_id = ?";
                return _query;
            }
        };
        this.__updateStatusByServerId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update account_detail set db_status = 3 where uid = ? and client_id = ?";
                return _query;
            }
        };
        this.__deleteDeletedByServerId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes archived rows matched by uid and server_id.
                final String _query = "delete from account_detail_delete where uid = ? and server_id = ?";
                return _query;
            }
        };
        this.__deleteDeletedWithNullServerId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Uses IS NULL rather than = ?, since a bound NULL could never match. It clears
                // the user's archived rows that have no server id.
                final String _query = "delete from account_detail_delete where uid = ? and server_id is null";
                return _query;
            }
        };
        this.__deleteImagesByServerId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update remark_image set server_id = ? where uid = ? and client_id = ?";
                return _query;
            }
        };
        this.__deleteImagesByServerIdOnly = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes remark_image rows by uid and server_id, unlike the statement above that
                // writes server_id onto them.
                final String _query = "delete from remark_image where uid = ? and server_id = ?";
                return _query;
            }
        };
        this.__deleteImagesByClientId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from remark_image where uid = ? and client_id = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from account_book where uid = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from account_detail where uid = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from account_detail_delete where uid = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from remark_image where uid = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from book_category where uid = ?";
                return _query;
            }
        };
        this.__updateCategoryByRecordId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes only cid; unlike the edit statements, it leaves auto_tally and db_status
                // as they were.
                final String _query = "update account_detail set cid = ? where record_id = ?";
                return _query;
            }
        };
        this.__deleteDetailsByClientId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from account_detail where uid = ? and client_id = ?";
                return _query;
            }
        };
        this.__restoreDeletedByServerId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The reverse of the archive copy. It copies matching account_detail_delete rows
                // back without their record_id and leaves the archived copies in place until
                // deleteDeletedRecord removes them.
                final String _query = "insert or replace into account_detail (client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid) select client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid from account_detail_delete where uid = ? and server_id = ?";
                return _query;
            }
        };
    }

    /**
     * Runs the interface's default implementation inside one transaction. If that code throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every change made so far,
     * so the items are applied all together or not at all.
     */
    @Override
    public void setCidForChanges(final List<AccountChange> items, final String uid) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.setCidForChanges(items, uid);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes remarkServerId onto the remark_image rows for uid and remarkClientId, leaving
     * account_detail unchanged. Parameters are bound in SQL order, so the server id goes first
     * even though it is the last argument.
     */
    @Override
    public void updateRemarkServerId(final String uid, final String remarkClientId,
            final String remarkServerId) {
        // Room's guard against calling this blocking write from inside a suspending (coroutine)
        // transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteImagesByServerId.acquire();
        int _argIndex = 1;
        if (remarkServerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remarkServerId);
        }
        _argIndex = 2;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 3;
        if (remarkClientId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remarkClientId);
        }
        // The transaction opens only after binding is done. Calling release in the finally block
        // gives the statement back to its shared slot even when execution throws, so the next
        // acquire can reuse it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteImagesByServerId.release(_stmt);
        }
    }

    /**
     * The same all-or-nothing wrapper as setCidForChanges, here around the default
     * deleteByClientIds.
     */
    @Override
    public void deleteByClientIds(final String uid, final List<String> clientIds) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.deleteByClientIds(uid, clientIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Wraps the default moveToDeletedByServerIds in one transaction, so a failure partway leaves
     * neither table changed.
     */
    @Override
    public void moveToDeletedByServerIds(final String uid, final List<String> serverIds) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.moveToDeletedByServerIds(uid, serverIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Wraps the default deleteRecordAndClient so that all of its steps commit or roll back
     * together.
     */
    @Override
    public void deleteRecordAndClient(final String uid, final long recordId,
            final String remarkClientId) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.deleteRecordAndClient(uid, recordId, remarkClientId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets db_status to 3 on the account_detail rows found by uid and client id. Only two
     * parameters are bound, and the row count from executeUpdateDelete is discarded.
     */
    @Override
    public void markRecordSyncedByClientId(final String uid, final String remarkClientId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateStatusByServerId.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (remarkClientId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remarkClientId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateStatusByServerId.release(_stmt);
        }
    }

    /**
     * Returns the count from executeUpdateDelete, which is 0 when no row has recordId, so callers
     * can detect a missing record. ts fills the date column and sortTime fills sort_time.
     */
    @Override
    public int updateRecordFull(final long recordId, final double amount, final String year,
            final String month, final String day, final String week, final long ts,
            final String dateS, final long sortTime, final String remark, final int cid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateDetailFull.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, amount);
        _argIndex = 2;
        if (year == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, year);
        }
        _argIndex = 3;
        if (month == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, month);
        }
        _argIndex = 4;
        if (day == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, day);
        }
        _argIndex = 5;
        if (week == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, week);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, ts);
        _argIndex = 7;
        if (dateS == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, dateS);
        }
        _argIndex = 8;
        _stmt.bindLong(_argIndex, sortTime);
        _argIndex = 9;
        if (remark == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remark);
        }
        _argIndex = 10;
        _stmt.bindLong(_argIndex, cid);
        _argIndex = 11;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __updateDetailFull.release(_stmt);
        }
    }

    /**
     * Deletes without archiving. To keep the rows in account_detail_delete, call
     * moveRecordsByCategoryToDeleted with the same uid, bookId and cid first.
     */
    @Override
    public void deleteRecordsByCategory(final String uid, final int bookId, final long cid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteDetailsByCategory.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, cid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteDetailsByCategory.release(_stmt);
        }
    }

    /**
     * count(*) returns one row even when nothing matches, so the 0 fallback only covers an empty
     * cursor. For example, a uid with three rows in book 4 gets 3 for bookId 4 and 0 for bookId 5.
     */
    @Override
    public long countRecordsInBook(final String uid, final int bookId) {
        final String _sql = "select count(*) from account_detail where uid = ? and bid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, bookId);
        __db.assertNotSuspendingTransaction();
        // With false and null, the cursor is read directly without being copied into memory, and
        // the query runs with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                final long _tmp;
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled
            // RoomSQLiteQuery even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Wraps the default deleteByServerIds in one transaction.
     */
    @Override
    public void deleteByServerIds(final String uid, final List<String> serverIds) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.deleteByServerIds(uid, serverIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes by local key only, with no uid filter. Call moveRecordToDeleted first if the row
     * must be kept in account_detail_delete, since once it is deleted there is nothing left to
     * copy.
     */
    @Override
    public void deleteRecordByRecordId(final long recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteDetailByRecordId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteDetailByRecordId.release(_stmt);
        }
    }

    /**
     * Uses executeInsert because the SQL is an INSERT ... SELECT; the returned row id is ignored.
     * A null uid or serverId binds NULL and restores nothing.
     */
    @Override
    public void restoreDeletedRecord(final String uid, final String serverId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __restoreDeletedByServerId.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (serverId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, serverId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __restoreDeletedByServerId.release(_stmt);
        }
    }

    /**
     * Wraps the default purgeDeletedByServerIds in one transaction.
     */
    @Override
    public void purgeDeletedByServerIds(final String uid, final List<String> serverIds) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.purgeDeletedByServerIds(uid, serverIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes archived rows for uid and serverId. After restoreDeletedRecord has copied rows back,
     * this keeps the same archived rows from being restored a second time.
     */
    @Override
    public void deleteDeletedRecord(final String uid, final String serverId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteDeletedByServerId.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (serverId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, serverId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteDeletedByServerId.release(_stmt);
        }
    }

    /**
     * Deletes remark_image rows by uid and server id; account_detail rows are not touched.
     */
    @Override
    public void deleteRemarkImageByServerId(final String uid, final String serverId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteImagesByServerIdOnly.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (serverId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, serverId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteImagesByServerIdOnly.release(_stmt);
        }
    }

    /**
     * Deletes account_detail rows by uid and client id directly, with no archive copy.
     */
    @Override
    public void deleteRecordByClientId(final String uid, final String remarkClientId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteDetailsByClientId.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (remarkClientId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remarkClientId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteDetailsByClientId.release(_stmt);
        }
    }

    /**
     * Deletes remark_image rows by uid and client id through the statement shared with
     * deleteRemarkImagesByClientId, so both methods have the same effect.
     */
    @Override
    public void deleteRemarkImageByClientId(final String uid, final String remarkClientId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteImagesByClientId.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (remarkClientId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remarkClientId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteImagesByClientId.release(_stmt);
        }
    }

    /**
     * Same SQL and binding as deleteRemarkImageByClientId. Two callers cannot hold the shared
     * statement at once; a second acquire made while the first is still held receives a separately
     * compiled statement.
     */
    @Override
    public void deleteRemarkImagesByClientId(final String uid, final String remarkClientId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteImagesByClientId.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (remarkClientId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remarkClientId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteImagesByClientId.release(_stmt);
        }
    }

    /**
     * Second half of a by-date archive: with the same five arguments as
     * moveRecordsByDateToDeleted, it removes exactly the rows that method copied. bookId is bound
     * to bid at position 2.
     */
    @Override
    public void deleteRecordsByDate(final String uid, final int bookId, final String year,
            final String month, final String day) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteDetailsByDate.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 3;
        if (year == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, year);
        }
        _argIndex = 4;
        if (month == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, month);
        }
        _argIndex = 5;
        if (day == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, day);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteDetailsByDate.release(_stmt);
        }
    }

    /**
     * Wraps the default deleteDateAndClientIds so that all of its steps commit or roll back
     * together.
     */
    @Override
    public void deleteDateAndClientIds(final String uid, final int bookId,
            final String year, final String month, final String day, final List<String> clientIds) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.deleteDateAndClientIds(uid, bookId, year, month, day, clientIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * executeInsert runs the multi-row INSERT ... SELECT, copying every matching row and
     * discarding the returned row id. Nothing is removed from account_detail here.
     */
    @Override
    public void moveRecordsByDateToDeleted(final String uid, final int bookId, final String year,
            final String month, final String day) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __moveDetailsToDeletedByDate.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 3;
        if (year == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, year);
        }
        _argIndex = 4;
        if (month == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, month);
        }
        _argIndex = 5;
        if (day == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, day);
        }
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __moveDetailsToDeletedByDate.release(_stmt);
        }
    }

    /**
     * Builds one LedgerAccountCount per distinct bid for the user. For example, rows with bid 1, 1
     * and 2 give (1, 2) and (2, 1). A uid with no rows gives an empty list, and since the query
     * has no ORDER BY, the SQL does not fix the order of the list.
     */
    @Override
    public List<LedgerAccountCount> getRecordCountsByBook(final String uid) {
        final String _sql = "select bid, count(record_id) as count from account_detail where uid = ? group by bid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow fails fast if the bid column or the aliased count column is
            // missing from the result.
            final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final List<LedgerAccountCount> _result = new ArrayList<LedgerAccountCount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LedgerAccountCount _item;
                final int _tmpBid;
                _tmpBid = _cursor.getInt(_cursorIndexOfBid);
                final long _tmpCount;
                _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                _item = new LedgerAccountCount(_tmpBid,_tmpCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes account_detail rows by uid and server id.
     */
    @Override
    public void deleteRecordByServerId(final String uid, final String serverId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteDetailsByServerId.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (serverId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, serverId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteDetailsByServerId.release(_stmt);
        }
    }

    /**
     * Copies every record of one category in one book into account_detail_delete. Run it before
     * deleteRecordsByCategory with the same arguments, because after that delete there is nothing
     * left to copy.
     */
    @Override
    public void moveRecordsByCategoryToDeleted(final String uid, final int bookId, final long cid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __moveDetailsToDeletedByCategory.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, cid);
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __moveDetailsToDeletedByCategory.release(_stmt);
        }
    }

    /**
     * Returns how many rows changed, which is 0 when recordId is unknown. Amount, date fields and
     * cid keep their values.
     */
    @Override
    public int updateRecordRemark(final long recordId, final long sortTime, final String remark) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateDetailRemark.acquire();
        int _argIndex = 1;
        if (remark == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remark);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, sortTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __updateDetailRemark.release(_stmt);
        }
    }

    /**
     * Lists client_id for every record of the category in the given book. No match gives an empty
     * list, and the list is sized to the cursor's row count before filling.
     */
    @Override
    public List<String> getClientIdsByCategory(final String uid, final int bookId, final long cid) {
        final String _sql = "select client_id from account_detail where uid = ? and bid = ? and cid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, bookId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, cid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same statement and effect as deleteRecordByServerId.
     */
    @Override
    public void deleteRecordsByServerId(final String uid, final String serverId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteDetailsByServerId.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (serverId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, serverId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteDetailsByServerId.release(_stmt);
        }
    }

    /**
     * Wraps the default applyPushData so that a failure while applying part of the data rolls back
     * the rest.
     */
    @Override
    public void applyPushData(final String uid, final List<LedgerPushReqBean.PushData> data) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.applyPushData(uid, data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets db_status to 3 for the user's rows with serverId; no row is removed.
     */
    @Override
    public void markRecordSyncedByServerId(final String uid, final String serverId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteDetailsByServerIdOnly.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        if (serverId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, serverId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteDetailsByServerIdOnly.release(_stmt);
        }
    }

    /**
     * Sets only cid for recordId; unlike updateRecordFull, db_status and auto_tally keep their
     * values.
     */
    @Override
    public void updateRecordCid(final long recordId, final String cid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateCategoryByRecordId.acquire();
        int _argIndex = 1;
        if (cid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cid);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateCategoryByRecordId.release(_stmt);
        }
    }

    /**
     * Purges the user's archived rows whose server_id IS NULL; a null uid binds NULL and matches
     * nothing.
     */
    @Override
    public void deleteUnsyncedDeletedRecords(final String uid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteDeletedWithNullServerId.acquire();
        int _argIndex = 1;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteDeletedWithNullServerId.release(_stmt);
        }
    }

    /**
     * Binds remarkServerId first, then uid and remarkClientId, matching the SQL order. The matched
     * rows get the server id and db_status 3 together in a single statement.
     */
    @Override
    public void updateServerIdByClientId(final String uid, final String remarkClientId,
            final String remarkServerId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateServerIdByClientId.acquire();
        int _argIndex = 1;
        if (remarkServerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remarkServerId);
        }
        _argIndex = 2;
        if (uid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 3;
        if (remarkClientId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, remarkClientId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateServerIdByClientId.release(_stmt);
        }
    }

    /**
     * Like updateRecordFull without remark and cid: it binds nine parameters with record_id last
     * and returns the number of rows changed.
     */
    @Override
    public int updateRecordBasic(final long recordId, final double amount, final String year,
            final String month, final String day, final String week, final long ts,
            final String dateS, final long sortTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateDetailAmount.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, amount);
        _argIndex = 2;
        if (year == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, year);
        }
        _argIndex = 3;
        if (month == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, month);
        }
        _argIndex = 4;
        if (day == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, day);
        }
        _argIndex = 5;
        if (week == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, week);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, ts);
        _argIndex = 7;
        if (dateS == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, dateS);
        }
        _argIndex = 8;
        _stmt.bindLong(_argIndex, sortTime);
        _argIndex = 9;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __updateDetailAmount.release(_stmt);
        }
    }

    /**
     * Lists client_id for the records of one user, book and day. A NULL among year, month or day
     * matches no rows and returns an empty list.
     */
    @Override
    public List<String> getClientIdsByDate(final String uid, final int bookId, final String year,
            final String month, final String day) {
        final String _sql = "select client_id from account_detail where uid = ? and bid = ? and year = ? and month = ? and day = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, bookId);
        _argIndex = 3;
        if (year == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, year);
        }
        _argIndex = 4;
        if (month == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, month);
        }
        _argIndex = 5;
        if (day == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, day);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Wraps the default applyCreateResponses in one transaction, so a failure partway through the
     * responses rolls back any changes already applied.
     */
    @Override
    public void applyCreateResponses(final String uid, final List<LedgerPushRespBean.CreateBean> items) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.applyCreateResponses(uid, items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Copies the row with recordId into account_detail_delete without removing it; follow with
     * deleteRecordByRecordId to finish the move. An unknown recordId copies nothing.
     */
    @Override
    public void moveRecordToDeleted(final long recordId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __moveDetailToDeletedByRecordId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __moveDetailToDeletedByRecordId.release(_stmt);
        }
    }

    /**
     * All items are inserted in one transaction, so a single failing row rolls back the whole
     * batch; an empty list inserts nothing.
     */
    @Override
    public void insertRecords(final List<LedgerAccountDetailEntity> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLedgerAccountDetailEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one account_detail row with the same OR REPLACE rule as insertRecords.
     */
    @Override
    public void insertRecord(final LedgerAccountDetailEntity remarkImageEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLedgerAccountDetailEntity.insert(remarkImageEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Wraps the default deleteCategoryAndClientIds so that all of its steps commit or roll back
     * together.
     */
    @Override
    public void deleteCategoryAndClientIds(final String uid, final int bookId, final long cid,
            final List<String> clientIds) {
        __db.beginTransaction();
        try {
            AccountDetailDao.super.deleteCategoryAndClientIds(uid, bookId, cid, clientIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
