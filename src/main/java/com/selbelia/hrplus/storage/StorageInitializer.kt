/*
 * Prepares storage libraries at app startup through androidx.startup: it initialises MMKV with the
 * application and loads the SQLCipher native libraries. It depends on no other initializer.
 */
package com.selbelia.hrplus.storage

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import net.sqlcipher.database.SQLiteDatabase

class StorageInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MMKVUtils.initMmkv(context as Application)
        SQLiteDatabase.loadLibs(context)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
