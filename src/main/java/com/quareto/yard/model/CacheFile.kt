package com.quareto.yard.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * One cached file, a row of cache_file_info.
 */
@DatabaseTable(tableName = "cache_file_info")
class CacheFile {
    @DatabaseField(generatedId = true)
    var id = 0

    @DatabaseField
    var path: String? = null
}
