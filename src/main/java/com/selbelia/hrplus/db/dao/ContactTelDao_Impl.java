/*
 * Room's implementation of ContactTelDao over the contactTel table; it is created once per
 * AppDb_Impl and shares its RoomDatabase. The reads, count and findByPhone, acquire a pooled
 * query, run it through CoroutinesRoom.execute, and release it in a finally block. The writes,
 * insertAll and deleteAll, run inside a transaction, so a failure rolls back the whole call. Each
 * method returns Object because it is the Java form of a Kotlin suspend function: the continuation
 * receives the result, and the return value may be the suspension marker.
 */
package com.selbelia.hrplus.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selbelia.hrplus.db.entity.ContactTel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactTelDao_Impl implements ContactTelDao {
    // The database whose connection, transactions and invalidation tracker every statement here
    // uses.
    public final RoomDatabase __db;

    // Reusable INSERT that binds one ContactTel at a time; it is created once in the constructor.
    public final EntityInsertionAdapter<ContactTel> __insertionAdapterOfContactTel;

    // A single compiled DELETE shared across calls. Each acquire must be paired with a release,
    // which deleteAll does in finally.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ContactTelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactTel = new EntityInsertionAdapter<ContactTel>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a contact whose userId already exists overwrite the old row, so
                // inserting the same list again refreshes it without duplicates.
                return "INSERT OR REPLACE INTO `contactTel` (`userId`,`userName`,`firstName`,`firstNameColor`,`mobile`,`positionName`,`orgText`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ContactTel value) {
                // Placeholders 1 to 7 follow the column order in createQuery, and each absent
                // field binds NULL. userId is a NOT NULL primary key, however, so a null userId
                // makes the insert abort.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserName());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirstName());
                }
                if (value.getFirstNameColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFirstNameColor());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMobile());
                }
                if (value.getPositionName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPositionName());
                }
                if (value.getOrgText() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOrgText());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                final String _query = "DELETE from contactTel";
                return _query;
            }
        };
    }

    @Override
    public Object count(final Continuation<? super Integer> continuation) {
        // COUNT always returns exactly one row, so an empty table gives 0, not null. Since userId
        // is NOT NULL, COUNT(userId) equals the number of rows.
        final String _sql = "SELECT COUNT(userId) FROM contactTel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened here. The cancellation signal lets the query stop
        // if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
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
                    // Returns the query object to Room's shared pool; this must happen exactly
                    // once per acquire.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByPhone(final String mobile, final Continuation<? super ContactTel> continuation) {
        // This is an exact string match with no normalising, so a number stored with different
        // spacing or prefix is not found.
        final String _sql = "SELECT * FROM contactTel WHERE contactTel.mobile = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null mobile binds NULL, and mobile = NULL is never true in SQL, so the call then
        // yields null.
        if (mobile == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mobile);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContactTel>() {
            @Override
            public ContactTel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name because SELECT * fixes no column order
                    // in this code; a missing column throws.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfFirstNameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNameColor");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
                    final int _cursorIndexOfOrgText = CursorUtil.getColumnIndexOrThrow(_cursor, "orgText");
                    final ContactTel _result;
                    // Only the first row is read. If several contacts share a number, the query
                    // does not define which one is returned, and no match gives null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpUserName;
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpFirstNameColor;
                        if (_cursor.isNull(_cursorIndexOfFirstNameColor)) {
                            _tmpFirstNameColor = null;
                        } else {
                            _tmpFirstNameColor = _cursor.getString(_cursorIndexOfFirstNameColor);
                        }
                        final String _tmpMobile;
                        if (_cursor.isNull(_cursorIndexOfMobile)) {
                            _tmpMobile = null;
                        } else {
                            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        }
                        final String _tmpPositionName;
                        if (_cursor.isNull(_cursorIndexOfPositionName)) {
                            _tmpPositionName = null;
                        } else {
                            _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
                        }
                        final String _tmpOrgText;
                        if (_cursor.isNull(_cursorIndexOfOrgText)) {
                            _tmpOrgText = null;
                        } else {
                            _tmpOrgText = _cursor.getString(_cursorIndexOfOrgText);
                        }
                        _result = new ContactTel(_tmpUserId,_tmpUserName,_tmpFirstName,_tmpFirstNameColor,_tmpMobile,_tmpPositionName,_tmpOrgText);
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
    public Object insertAll(final List<ContactTel> contacts, final Continuation<? super Unit> continuation) {
        // true runs the work on Room's transaction executor. The explicit transaction makes the
        // list commit or roll back as a whole: a failure on the third of five contacts leaves none
        // inserted. An empty list commits nothing.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfContactTel.insert(contacts);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in finally, so the
                // shared statement comes back even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    // No type converters are needed; AppDb_Impl reads this list in getRequiredTypeConverters.
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
