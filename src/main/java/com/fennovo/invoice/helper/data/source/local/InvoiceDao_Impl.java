/*
 * Implements InvoiceDao with Room. insert, delete and clear run inside a database transaction, and
 * getAllInvoice maps one user's rows from a cursor. The statements are built once in the
 * constructor and reused: an insert adapter that replaces a row with the same id, a delete adapter
 * keyed on id, and a shared delete-all statement. Every method first asserts that it is not inside
 * a suspending transaction.
 */
package com.fennovo.invoice.helper.data.source.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennovo.invoice.helper.data.InvoiceInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl implements InvoiceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InvoiceInfo> __insertionAdapterOfInvoiceInfo;

  private final EntityDeletionOrUpdateAdapter<InvoiceInfo> __deletionAdapterOfInvoiceInfo;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that a second insert with an existing id overwrites that row instead
    // of failing.
    this.__insertionAdapterOfInvoiceInfo = new EntityInsertionAdapter<InvoiceInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InvoiceInfo` (`id`,`companyName`,`taxID`,`address`,`tel`,`bankName`,`bankAccount`,`uid`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceInfo value) {
        // Binds the eight properties to placeholders 1 to 8 in the query's column order; a null
        // becomes SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyName());
        }
        if (value.getTaxID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaxID());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getTel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTel());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBankName());
        }
        if (value.getBankAccount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBankAccount());
        }
        if (value.getUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUid());
        }
      }
    };
    this.__deletionAdapterOfInvoiceInfo = new EntityDeletionOrUpdateAdapter<InvoiceInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `InvoiceInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceInfo value) {
        // Only the id is bound, so a delete matches on the primary key alone and the other fields
        // are ignored.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every user's rows, not just the current user's.
        final String _query = "delete from InvoiceInfo";
        return _query;
      }
    };
  }

  @Override
  public long insert(final InvoiceInfo invoiceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row; the transaction commits only if this line does not
      // throw.
      long _result = __insertionAdapterOfInvoiceInfo.insertAndReturnId(invoiceInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<InvoiceInfo> invoiceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so either every row is written or none is; the ids
      // come back in list order.
      List<Long> _result = __insertionAdapterOfInvoiceInfo.insertAndReturnIdsList(invoiceList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InvoiceInfo invoiceInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an id that is not stored changes nothing and does not throw.
      __deletionAdapterOfInvoiceInfo.handle(invoiceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, after the
    // transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<InvoiceInfo> getAllInvoice(final String uid) {
    final String _sql = "select * from InvoiceInfo where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL, and because uid = NULL is never true the result is then
    // empty.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor and the pooled query are released in
    // finally even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfTaxID = CursorUtil.getColumnIndexOrThrow(_cursor, "taxID");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccount");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // Sized to the row count so the list does not grow while it fills; with no rows an empty
      // list is returned.
      final List<InvoiceInfo> _result = new ArrayList<InvoiceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        final String _tmpTaxID;
        _tmpTaxID = _cursor.getString(_cursorIndexOfTaxID);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpBankName;
        _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        final String _tmpBankAccount;
        _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.add(new InvoiceInfo(_tmpId,_tmpCompanyName,_tmpTaxID,_tmpAddress,_tmpTel,_tmpBankName,_tmpBankAccount,_tmpUid));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
