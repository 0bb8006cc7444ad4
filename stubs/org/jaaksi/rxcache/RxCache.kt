// Stand-in for RxCache (org.jaaksi.rxcache, not served): a small working replacement written from
// this app's callers, which use its Kotlin Flow side only. Values are kept as JSON (Gson) in a
// memory LRU cache and, once init(dir) has run, in one file per key under that folder.
package org.jaaksi.rxcache

import android.util.LruCache
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type
import java.security.MessageDigest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object RxCache {
    private val gson = Gson()
    private val lock = Any()
    private val memory = object : LruCache<String, String>(4 * 1024 * 1024) {
        override fun sizeOf(key: String, value: String): Int = value.length
    }
    private var diskDir: File? = null

    /** Sets the folder of the disk cache; until then only the memory cache is used. */
    fun init(dir: File) {
        synchronized(lock) {
            dir.mkdirs()
            diskDir = dir
        }
    }

    /** A cold flow that stores value under key when collected (null removes the key) and emits true. */
    fun <T> put(key: String, value: T?): Flow<Boolean> = flow {
        if (value == null) {
            remove(key)
        } else {
            save(key, value)
        }
        emit(true)
    }

    /** Removes key from memory and disk; true when something was removed. */
    fun remove(key: String): Boolean = synchronized(lock) {
        val inMemory = memory.remove(key) != null
        val file = fileOf(key)
        val onDisk = file != null && file.exists() && file.delete()
        inMemory || onDisk
    }

    fun containsKey(key: String): Boolean = synchronized(lock) {
        memory.get(key) != null || fileOf(key)?.exists() == true
    }

    internal fun save(key: String, value: Any?) {
        val json = gson.toJson(value)
        synchronized(lock) {
            memory.put(key, json)
            val file = fileOf(key) ?: return
            val tmp = File(file.path + ".tmp")
            tmp.writeText(json)
            if (!tmp.renameTo(file)) {
                file.writeText(json)
                tmp.delete()
            }
        }
    }

    /** The cached value of key read as type, or null when nothing (readable) is cached. */
    internal fun <T> load(key: String, type: Type): T? {
        val json = synchronized(lock) {
            memory.get(key) ?: fileOf(key)?.takeIf { it.exists() }?.readText()?.also { memory.put(key, it) }
        } ?: return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    private fun fileOf(key: String): File? {
        val dir = diskDir ?: return null
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }
}
