/*
 * Room queries for the floatApp table, keyed by clientId: insert, update and delete entities, list
 * all rows newest updateTime first, and find or delete one row by clientId.
 */
package com.selbelia.hrplus.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.selbelia.hrplus.db.entity.FloatApp

@Dao
interface FloatAppDao {
    /**
     * COUNT(clientId) skips rows whose clientId is null.
     */
    @Query("SELECT COUNT(clientId) FROM floatApp")
    suspend fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg floatApp: FloatApp)

    /**
     * Rows are matched by primary key, and entities with no matching row are ignored.
     */
    @Delete
    suspend fun delete(vararg floatApp: FloatApp)

    /**
     * Rows are matched by primary key, so entities without a stored match change nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg floatApp: FloatApp)

    /**
     * Ties on updateTime come back in no guaranteed order.
     */
    @Query("SELECT * FROM floatApp ORDER BY updateTime DESC")
    suspend fun getAll(): MutableList<FloatApp>

    /**
     * Returns null when no row has this clientId.
     */
    @Query("SELECT * FROM floatApp WHERE floatApp.clientId = :id")
    suspend fun findByClientId(id: String): FloatApp?

    @Query("DELETE from floatApp")
    fun deleteAll()

    /**
     * Nothing happens and no error is raised when the id is absent.
     */
    @Query("DELETE from floatApp WHERE floatApp.clientId = :id")
    suspend fun deleteByClientId(id: String)
}
