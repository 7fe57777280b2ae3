/*
 * Shows a list from AssetUtil.getKonKey in a RecyclerView through FindAdapter, under a top bar
 * whose back button closes the host activity. The data is fetched on the calling thread each time
 * the view is created.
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
import com.quareto.yard.utils.AssetUtil
import com.quareto.yard.widget.FindAdapter
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class SkillFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_find, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This file uses QMUITopBarLayout rather than QMUITopBar and replaces the back button's
        // default image with R.drawable.back.
        requireView().findViewById<QMUITopBarLayout>(R.id.top_bar).addLeftBackImageButton()
            .apply {
                setImageResource(R.drawable.back)
                setOnClickListener {
                    // The safe call means that a click after the fragment has detached does
                    // nothing.
                    activity?.finish()
                }
            }
        requireView().findViewById<RecyclerView>(R.id.skill_list).layoutManager = LinearLayoutManager(context)
        // The adapter gets whatever getKonKey returns for the current context, with no filtering
        // or reordering here.
        requireView().findViewById<RecyclerView>(R.id.skill_list).adapter =
            FindAdapter(AssetUtil.getKonKey(context))
    }
}
