/*
 * Keeps each named preference file as an in-memory map that is loaded from JSON when the instance
 * is built and written back in full after each edit. The companion hands out one instance per
 * name. The getters read the map under the instance lock, and an Editor stages changes that commit
 * merges into the map under that same lock before saving. Ints are held as Longs, so the file
 * stores every number as a whole JSON number.
 */
package android.content

import com.welvezo.tvplayer.desktop.AppDirs
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.ConcurrentHashMap

/**
 * Desktop stand-in for Android's `SharedPreferences`: one JSON file per name in [AppDirs.data],
 * read once and rewritten whole, through a temporary file and an atomic move, on every apply.
 */
class FileSharedPreferences private constructor(private val file: File) {

    /**
     * Loaded once, when the instance is built; later changes to the file on disk are not read
     * again.
     */
    private val values: MutableMap<String, Any> = load()

    fun getString(key: String, defValue: String?): String? = synchronized(this) { values[key] as? String ?: defValue }
    /**
     * putInt stores a Long, so the value is narrowed back here; a stored Long beyond Int range
     * wraps.
     */
    fun getInt(key: String, defValue: Int): Int = synchronized(this) { (values[key] as? Long)?.toInt() ?: defValue }
    fun getLong(key: String, defValue: Long): Long = synchronized(this) { values[key] as? Long ?: defValue }
    fun getBoolean(key: String, defValue: Boolean): Boolean = synchronized(this) { values[key] as? Boolean ?: defValue }

    /**
     * Returns a copy, so a caller cannot change the stored set through the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
        synchronized(this) { (values[key] as? Set<String>)?.toSet() ?: defValues }

    fun contains(key: String): Boolean = synchronized(this) { key in values }

    fun edit(): Editor = Editor()

    /** Collects changes; [apply] and [commit] both write them through at once. */
    inner class Editor internal constructor() {
        private val puts = LinkedHashMap<String, Any?>()
        private var clear = false

        fun putString(key: String, value: String?) = put(key, value)
        fun putInt(key: String, value: Int) = put(key, value.toLong())
        fun putLong(key: String, value: Long) = put(key, value)
        fun putBoolean(key: String, value: Boolean) = put(key, value)
        // Copies the set so that later changes by the caller do not reach the store.
        fun putStringSet(key: String, values: Set<String>?) = put(key, values?.toSet())
        // A null value marks the key for removal when the editor is committed.
        fun remove(key: String) = put(key, null)
        fun clear(): Editor {
            clear = true
            return this
        }

        private fun put(key: String, value: Any?): Editor {
            puts[key] = value
            return this
        }

        fun apply() {
            commit()
        }

        fun commit(): Boolean = synchronized(this@FileSharedPreferences) {
            // As on Android, clear() runs first, whatever order the calls were made in.
            if (clear) values.clear()
            puts.forEach { (k, v) -> if (v == null) values.remove(k) else values[k] = v }
            // The map keeps the merged changes even when save throws; only the return value
            // reports the failure.
            runCatching { save() }.isSuccess
        }
    }

    private fun load(): MutableMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        if (!file.exists()) return map
        // A missing, unreadable or non-object file yields an empty map, which the next commit
        // writes over.
        val root = runCatching { Json.parseToJsonElement(file.readText()) as JsonObject }.getOrNull() ?: return map
        root.forEach { (k, v) -> fromJson(v)?.let { map[k] = it } }
        return map
    }

    /**
     * Numbers become Longs. A fractional number matches neither booleanOrNull nor longOrNull, so
     * its key is dropped, as are nested objects and nulls.
     */
    private fun fromJson(e: JsonElement): Any? = when (e) {
        is JsonArray -> e.mapNotNull { (it as? JsonPrimitive)?.content }.toSet()
        is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull
        else -> null
    }

    private fun toJson(v: Any): JsonElement = when (v) {
        is String -> JsonPrimitive(v)
        is Long -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Set<*> -> JsonArray(v.map { JsonPrimitive(it as String) })
        else -> error("unsupported preference value $v")
    }

    private fun save() {
        val text = JsonObject(values.mapValues { toJson(it.value) }).toString()
        file.parentFile?.mkdirs()
        // The temporary file sits next to the target, so the move stays on one file system;
        // ATOMIC_MOVE throws where it cannot be done, which makes commit return false.
        val tmp = File(file.parentFile, file.name + ".tmp")
        tmp.writeText(text)
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }

    companion object {
        /**
         * One instance per name keeps a single lock and map per file, so two callers cannot
         * overwrite each other's writes.
         */
        private val open = ConcurrentHashMap<String, FileSharedPreferences>()

        /** The preferences stored under [name]; every caller of one name shares one instance. */
        fun named(name: String): FileSharedPreferences =
            open.computeIfAbsent(name) { FileSharedPreferences(File(AppDirs.data, "$name.json")) }
    }
}
