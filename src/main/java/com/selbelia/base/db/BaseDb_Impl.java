/*
 * Builds the SQLite open helper for BaseDb around one table, test, and hands out the database's
 * TestDao. h wraps an anonymous RoomOpenHelper.Delegate in a RoomOpenHelper callback. The
 * delegate's a creates test and room_master_table and stores an identity hash row, b drops test, d
 * records the open database on this instance, and g checks the live test schema against the
 * expected columns. g() builds an InvalidationTracker that watches only test, getTestDao creates
 * one TestDao_Impl on first use, and d() deletes every row of test and then compacts the file.
 */
package com.selbelia.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selbelia.base.db.dao.TestDao;
import com.selbelia.base.db.dao.TestDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseDb_Impl extends BaseDb {
  // Written only inside the lock in getTestDao; volatile so the unlocked first read there sees an
  // instance that another thread wrote under the lock.
  private volatile TestDao _testDao;

  @Override
  public SupportSQLiteOpenHelper h(DatabaseConfiguration configuration) {
    // The two strings after the delegate are hash values, and the first one matches the
    // identity_hash row that a writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match the TableInfo built in g, or g
        // reports the table as invalid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `test` (`id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `user_age` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so running a again overwrites the hash
        // instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc1d171d2f95ddc91b9f97fd519dd7df')");
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        // Only test is dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `test`");
        if (BaseDb_Impl.this.h != null) {
          // The size is read once before the loop, and the whole loop is skipped when the list is
          // null.
          for (int _i = 0, _size = BaseDb_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BaseDb_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(SupportSQLiteDatabase _db) {
        if (BaseDb_Impl.this.h != null) {
          for (int _i = 0, _size = BaseDb_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BaseDb_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase _db) {
        // The open database is stored on the outer instance before s runs and before any element's
        // c is called.
        BaseDb_Impl.this.a = _db;
        BaseDb_Impl.this.s(_db);
        if (BaseDb_Impl.this.h != null) {
          for (int _i = 0, _size = BaseDb_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) BaseDb_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        DBUtil.b(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
        // Each column is given as name, type, not-null flag and primary-key position, where 1 puts
        // id first in the key and 0 leaves a column out of the key, followed by a null default.
        final HashMap<String, TableInfo.Column> _columnsTest = new HashMap<String, TableInfo.Column>(3);
        _columnsTest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTest.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        _columnsTest.put("user_age", new TableInfo.Column("user_age", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTest = new TableInfo("test", _columnsTest, _foreignKeysTest, _indicesTest);
        // The table's actual schema is read from the open database, so that it can be compared
        // with the expected one built above.
        final TableInfo _existingTest = TableInfo.a(_db, "test");
        // Any mismatch fails validation, and the message names the entity class
        // com.selbelia.base.db.bo.TestDbBo and prints both the expected and the found description.
        if (!_infoTest.equals(_existingTest)) {
          return new RoomOpenHelper.ValidationResult(false, "test(com.selbelia.base.db.bo.TestDbBo).\n"
                  + " Expected:\n" + _infoTest + "\n"
                  + " Found:\n" + _existingTest);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void e(SupportSQLiteDatabase _db) {
      }
    }, "fc1d171d2f95ddc91b9f97fd519dd7df", "8dd2097cecefc8cd1214eac3ccd9e9cb");
    // The callback above goes into the helper configuration, so the helper built here carries the
    // delegate's create, drop and validation steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    // Both maps are empty because there are no shadow tables and no views; test is the only table
    // passed in for tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "test");
  }

  @Override
  public TestDao getTestDao() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        // The second check under the lock keeps two threads that both missed the fast path from
        // each creating a TestDao_Impl.
        if(_testDao == null) {
          _testDao = new TestDao_Impl(this);
        }
        return _testDao;
      }
    }
  }

  @Override
  public void d() {
    super.a();
    final SupportSQLiteDatabase _db = super.m().c();
    try {
      super.c();
      // Removes every row of test but keeps the table and its schema.
      _db.execSQL("DELETE FROM `test`");
      super.A();
    } finally {
      // The finally block runs even when the delete throws, so the checkpoint and VACUUM below are
      // still attempted.
      super.i();
      _db.J("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so VACUUM runs only when none is open on this
      // connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
