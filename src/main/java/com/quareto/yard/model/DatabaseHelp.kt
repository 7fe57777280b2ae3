/*
 * Opens the ORMLite-backed SQLite file yard.db at schema version 1, and creates the
 * cache_file_info table from CacheFile when the file is first made.
 */
package com.quareto.yard.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * The app's database, one instance for the process.
 */
class DatabaseHelp private constructor(context: Context) :
    OrmLiteSqliteOpenHelper(context, "yard.db", null, 1) {

    companion object {
        private var help: DatabaseHelp? = null

        @Synchronized
        fun getHelp(context: Context?): DatabaseHelp =
            help ?: DatabaseHelp(context!!.applicationContext).also { help = it }
    }

    override fun onCreate(database: SQLiteDatabase?, connectionSource: ConnectionSource?) {
        TableUtils.createTable(connectionSource, CacheFile::class.java)
    }

    override fun onUpgrade(database: SQLiteDatabase?, connectionSource: ConnectionSource?, oldVersion: Int, newVersion: Int) {
    }
}
