/*
 * Holds the RoomDatabase passed in by BaseDb_Impl.getTestDao; it declares no query methods.
 */
package com.selbelia.base.db.dao;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDao_Impl implements TestDao {
  private final RoomDatabase __db;

  public TestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
