/*
 * Carries out DraftDao on the `draft` table through the RoomDatabase given to the constructor. The
 * constructor builds three adapters, one each for insert, delete and update, and each pairs one
 * SQL string with a bind routine that copies DraftsInfo getters into numbered placeholders. Every
 * write runs inside its own transaction, so a thrown exception leaves the table unchanged. The
 * reads bind their arguments when the method is called. They query only when the returned Single
 * is subscribed, and they rebuild each row into a new DraftsInfo through its setters. The column
 * order in the SQL strings, the bind indexes and the cursor column names must all agree with each
 * other and with the table.
 */
package com.solmelio.ydrm.dao.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.solmelio.ydrm.dao.model.work.DraftsInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked is suppressed because the adapter fields are raw types, so calling insert, handle and
 * handleMultiple on them with DraftsInfo raises unchecked warnings.
 */
@SuppressWarnings("unchecked")
public class DraftDao_Impl implements DraftDao {
  /**
   * The one database behind every statement, adapter and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insert call; holds the INSERT text and its bind routine.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDraftsInfo;

  /**
   * Keyed on id only; serves deleteManus.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDraftsInfo;

  /**
   * Rewrites all columns of the row matched by id; serves updateManus.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDraftsInfo;

  /**
   * No SQL runs here; the adapters only hold their query text and bind logic until a write uses
   * them.
   */
  public DraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftsInfo = new EntityInsertionAdapter<DraftsInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose id already exists fail with a constraint error, which
        // rolls back the transaction in insert. The id is bound as given, with no nullif, so an id
        // of 0 is stored as 0 rather than being chosen by SQLite.
        return "INSERT OR ABORT INTO `draft`(`id`,`userId`,`origin`,`maunsType`,`orgId`,`orgName`,`imgList`,`pub`,`filePath`,`covers`,`title`,`content`,`createTime`,`describe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftsInfo value) {
        // Placeholders count from 1 in the column order of the SQL above: id is 1, createTime is
        // 13 and describe is 14.
        stmt.bindLong(1, value.getId());
        // Each String field is null-checked because bindString rejects null; a null getter value
        // is stored as SQL NULL, and getString reads it back as null.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // Primitive int and long fields cannot be null, so they are bound directly as integers.
        stmt.bindLong(3, value.getOrigin());
        stmt.bindLong(4, value.getMaunsType());
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrgId());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgName());
        }
        if (value.getImgList() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgList());
        }
        stmt.bindLong(8, value.getPub());
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        if (value.getCovers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCovers());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        // Stored as a long; getAll sorts on this column.
        stmt.bindLong(13, value.getCreateTime());
        if (value.getDescribe() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescribe());
        }
      }
    };
    this.__deletionAdapterOfDraftsInfo = new EntityDeletionOrUpdateAdapter<DraftsInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes. Every other field of the passed object is ignored,
        // and an id with no row deletes nothing without raising an error.
        return "DELETE FROM `draft` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftsInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDraftsInfo = new EntityDeletionOrUpdateAdapter<DraftsInfo>(__db) {
      @Override
      public String createQuery() {
        // The id is both SET and matched in WHERE with the same value, so the key itself never
        // changes. An object whose id has no row updates nothing and raises no error.
        return "UPDATE OR ABORT `draft` SET `id` = ?,`userId` = ?,`origin` = ?,`maunsType` = ?,`orgId` = ?,`orgName` = ?,`imgList` = ?,`pub` = ?,`filePath` = ?,`covers` = ?,`title` = ?,`content` = ?,`createTime` = ?,`describe` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftsInfo value) {
        // Placeholder 1 is the SET id; the matching WHERE id is bound last, at 15.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getOrigin());
        stmt.bindLong(4, value.getMaunsType());
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrgId());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgName());
        }
        if (value.getImgList() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgList());
        }
        stmt.bindLong(8, value.getPub());
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        if (value.getCovers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCovers());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        stmt.bindLong(13, value.getCreateTime());
        if (value.getDescribe() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescribe());
        }
        // Same value as placeholder 1, so the WHERE clause picks the row being rewritten.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  @Override
  public void insert(DraftsInfo bean) {
    // Begin, mark successful, then end in finally. If the adapter throws, setTransactionSuccessful
    // is skipped, so endTransaction rolls the insert back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDraftsInfo.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteManus(DraftsInfo bean) {
    __db.beginTransaction();
    try {
      // Deletes one row; an unmatched id still commits, with no change.
      __deletionAdapterOfDraftsInfo.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateManus(DraftsInfo... bean) {
    __db.beginTransaction();
    try {
      // All varargs objects are updated in one transaction, so a failure on any of them also
      // undoes the updates before it. An empty array commits an empty transaction.
      __updateAdapterOfDraftsInfo.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<DraftsInfo>> getAll(String userId) {
    // LIKE treats userId as a pattern. SQLite's LIKE ignores ASCII case, and % and _ are
    // wildcards, so "ab_1" also matches a stored "abX1".
    final String _sql = "SELECT * FROM draft WHERE userId LIKE ? ORDER BY createTime DESC";
    // Taken from RoomSQLiteQuery's pool with one argument slot and bound right away, while the
    // query itself waits for subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // `userId LIKE NULL` is never true, so a null userId yields an empty list rather than an
    // error.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // fromCallable defers the work: nothing is read until a subscriber arrives. Each subscription
    // runs the query again on the same bound statement, on the subscriber's thread.
    return Single.fromCallable(new Callable<List<DraftsInfo>>() {
      @Override
      public List<DraftsInfo> call() throws Exception {
        // The cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, not once per row. A missing
          // column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
          final int _cursorIndexOfMaunsType = _cursor.getColumnIndexOrThrow("maunsType");
          final int _cursorIndexOfOrgId = _cursor.getColumnIndexOrThrow("orgId");
          final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("orgName");
          final int _cursorIndexOfImgList = _cursor.getColumnIndexOrThrow("imgList");
          final int _cursorIndexOfPub = _cursor.getColumnIndexOrThrow("pub");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
          final int _cursorIndexOfCovers = _cursor.getColumnIndexOrThrow("covers");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfDescribe = _cursor.getColumnIndexOrThrow("describe");
          // Sized to the row count so the list never regrows; zero rows give an empty list.
          final List<DraftsInfo> _result = new ArrayList<DraftsInfo>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in createTime
          // DESC order. For example, stored times 300, 100 and 200 arrive as 300, 200, 100.
          while(_cursor.moveToNext()) {
            final DraftsInfo _item;
            _item = new DraftsInfo();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpOrigin;
            _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
            _item.setOrigin(_tmpOrigin);
            final int _tmpMaunsType;
            _tmpMaunsType = _cursor.getInt(_cursorIndexOfMaunsType);
            _item.setMaunsType(_tmpMaunsType);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            _item.setOrgId(_tmpOrgId);
            final String _tmpOrgName;
            _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            _item.setOrgName(_tmpOrgName);
            final String _tmpImgList;
            _tmpImgList = _cursor.getString(_cursorIndexOfImgList);
            _item.setImgList(_tmpImgList);
            final int _tmpPub;
            _tmpPub = _cursor.getInt(_cursorIndexOfPub);
            _item.setPub(_tmpPub);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFilePath(_tmpFilePath);
            final String _tmpCovers;
            _tmpCovers = _cursor.getString(_cursorIndexOfCovers);
            _item.setCovers(_tmpCovers);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpDescribe;
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            _item.setDescribe(_tmpDescribe);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the Callable is garbage collected. Until then the
      // statement stays valid for every resubscription of the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<DraftsInfo> getDraft(long id, String userId) {
    // id must match exactly while userId is matched as a LIKE pattern, so a draft is returned only
    // if its owner also matches.
    final String _sql = "SELECT * FROM draft WHERE id = ? AND  userId LIKE ?";
    // Two slots, filled in SQL order: 1 is id and 2 is userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null userId matches nothing, which ends in the empty-result exception below.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return Single.fromCallable(new Callable<DraftsInfo>() {
      @Override
      public DraftsInfo call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
          final int _cursorIndexOfMaunsType = _cursor.getColumnIndexOrThrow("maunsType");
          final int _cursorIndexOfOrgId = _cursor.getColumnIndexOrThrow("orgId");
          final int _cursorIndexOfOrgName = _cursor.getColumnIndexOrThrow("orgName");
          final int _cursorIndexOfImgList = _cursor.getColumnIndexOrThrow("imgList");
          final int _cursorIndexOfPub = _cursor.getColumnIndexOrThrow("pub");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
          final int _cursorIndexOfCovers = _cursor.getColumnIndexOrThrow("covers");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfDescribe = _cursor.getColumnIndexOrThrow("describe");
          final DraftsInfo _result;
          // Only the first row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new DraftsInfo();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final int _tmpOrigin;
            _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
            _result.setOrigin(_tmpOrigin);
            final int _tmpMaunsType;
            _tmpMaunsType = _cursor.getInt(_cursorIndexOfMaunsType);
            _result.setMaunsType(_tmpMaunsType);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            _result.setOrgId(_tmpOrgId);
            final String _tmpOrgName;
            _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            _result.setOrgName(_tmpOrgName);
            final String _tmpImgList;
            _tmpImgList = _cursor.getString(_cursorIndexOfImgList);
            _result.setImgList(_tmpImgList);
            final int _tmpPub;
            _tmpPub = _cursor.getInt(_cursorIndexOfPub);
            _result.setPub(_tmpPub);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            _result.setFilePath(_tmpFilePath);
            final String _tmpCovers;
            _tmpCovers = _cursor.getString(_cursorIndexOfCovers);
            _result.setCovers(_tmpCovers);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _result.setContent(_tmpContent);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpDescribe;
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            _result.setDescribe(_tmpDescribe);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException that carries the SQL text. The
          // Single delivers it as onError, since an RxJava 2 Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-collection rule as getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
