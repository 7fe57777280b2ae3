package com.quareto.yard.utils

import android.content.Context
import org.json.JSONArray

/**
 * One entry of an asset list: what is shown and the page it opens.
 */
data class AssetItem(val title: String, val link: String)

/**
 * Reads the lists shipped as JSON arrays in the app's assets.
 */
object AssetUtil {
    fun getKonKey(context: Context?) = read(context, "kon_key.json")
    fun getFunc1(context: Context?) = read(context, "func1.json")
    fun getFunc2(context: Context?) = read(context, "func2.json")
    fun getFunc3(context: Context?) = read(context, "func3.json")
    fun getFunc4(context: Context?) = read(context, "func4.json")

    private fun read(context: Context?, name: String): MutableList<AssetItem> {
        val array = JSONArray(context!!.assets.open(name).bufferedReader().use { it.readText() })
        return MutableList(array.length()) {
            array.getJSONObject(it).run { AssetItem(getString("title"), getString("link")) }
        }
    }
}
