package com.quareto.yard.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quareto.yard.R
import com.quareto.yard.act.Rank
import com.quareto.yard.act.WebPage

/**
 * Shows each rank's image in the given row layout; a tap opens its link in WebPage.
 */
open class FilmAdapter(private val list: MutableList<Rank>, private val row: Int = R.layout.item_film) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(row, parent, false)
    ) {}

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rank = list[position]
        (holder.itemView as ImageView).setImageResource(rank.id)
        holder.itemView.setOnClickListener { WebPage.start(it.context, "", rank.link) }
    }
}

/**
 * FilmAdapter with the taller row layout.
 */
class Film2Adapter(list: MutableList<Rank>) : FilmAdapter(list, R.layout.item_film2)
