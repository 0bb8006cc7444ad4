/*
 * Room queries for the contactTel table: count rows, bulk insert with replacement, look up a
 * contact by mobile number, and clear the table.
 */
package com.selbelia.hrplus.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selbelia.hrplus.db.entity.ContactTel

@Dao
interface ContactTelDao {
    /**
     * COUNT(userId) skips rows whose userId is null.
     */
    @Query("SELECT COUNT(userId) FROM contactTel")
    suspend fun count(): Int

    /**
     * On any constraint conflict, the existing row is deleted and the new one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(contactTels: List<ContactTel>)

    /**
     * Returns null when no row matches; if several share the number, Room returns the first row
     * the query yields.
     */
    @Query("SELECT * FROM contactTel WHERE contactTel.mobile = :phone")
    suspend fun findByPhone(phone: String): ContactTel?

    @Query("DELETE from contactTel")
    suspend fun deleteAll()
}
