/*
 * Stores and reads FloatApp rows in the floatApp SQLite table through Room. The constructor builds
 * the insert, delete and update adapters and two shared DELETE statements, and the DAO methods
 * then reuse them. deleteAll runs synchronously on the calling thread. Every other method packs
 * its work into a Callable and passes it to CoroutinesRoom.execute, which runs it away from the
 * caller and resumes the given Continuation with the result. Read methods map cursor columns by
 * name into FloatApp objects. Write methods commit only if setTransactionSuccessful runs before
 * endTransaction, so a thrown exception rolls the whole batch back.
 */
package com.selbelia.hrplus.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selbelia.hrplus.db.entity.FloatApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FloatAppDao_Impl implements FloatAppDao {
  /**
   * The one database every adapter and statement is bound to; all transactions begin and end on
   * it.
   */
  public final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so a row that hits a uniqueness conflict replaces the stored row
   * instead of making the insert fail.
   */
  public final EntityInsertionAdapter<FloatApp> floatAppInsertionAdapter;

  /**
   * Matches rows on clientId alone; the other fields of the entity passed in play no part in the
   * delete.
   */
  public final EntityDeletionOrUpdateAdapter<FloatApp> floatAppDeletionAdapter;

  /**
   * Binds clientId twice, once as the new value and once in the WHERE clause, so the row keyed by
   * the entity's own clientId is rewritten with all its fields.
   */
  public final EntityDeletionOrUpdateAdapter<FloatApp> floatAppUpdateAdapter;

  /**
   * Compiled on first acquire and reused after that; each acquire must be paired with a release,
   * or later callers cannot reuse it.
   */
  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public FloatAppDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.floatAppInsertionAdapter = new EntityInsertionAdapter<FloatApp>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes 1 to 5 used in bind below.
        return "INSERT OR REPLACE INTO `floatApp` (`clientId`,`title`,`url`,`appIcon`,`updateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FloatApp value) {
        // A null string field is bound as SQL NULL, so a null in the entity is stored as NULL in
        // the column.
        if (value.getClientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppIcon());
        }
        // updateTime is a primitive long, so it is always bound and needs no null branch.
        stmt.bindLong(5, value.getUpdateTime());
      }
    };
    this.floatAppDeletionAdapter = new EntityDeletionOrUpdateAdapter<FloatApp>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `floatApp` WHERE `clientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FloatApp value) {
        if (value.getClientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientId());
        }
      }
    };
    this.floatAppUpdateAdapter = new EntityDeletionOrUpdateAdapter<FloatApp>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `floatApp` SET `clientId` = ?,`title` = ?,`url` = ?,`appIcon` = ?,`updateTime` = ? WHERE `clientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FloatApp value) {
        if (value.getClientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppIcon());
        }
        stmt.bindLong(5, value.getUpdateTime());
        // Index 6 is the WHERE parameter, which selects the row being updated.
        if (value.getClientId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClientId());
        }
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Does the same as the deletion adapter but takes a plain string key, so the caller needs
        // no entity.
        final String _query = "DELETE from floatApp WHERE floatApp.clientId = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from floatApp";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // This method blocks, so it is checked against being called inside a suspending Room
    // transaction.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // The number of rows deleted that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back. The statement is then released in the same finally,
      // so it can be reused even after a failure.
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<FloatApp>> continuation) {
    // Returns the newest entries first by updateTime. Rows with equal updateTime come in no fixed
    // order.
    final String _sql = "SELECT * FROM floatApp ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FloatApp>>() {
      @Override
      public List<FloatApp> call() throws Exception {
        // This runs on the thread CoroutinesRoom chooses, not the caller's, and false means no
        // transaction wraps the read.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, so a schema missing any of these five columns throws
          // here before any row is read.
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // The list is sized to the row count, so an empty table returns an empty list, never
          // null.
          final List<FloatApp> _result = new ArrayList<FloatApp>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FloatApp _item;
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpAppIcon;
            if (_cursor.isNull(_cursorIndexOfAppIcon)) {
              _tmpAppIcon = null;
            } else {
              _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
            }
            // The constructor takes only four fields; updateTime is set after it from the cursor,
            // so the stored value always replaces whatever the constructor sets.
            _item = new FloatApp(_tmpClientId,_tmpTitle,_tmpUrl,_tmpAppIcon);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released only after the cursor is closed, because the cursor reads
          // through it.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByClientId(final String clientId, final Continuation<? super FloatApp> continuation) {
    final String _sql = "SELECT * FROM floatApp WHERE floatApp.clientId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null clientId binds NULL, and in SQL "= NULL" is never true, so a null argument always
    // yields a null result.
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<FloatApp>() {
      @Override
      public FloatApp call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final FloatApp _result;
          // Only the first row is read: extra matches are ignored and no match returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpAppIcon;
            if (_cursor.isNull(_cursorIndexOfAppIcon)) {
              _tmpAppIcon = null;
            } else {
              _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
            }
            _result = new FloatApp(_tmpClientId,_tmpTitle,_tmpUrl,_tmpAppIcon);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final FloatApp[] floatApps, final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional write, so Room runs it on its transaction
    // executor.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Inserts the elements in array order within one transaction. If any one throws,
          // setTransactionSuccessful is skipped and every insert of the call is rolled back; an
          // empty array commits nothing.
          floatAppInsertionAdapter.insert(floatApps);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final FloatApp[] floatApps, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element. An element whose clientId matches no
          // row just deletes nothing, and no error follows.
          floatAppDeletionAdapter.handleMultiple(floatApps);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FloatApp[] floatApps, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs one UPDATE per element; an entity with no stored row changes nothing and is not
          // inserted.
          floatAppUpdateAdapter.handleMultiple(floatApps);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByClientId(final String clientId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens and is released in the
        // finally after it ends, so a failed delete still frees it.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        if (clientId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, clientId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByIdStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object count(final Continuation<? super Integer> continuation) {
    // COUNT(clientId) skips rows whose clientId is NULL. For example, three rows with one NULL
    // clientId give 2, not 3.
    final String _sql = "SELECT COUNT(clientId) FROM floatApp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from the first column of the first row, boxed as an Integer.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed, since every column is a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
