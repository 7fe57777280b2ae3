/*
 * Shows one of several static lists in a RecyclerView, chosen by the type integer that RecAct
 * passes in the arguments. The type is read in onCreate, which runs before onViewCreated uses it
 * to pick the data source, the adapter class and the top bar title.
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
import com.quareto.yard.model.HJMX
import com.quareto.yard.model.HJWJD
import com.quareto.yard.model.KBXJ
import com.quareto.yard.model.NDRJB
import com.quareto.yard.model.PT
import com.quareto.yard.model.YZ
import com.quareto.yard.widget.Film2Adapter
import com.quareto.yard.widget.FilmAdapter
import com.qmuiteam.qmui.widget.QMUITopBar

class RecordedFragment : Fragment() {

    /**
     * Holds the list selector, read from the arguments before the view exists.
     */
    var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing, and 0 falls to the else branch below.
        type = requireArguments().getInt(RecAct.REC_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recorded, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.record_list).layoutManager =
            LinearLayoutManager(context)
        // Stops the list from passing its scroll events to a nested-scrolling parent.
        requireView().findViewById<RecyclerView>(R.id.record_list).isNestedScrollingEnabled = false
        // Each source is reversed into a new mutable list, so the last stored entry is shown
        // first. Types 1 to 3 use Film2Adapter and 4 and 5 use FilmAdapter; any other value,
        // including 0 or 6, shows KBXJ.
        requireView().findViewById<RecyclerView>(R.id.record_list).adapter = when (type) {
            1 -> Film2Adapter(PT.reversed().toMutableList())
            2 -> Film2Adapter(YZ.reversed().toMutableList())
            3 -> Film2Adapter(HJMX.reversed().toMutableList())
            4 -> FilmAdapter(NDRJB.reversed().toMutableList())
            5 -> FilmAdapter(HJWJD().reversed().toMutableList())
            else -> FilmAdapter(KBXJ.reversed().toMutableList())
        }
        requireView().findViewById<QMUITopBar>(R.id.top_bar).addLeftBackImageButton()
            .setOnClickListener {
                activity?.finish()
            }
        // Only types 1 to 4 set a title; for any other type the top bar keeps whatever the layout
        // gives it.
        when (type) {
            1 -> requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("种植大全")
            2 -> requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("养殖百科")
            3 -> requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("吃的讲究")
            4 -> requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("饮食有方")
        }
    }
}
