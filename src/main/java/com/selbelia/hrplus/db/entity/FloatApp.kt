/*
 * Room entity for the floatApp table, one row per clientId, holding a title, a url and an optional
 * icon.
 */
package com.selbelia.hrplus.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "floatApp")
class FloatApp(
    @PrimaryKey
    var clientId: String,
    var title: String,
    var url: String,
    var appIcon: String?
){
    /**
     * Each new instance takes the current epoch time in milliseconds.
     */
    var updateTime : Long = System.currentTimeMillis()

    override fun toString(): String =
        "FloatApp(clientId='$clientId', title='$title', url='$url'," +
                " appIcon='$appIcon', updateTime='$updateTime')"
}
