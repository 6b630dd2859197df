/*
 * Carries out NotifySubscribeDao on the notify_sort table through the RoomDatabase given to the
 * constructor. The constructor prepares three things once for reuse: an insert adapter, an
 * id-keyed delete adapter and a shared whole-table DELETE statement. Each write runs in a
 * transaction that commits only if no exception escapes. getAll has nothing to bind and queries
 * only when its Single is subscribed. It rebuilds each bean by setting public fields directly and
 * calling setters for the rest, with boolean columns stored as 1 or 0.
 */
package com.solmelio.ydrm.dao.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.solmelio.ydrm.dao.model.response.main.MainMessageBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class NotifySubscribeDao_Impl implements NotifySubscribeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMainMessageBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMainMessageBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public NotifySubscribeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainMessageBean = new EntityInsertionAdapter<MainMessageBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite chooses the key. A bean with id 0 gets
        // a fresh id, while a bean with id 7 is inserted as 7 and aborts if 7 already exists.
        return "INSERT OR ABORT INTO `notify_sort`(`_success`,`_responseCode`,`_response`,`msg`,`status`,`id`,`key`,`name`,`num`,`isSelect`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainMessageBean value) {
        // Booleans are written as 1 or 0; getAll reads any nonzero value back as true.
        stmt.bindLong(1, value._success ? 1 : 0);
        stmt.bindLong(2, value._responseCode);
        // Null strings are bound as SQL NULL because bindString rejects null.
        if (value._response == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value._response);
        }
        if (value.msg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.msg);
        }
        stmt.bindLong(5, value.status);
        // Bound as given; the nullif in the SQL decides whether this value is kept.
        stmt.bindLong(6, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getNum());
        stmt.bindLong(10, value.isSelect() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfMainMessageBean = new EntityDeletionOrUpdateAdapter<MainMessageBean>(__db) {
      @Override
      public String createQuery() {
        // Only getId() picks the row; a bean whose id has no row deletes nothing.
        return "DELETE FROM `notify_sort` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainMessageBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Takes no arguments, so one compiled statement can be acquired and released again on every
    // delete() call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notify_sort";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<MainMessageBean> bean) {
    __db.beginTransaction();
    try {
      // All beans go in within one transaction. A constraint failure on any bean also undoes those
      // already inserted in this call, and an empty list commits nothing.
      __insertionAdapterOfMainMessageBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<MainMessageBean> bean) {
    __db.beginTransaction();
    try {
      // Each bean is deleted by id within one transaction; unmatched ids are skipped without
      // error.
      __deletionAdapterOfMainMessageBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back for reuse even when the delete throws. Unlike deleteAll, this removes
    // every row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<List<MainMessageBean>> getAll() {
    // There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
    final String _sql = "select * from notify_sort";
    // Zero argument slots; nothing is bound before subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on each subscription, on the subscriber's thread.
    return Single.fromCallable(new Callable<List<MainMessageBean>>() {
      @Override
      public List<MainMessageBean> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("_success");
          final int _cursorIndexOfResponseCode = _cursor.getColumnIndexOrThrow("_responseCode");
          final int _cursorIndexOfResponse = _cursor.getColumnIndexOrThrow("_response");
          final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
          final int _cursorIndexOfIsSelect = _cursor.getColumnIndexOrThrow("isSelect");
          final List<MainMessageBean> _result = new ArrayList<MainMessageBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MainMessageBean _item;
            _item = new MainMessageBean();
            final boolean _tmpSuccess;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSuccess);
            // Any nonzero stored value reads as true, matching the 1 written by insert.
            _tmpSuccess = _tmp != 0;
            _item._success = _tmpSuccess;
            final int _tmpResponseCode;
            _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode);
            _item._responseCode = _tmpResponseCode;
            final String _tmpResponse;
            _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
            _item._response = _tmpResponse;
            final String _tmpMsg;
            _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            _item.msg = _tmpMsg;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.status = _tmpStatus;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _item.setNum(_tmpNum);
            final boolean _tmpIsSelect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelect);
            _tmpIsSelect = _tmp_1 != 0;
            _item.setSelect(_tmpIsSelect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
