/*
 * Every public call goes through database(), which builds the SQLiteOpenHelper on first use from
 * the app context if init was never called, then opens the writable database. Read ids sit in two
 * one-column tables whose notice_id is the primary key, so storing an id twice leaves one row. The
 * version table is kept at one row by replacing it inside a transaction. The private count and
 * save helpers serve both notice tables, and the public wrapper that is called picks the table.
 */
package com.pritator.hlj.base.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.pritator.hlj.base.JinLinApp

/**
 * The app's SQLite store: the ids of the government notices and information items the user has
 * opened (shown grey in the lists), and the app version recorded on the last start.
 */
object DBFunctionUtil {

    private const val DATABASE_NAME = "jinlin.db"
    private const val DATABASE_VERSION = 1
    private const val TABLE_VERSION = "app_version"
    private const val TABLE_GOVERNMENT_NOTICE = "government_notice_read"
    private const val TABLE_INFO_NOTICE = "info_notice_read"
    private const val COLUMN_VERSION = "version_name"
    private const val COLUMN_NOTICE_ID = "notice_id"

    /**
     * Set once, by init or by the first database() call; nothing in this object sets it back to
     * null.
     */
    private var helper: DatabaseHelper? = null

    private class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE_VERSION ($COLUMN_VERSION TEXT)")
            db.execSQL("CREATE TABLE $TABLE_GOVERNMENT_NOTICE ($COLUMN_NOTICE_ID TEXT PRIMARY KEY)")
            db.execSQL("CREATE TABLE $TABLE_INFO_NOTICE ($COLUMN_NOTICE_ID TEXT PRIMARY KEY)")
        }

        /**
         * Nothing is migrated while DATABASE_VERSION is 1; raising the version without code here
         * leaves the old tables as they are.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    @JvmStatic
    fun init(context: Context) {
        // A later init is ignored, so the first context passed is the one kept.
        if (helper == null) {
            // The application context is kept so the helper does not hold on to an activity.
            helper = DatabaseHelper(context.applicationContext ?: context)
        }
    }

    @Synchronized
    private fun database(): SQLiteDatabase {
        if (helper == null) {
            // Falls back to the app's context when init was never called, and throws when that
            // context is not set yet.
            init(JinLinApp.context ?: throw IllegalStateException("JinLinApp has not been created yet"))
        }
        return helper!!.writableDatabase
    }

    /** Forgets which notices were read, e.g. when another user signs in. */
    @JvmStatic
    fun deleteAll() {
        val db = database()
        db.delete(TABLE_GOVERNMENT_NOTICE, null, null)
        db.delete(TABLE_INFO_NOTICE, null, null)
    }

    /** The app version recorded by [saveCurrentVersion], or null. */
    @JvmStatic
    fun getDBRecordVersion(): String? {
        database().query(TABLE_VERSION, arrayOf(COLUMN_VERSION), null, null, null, null, null).use {
            // saveCurrentVersion leaves at most one row, so the first row is the recorded version;
            // an empty table, as on a first start, gives null.
            return if (it.moveToFirst()) it.getString(0) else null
        }
    }

    /** Records the installed app version, replacing the one recorded before. */
    @JvmStatic
    fun saveCurrentVersion() {
        val context = JinLinApp.context ?: return
        // Without a context or a version name nothing is written, and the earlier record stays.
        val versionName = VersionUtil.getVersionName(context) ?: return
        val db = database()
        db.beginTransaction()
        try {
            // Deleting before inserting keeps a single row, and the transaction makes both steps
            // take effect together or not at all.
            db.delete(TABLE_VERSION, null, null)
            val values = ContentValues()
            values.put(COLUMN_VERSION, versionName)
            db.insert(TABLE_VERSION, null, values)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @JvmStatic
    fun findGovernmentNoticeInfoIDCount(id: String): Int = count(TABLE_GOVERNMENT_NOTICE, id)

    @JvmStatic
    fun saveGovernmentNoticeInfoID(id: String): Boolean = save(TABLE_GOVERNMENT_NOTICE, id)

    @JvmStatic
    fun findInfoNoticeInfoIDCount(id: String): Int = count(TABLE_INFO_NOTICE, id)

    @JvmStatic
    fun saveInfoNoticeInfoID(id: String): Boolean = save(TABLE_INFO_NOTICE, id)

    private fun count(table: String, id: String): Int {
        database().rawQuery("SELECT COUNT(*) FROM $table WHERE $COLUMN_NOTICE_ID = ?", arrayOf(id)).use {
            // Because notice_id is the primary key, the count is only ever 0 or 1.
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    private fun save(table: String, id: String): Boolean {
        val values = ContentValues()
        values.put(COLUMN_NOTICE_ID, id)
        // CONFLICT_IGNORE makes the insert return -1 for an id already stored, so a repeat save
        // gives false instead of throwing; a new id gives true.
        return database().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1L
    }
}
