package com.quareto.yard.model

import com.quareto.yard.R
import com.quareto.yard.act.Rank

/**
 * The lists of ranks that RecordedFragment shows, one a type; entry n of list "pt" links to .../pt0n.
 */
private fun ranks(name: String, vararg ids: Int) =
    ids.mapIndexed { i, id -> Rank(id, "https://docs.example/docs/${name}0${i + 1}") }.toMutableList()

val PT = ranks("pt", R.drawable.r1, R.drawable.r2, R.drawable.r3)
val YZ = ranks("yz", R.drawable.r4, R.drawable.r5, R.drawable.r6)
val HJMX = ranks("hjmx", R.drawable.r7, R.drawable.r8, R.drawable.r9)
val NDRJB = ranks("ndrjb", R.drawable.r10, R.drawable.r11, R.drawable.r12)
val KBXJ = ranks("kbxj", R.drawable.r3, R.drawable.r6, R.drawable.r9)

fun HJWJD() = ranks("hjwjd", R.drawable.r2, R.drawable.r5, R.drawable.r8)
