/*
 * Room's implementation of AppDb for schema version 2, with the tables floatApp and contactTel.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema, and passes each lifecycle event on to registered callbacks. The invalidation tracker
 * watches the same two tables. The DAO getters lazily build one DAO per database instance, and
 * each DAO shares this object's connection and transactions.
 */
package com.selbelia.hrplus.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selbelia.hrplus.db.dao.ContactTelDao;
import com.selbelia.hrplus.db.dao.ContactTelDao_Impl;
import com.selbelia.hrplus.db.dao.FloatAppDao;
import com.selbelia.hrplus.db.dao.FloatAppDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
    // Built lazily by floatAppDao(). It is volatile so that the unlocked null check in that getter
    // sees a fully built DAO published by another thread.
    public volatile FloatAppDao _floatAppDao;

    public volatile ContactTelDao _contactTelDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. When the stored version differs, RoomOpenHelper runs the
        // configured migrations, or runs dropAllTables then createAllTables if destructive
        // fallback is allowed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `floatApp` (`clientId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `appIcon` TEXT, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`clientId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contactTel` (`userId` TEXT NOT NULL, `userName` TEXT, `firstName` TEXT, `firstNameColor` TEXT, `mobile` TEXT, `positionName` TEXT, `orgText` TEXT, PRIMARY KEY(`userId`))");
                // room_master_table holds one row, id 42, with the identity hash. RoomOpenHelper
                // compares that hash on open with the hash passed to its constructor, and a
                // mismatch makes the open fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7e004d570b96440f1dab1b145e3ff76')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `floatApp`");
                _db.execSQL("DROP TABLE IF EXISTS `contactTel`");
                // Callbacks are told only after both tables are dropped, so onDestructiveMigration
                // sees an empty schema until createAllTables runs.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before the user callbacks run,
                // so those callbacks can already use this database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers after any migration; this schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Each Column holds the name, the declared type, the not-null flag, the
                // primary-key position (1 for the only key column, 0 otherwise) and the default
                // value. For example, clientId is TEXT, not null, and the first key column.
                final HashMap<String, TableInfo.Column> _columnsFloatApp =
                        new HashMap<String, TableInfo.Column>(5);
                _columnsFloatApp.put("clientId",
                        new TableInfo.Column("clientId", "TEXT", true, 1, null, 1));
                _columnsFloatApp.put("title",
                        new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsFloatApp.put("url",
                        new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsFloatApp.put("appIcon",
                        new TableInfo.Column("appIcon", "TEXT", false, 0, null, 1));
                _columnsFloatApp.put("updateTime",
                        new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFloatApp =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFloatApp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFloatApp = new TableInfo("floatApp", _columnsFloatApp, _foreignKeysFloatApp, _indicesFloatApp);
                // TableInfo.read inspects the live table, and any difference in columns, foreign
                // keys or indices makes equals fail.
                final TableInfo _existingFloatApp = TableInfo.read(_db, "floatApp");
                // Checking stops at the first table that differs, so a broken floatApp hides any
                // contactTel problem. A false result with this expected/found text makes Room
                // refuse to open the database.
                if (!_infoFloatApp.equals(_existingFloatApp)) {
                    return new RoomOpenHelper.ValidationResult(false, "floatApp(com.selbelia.hrplus.db.entity.FloatApp).\n"
                            + " Expected:\n" + _infoFloatApp + "\n"
                            + " Found:\n" + _existingFloatApp);
                }
                final HashMap<String, TableInfo.Column> _columnsContactTel =
                        new HashMap<String, TableInfo.Column>(7);
                _columnsContactTel.put("userId",
                        new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsContactTel.put("userName",
                        new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                _columnsContactTel.put("firstName",
                        new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                _columnsContactTel.put("firstNameColor",
                        new TableInfo.Column("firstNameColor", "TEXT", false, 0, null, 1));
                _columnsContactTel.put("mobile",
                        new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
                _columnsContactTel.put("positionName",
                        new TableInfo.Column("positionName", "TEXT", false, 0, null, 1));
                _columnsContactTel.put("orgText",
                        new TableInfo.Column("orgText", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContactTel =
                        new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContactTel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContactTel = new TableInfo("contactTel", _columnsContactTel, _foreignKeysContactTel, _indicesContactTel);
                final TableInfo _existingContactTel = TableInfo.read(_db, "contactTel");
                if (!_infoContactTel.equals(_existingContactTel)) {
                    return new RoomOpenHelper.ValidationResult(false, "contactTel(com.selbelia.hrplus.db.entity.ContactTel).\n"
                            + " Expected:\n" + _infoContactTel + "\n"
                            + " Found:\n" + _existingContactTel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e7e004d570b96440f1dab1b145e3ff76", "2eaf75f97ddc8a3e86e78efdabfbce64");
        // The file name and the helper factory both come from the Room configuration given to this
        // method.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no FTS shadow tables or views. The tracker watches exactly floatApp and
        // contactTel, so observers of either table are told of writes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "floatApp","contactTel");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below
        // are blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `floatApp`");
            _db.execSQL("DELETE FROM `contactTel`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction must end before the checkpoint and VACUUM. If the caller holds an
            // outer transaction, inTransaction stays true after this line, and VACUUM, which
            // SQLite rejects inside a transaction, is skipped.
            super.endTransaction();
            // A full WAL checkpoint moves the deletions from the write-ahead log into the main
            // file, so VACUUM can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so a version change needs Migration objects given at
        // build time, or destructive fallback.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converter classes it needs. Room checks this map
        // against the converters supplied when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FloatAppDao.class, FloatAppDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ContactTelDao.class, ContactTelDao_Impl.getDependencies());
        return _typeConvertersMap;
    }

    @Override
    public FloatAppDao floatAppDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
        // check inside synchronized keeps two threads from both creating one, so every caller gets
        // the same instance.
        if (_floatAppDao != null) {
            return _floatAppDao;
        } else {
            synchronized(this) {
                if(_floatAppDao == null) {
                    _floatAppDao = new FloatAppDao_Impl(this);
                }
                return _floatAppDao;
            }
        }
    }

    @Override
    public ContactTelDao contactTelDao() {
        // Same lazy pattern as floatAppDao, also locking on this, so the two getters serialise on
        // the database object.
        if (_contactTelDao != null) {
            return _contactTelDao;
        } else {
            synchronized(this) {
                if(_contactTelDao == null) {
                    _contactTelDao = new ContactTelDao_Impl(this);
                }
                return _contactTelDao;
            }
        }
    }
}
