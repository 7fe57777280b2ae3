/*
 * Holds a mutable id and link; RecordedTabFragment stores drawable resources in id.
 */
package com.quareto.yard.act

data class Rank(var id: Int, var link: String)
