/*
 * Shows a fixed list of twelve Rank entries in a RecyclerView, each pairing a drawable from r1 to
 * r12 with a document link, handed to FilmAdapter. Unlike RecordedFragment, it reads no arguments
 * and sets up no top bar or back button.
 */
package com.quareto.yard.act

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quareto.yard.R
import com.quareto.yard.widget.FilmAdapter

class RecordedTabFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses fragment_recorded2, but that layout must still hold a RecyclerView with the
        // record_list id that is looked up below.
        return inflater.inflate(R.layout.fragment_recorded2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.record_list).layoutManager =
            LinearLayoutManager(context)
        // Nested scrolling is turned off here, as in RecordedFragment.
        requireView().findViewById<RecyclerView>(R.id.record_list).isNestedScrollingEnabled = false
        // The list is written in order r1 to r12 and then reversed, so position 0 holds r12 and
        // position 11 holds r1. It is rebuilt each time the view is created. Eleven links end in
        // the same query suffix, and the twelfth has none.
        requireView().findViewById<RecyclerView>(R.id.record_list).adapter = FilmAdapter(
            mutableListOf(
                Rank(
                    R.drawable.r1,
                    "https://docs.example/docs/rank01?from=from_copylink"
                ),
                Rank(
                    R.drawable.r2,
                    "https://docs.example/docs/rank02?from=from_copylink"
                ),
                Rank(
                    R.drawable.r3,
                    "https://docs.example/docs/rank03?from=from_copylink"
                ),
                Rank(
                    R.drawable.r4,
                    "https://docs.example/docs/rank04?from=from_copylink"
                ),
                Rank(
                    R.drawable.r5,
                    "https://docs.example/docs/rank05?from=from_copylink"
                ),
                Rank(
                    R.drawable.r6,
                    "https://docs.example/docs/rank06?from=from_copylink"
                ),
                Rank(
                    R.drawable.r7,
                    "https://docs.example/docs/rank07?from=from_copylink"
                ),
                Rank(
                    R.drawable.r8,
                    "https://docs.example/docs/rank08?from=from_copylink"
                ),
                Rank(
                    R.drawable.r9,
                    "https://docs.example/docs/rank09?from=from_copylink"
                ),
                Rank(
                    R.drawable.r10,
                    "https://docs.example/docs/rank10?from=from_copylink"
                ),
                Rank(
                    R.drawable.r11,
                    "https://docs.example/docs/rank11?from=from_copylink"
                ),
                Rank(
                    R.drawable.r12,
                    "https://docs.example/docs/rank12"
                ),
            ).reversed().toMutableList()
        )
    }
}
