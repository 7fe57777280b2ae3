/*
 * Lists asset items as one-line rows using the platform's simple_list_item_1 layout; a tap opens
 * WebPage with that item's title and link.
 */
package com.quareto.yard.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quareto.yard.act.WebPage
import com.quareto.yard.utils.AssetItem

/**
 * Shows each item's title; a tap opens its link in WebPage.
 */
open class FindAdapter(private val list: List<AssetItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each holder is an anonymous ViewHolder around the inflated TextView, and all rows share one
     * view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        (holder.itemView as TextView).text = item.title
        holder.itemView.setOnClickListener { WebPage.start(it.context, item.title, item.link) }
    }
}
