/*
 * Builds the app's single Room database for the FloatApp and ContactTel tables, opened through
 * SQLCipher's SupportFactory with KEY. On first use it also converts an older plain file named
 * DB_NAME into a keyed file at DB_FILE. Callers use the suspending getInstance, which switches to
 * the IO dispatcher and reads AppDbHolder's lazy value. The conversion and the build therefore run
 * once, on the first call. The lazy block runs encryptOldDatabase before getDb, so the converted
 * file is already at DB_FILE when Room opens it.
 */
package com.selbelia.hrplus.db

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.db.dao.ContactTelDao
import com.selbelia.hrplus.db.dao.FloatAppDao
import com.selbelia.hrplus.db.entity.ContactTel
import com.selbelia.hrplus.db.entity.FloatApp
import com.selbelia.hrplus.domain.service.SLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SupportFactory

/**
 * No Migration objects are given, and getDb calls fallbackToDestructiveMigration. A stored schema
 * version below 2 therefore makes Room recreate both tables and drop their rows.
 */
@StabilityInferred(parameters = 0)
@Database(entities = [FloatApp::class, ContactTel::class], version = 2, exportSchema = false)
abstract class AppDb : RoomDatabase() {
    abstract fun floatAppDao(): FloatAppDao
    abstract fun contactTelDao(): ContactTelDao

    object AppDbHolder {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers wait and the block
         * runs once. If the block throws, the value stays unset and the next access runs the block
         * again.
         */
        private val lazyDb: Lazy<AppDb> = lazy {
            encryptOldDatabase()
            getDb()
        }

        private fun getDb(): AppDb {
            return Room.databaseBuilder(Utils.getApp(), AppDb::class.java, DB_FILE)
                .fallbackToDestructiveMigration()
                .openHelperFactory(object : SupportFactory(KEY.toByteArray()) {
                    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
                        val helper = super.create(configuration)

                        // Each member forwards to helper unchanged.
                        return object : SupportSQLiteOpenHelper {
                            override val databaseName get() = helper.databaseName
                            override fun setWriteAheadLoggingEnabled(enabled: Boolean) =
                                helper.setWriteAheadLoggingEnabled(enabled)

                            override val writableDatabase: SupportSQLiteDatabase get() =
                                helper.writableDatabase

                            override val readableDatabase: SupportSQLiteDatabase get() =
                                helper.readableDatabase

                            override fun close() = helper.close()
                        }
                    }
                })
                .build()
        }

        /**
         * The first call blocks while conversion and building run. getInstance is the shown path
         * that moves that work onto Dispatchers.IO.
         */
        fun getHolderDb(): AppDb = lazyDb.value

        // 将旧的未加密数据库迁移为加密数据库，完成后删除旧库
        private fun encryptOldDatabase() {
            // The legacy file has no ".db" suffix. Deleting it after a successful run stops the
            // conversion from repeating on later starts.
            val oldDb = Utils.getApp().getDatabasePath(DB_NAME)
            if (!oldDb.exists()) {
                return
            }
            var encrypted = false
            try {
                // The keyed copy is built here in the cache directory and moved into place only at
                // the end.
                val saveTmp = File.createTempFile("sqlcipherutils", "tmp", Utils.getApp().cacheDir)
                SLog.i(TAG, "start encrypt old database")
                //打开未加密的数据库
                val oldDbSqLiteDatabase =
                    net.sqlcipher.database.SQLiteDatabase.openDatabase(
                        oldDb.absolutePath,
                        "",
                        null,
                        net.sqlcipher.database.SQLiteDatabase.OPEN_READWRITE
                    )
                //导出加密的数据库
                val key = String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s';", saveTmp.absolutePath, KEY)
                // ATTACH creates the keyed file at saveTmp's path. sqlcipher_export then copies
                // schema and rows into it, and DETACH releases it before the source is closed.
                oldDbSqLiteDatabase.rawExecSQL(key)
                oldDbSqLiteDatabase.rawExecSQL("SELECT sqlcipher_export('encrypted')")
                oldDbSqLiteDatabase.rawExecSQL("DETACH DATABASE encrypted;")
                SLog.i(TAG, "encrypt old database")
                // The version is read before close and written into the new file. Room then sees
                // the same schema version the plain file had.
                val version = oldDbSqLiteDatabase.version
                oldDbSqLiteDatabase.close()

                //打开加密的数据库,并写入 version
                val newDbSqLiteDatabase =
                    net.sqlcipher.database.SQLiteDatabase.openDatabase(
                        saveTmp.absolutePath,
                        KEY,
                        null,
                        net.sqlcipher.database.SQLiteDatabase.OPEN_READWRITE
                    )
                newDbSqLiteDatabase.version = version
                newDbSqLiteDatabase.close()


                // renameTo reports failure by returning false rather than throwing. In that case
                // encrypted stays false and the plain file is kept.
                encrypted = saveTmp.renameTo(Utils.getApp().getDatabasePath(DB_FILE))
                SLog.i(TAG, "encrypt database finish!")
            } catch (e: Throwable) {
                // Every Throwable is caught and logged, so getDb still runs afterwards. Room then
                // opens or creates DB_FILE without the old rows.
                SLog.e(TAG, Log.getStackTraceString(e))
            } finally {
                // The plain file is removed only once the keyed copy is in place, so a failed
                // attempt is tried again on a later start.
                if (encrypted) {
                    oldDb.delete()
                }
            }
        }
    }

    companion object {
        const val TAG = "AppDb"
        const val DB_NAME = "iSany"
        /**
         * DB_FILE is a different path from DB_NAME, so the plain and keyed files can coexist
         * during conversion.
         */
        const val DB_FILE = "$DB_NAME.db"
        const val KEY = "YOUR_DB_KEY"

        suspend fun getInstance(): AppDb =
            withContext(Dispatchers.IO) {
                AppDbHolder.getHolderDb()
            }
    }
}
