/*
 * Stores log entries in per-table SQLite tables inside one database file derived from logTypeName,
 * keeping each payload Base64-encoded in JSONDATA. insertEntry writes rows, getEntries reads up to
 * 2048 rows and deletes those that Entry.create rejects, and deleteEntries removes rows by ID.
 * truncate trims a table once it reaches 2048 rows. The open helper creates no tables itself, so
 * createTable must run before the other methods use a table. Each method returns a neutral value
 * (0, an empty list, -1 or nothing) when the helper is missing or an exception occurs.
 * createTable, getEntries and insertEntry are synchronized on the instance.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils
import android.util.Base64
import com.navercorp.ntracker.ntrackersdk.model.Entry
import kotlin.math.max

class DatabaseHelper(context: Context, logTypeName: String) {

    companion object {
        private val tag = DatabaseHelper::class.java.simpleName
    }

    /**
     * Stays null if building the open helper threw, and every method checks this through
     * isUnavailable before touching the database.
     */
    private var helper: SQLiteOpenHelper? = null;

    init {
        if (logTypeName.isNotEmpty()) {
            try {
                // For example, logTypeName "event" gives "ntracker_log_v2_event_event.db".
                val databaseFileName = "ntracker_log_v2_${logTypeName}_event.db"
                GLog.debugIfEnabled(tag, "database file : $databaseFileName")

                // Version 1. onCreate and onUpgrade only log, so the tables exist only once
                // createTable runs.
                helper = object: SQLiteOpenHelper(context, databaseFileName, null, 1) {
                    override fun onCreate(db: SQLiteDatabase) {
                        try {
                            GLog.debugIfEnabled(tag, "onCreate : $databaseFileName")
                        } catch (_: Exception) {
                        }
                    }
                    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                        try {
                            GLog.debugIfEnabled(tag, "onUpgrade : $databaseFileName")
                        } catch (_: Exception) {
                        }
                    }
                }
            } catch (e: Exception) {
                GLog.error(tag, "DatabaseHelper init error: ${e.message}")
            }
        } else {
            // This throw is outside the try, so an empty name fails construction.
            throw IllegalArgumentException("logTypeName must not be empty")
        }
    }

    private fun decodeBase64(data: String): String {
        val decodedBytes: ByteArray = Base64.decode(data, Base64.NO_WRAP)
        return String(decodedBytes, Charsets.UTF_8)
    }

    /**
     * NO_WRAP keeps the encoded text on one line, and decodeBase64 reverses this with the same
     * flag.
     */
    private fun encodeBase64(data: String): String {
        val data: ByteArray = data.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    private fun isUnavailable(): Boolean {
        return helper == null
    }

    private fun buildCreateTableSql(tableName: String): String {
        // The column order ID, TIMESTAMP, JSONDATA matches the cursor indexes 0, 1 and 2 read in
        // getEntries.
        return "CREATE TABLE IF NOT EXISTS $tableName" +
                "(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "TIMESTAMP LONG NOT NULL," +
                "JSONDATA TEXT NOT NULL)"
    }

    fun countEntries(tableName: String): Int {
        if (isUnavailable())
            return 0
        try {
            // queryNumEntries returns a Long, which is narrowed to Int.
            return DatabaseUtils.queryNumEntries(helper!!.readableDatabase, tableName).toInt()
        } catch (e: Exception) {
            GLog.debugIfEnabled(tag, "exception : " + e.message)
            return 0
        }
    }

    @Synchronized
    fun createTable(tableName: String) {
        if (isUnavailable())
            return
        try {
            helper!!.writableDatabase.execSQL(buildCreateTableSql(tableName))

            GLog.debugIfEnabled(tag, "create table ($tableName)")
        } catch (e: Exception) {
            GLog.debugIfEnabled(tag, "exception : " + e.message)
        }
    }

    fun deleteAllEntries(tableName: String) {
        if (isUnavailable())
            return
        try {
            helper!!.writableDatabase.delete(tableName, null, null)

            GLog.debugIfEnabled(tag, "deleteAllEntries ($tableName)")
        } catch (e: Exception) {
            GLog.debugIfEnabled(tag, "exception : " + e.message)
        }
    }
    fun deleteEntries(idList: List<Long?>, tableName: String) {
        if (isUnavailable())
            return
        try {
            // For example, ids [3, 7, 9] join to "3, 7, 9", which makes the clause ID IN (3, 7,
            // 9).
            val to_delete_ids: String =
                TextUtils.join(", ", idList as MutableIterable<Any?>)

            GLog.debugIfEnabled(tag, "deleteEntries ($tableName) : ${idList.size}")

            helper!!.writableDatabase.delete(tableName,"ID IN ($to_delete_ids)" , null)
        } catch (e: Exception) {
            GLog.debugIfEnabled(tag, "exception : " + e.message)
        }
    }

    @Synchronized
    fun getEntries(tableName: String): List<Entry> {
        val entryBuilder = ArrayList<Entry>()
        val invalidIds = ArrayList<Long?>()
        if (isUnavailable())
            return entryBuilder as List<Entry>
        var cursor: Cursor? = null
        try {
            // Reads at most 2048 rows per call, and every row becomes an entry with failed set to
            // true.
            cursor = helper!!.readableDatabase.rawQuery("SELECT * FROM $tableName LIMIT 2048", null)
            if (cursor!!.moveToFirst()) {
                do {
                    val id = cursor.getLong(0)
                    val timestamp = cursor.getLong(1)
                    val data = cursor.getString(2)
                    val entry = Entry.create(
                        timestamp = timestamp,
                        data = decodeBase64(data),
                        dbId = id,
                        failed = true
                    )
                    if (entry != null)
                        entryBuilder.add(entry)
                    else {
                        // Rows for which Entry.create returns null are collected here for
                        // deletion.
                        invalidIds.add(id)
                    }
                }while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            GLog.debugIfEnabled(tag, "exception : " + e.message)
        } finally {
            cursor?.close()
            // Rows that could not be turned into entries are removed
            if (invalidIds.isNotEmpty()) {
                // Runs after the cursor is closed, even if the loop threw partway, so the rows
                // rejected up to that point are still deleted.
                deleteEntries(invalidIds, tableName)
            }
        }
        GLog.debugIfEnabled(tag, "getEntries ($tableName) : ${entryBuilder.size}")
        return entryBuilder
    }

    @Synchronized
    fun insertEntry(entry: Entry, tableName: String): Long {
        if (isUnavailable())
            return -1L
        // -1 is returned both when the helper is missing and when insert fails, since
        // SQLiteDatabase.insert returns -1 on error.
        var ret: Long = -1L
        try {
            val db = helper!!.writableDatabase
            ContentValues().also {
                it.put("TIMESTAMP", entry.timestamp)
                it.put("JSONDATA", encodeBase64(entry.data))
            }.also {
                ret = db.insert(tableName, null, it)
            }
        } catch (e: Exception) {
            GLog.debugIfEnabled(tag, "exception : " + e.message)
        }
        return ret
    }

    fun truncate(tableName: String) {
        if (isUnavailable())
            return
        val totalRowCount = countEntries(tableName)

        // Below 2048 rows, nothing is deleted.
        if (totalRowCount >= 2048) {
            try {
                val db = helper!!.writableDatabase

                // Rows above the limit plus 100 more are removed, oldest first
                val deleteCount =
                    max(0, totalRowCount - 2048) + 100

                db.delete(
                    tableName,
                    "ID IN (SELECT ID FROM ${tableName} LIMIT ${deleteCount} )",
                    null
                )
                GLog.debugIfEnabled(tag, "truncate ($tableName) : $deleteCount")
            } catch (e: Exception) {
                GLog.debugIfEnabled(tag, "exception : " + e.message)
            }
        }
    }
}
