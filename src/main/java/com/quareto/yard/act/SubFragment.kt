/*
 * Shows one of four asset-backed feeds in a RecyclerView, chosen by the type argument that SubAct
 * or another host puts under VIDEO_TYPE. The type picks both the top bar title and the AssetUtil
 * loader. Each loaded item is wrapped in a FeedAdWrap before it reaches CommonFeedAdapter.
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
import com.quareto.yard.ad.FeedAdWrap
import com.quareto.yard.adapter.CommonFeedAdapter
import com.quareto.yard.utils.AssetUtil
import com.qmuiteam.qmui.widget.QMUITopBar

class SubFragment : Fragment() {

    /**
     * Stays null when the type is outside 1 to 4, and the list is then given no adapter and shows
     * nothing.
     */
    var feedAdapter: CommonFeedAdapter? = null

    /**
     * The initial 1 is always overwritten in onCreate. A missing argument yields 0 rather than 1.
     */
    var type = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_learn, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a Bundle.
        type = requireArguments().getInt(SubAct.VIDEO_TYPE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any type outside 1 to 4 gets an empty title.
        requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle(
            when (type) {
                1 -> "热门韩剧"
                2 -> "最新韩影"
                3 -> "人气综艺"
                4 -> "娱乐动态"
                else -> ""
            }
        )
        // The back button is added only when the host is not MainActivity, so the fragment shows
        // no back control when embedded there.
        if (activity !is MainActivity) {
            requireView().findViewById<QMUITopBar>(R.id.top_bar).addLeftBackImageButton().apply {
                setImageResource(R.drawable.back)
                setOnClickListener {
                    activity?.finish()
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.skill_list).layoutManager =
            LinearLayoutManager(context)
        // All four branches are identical apart from the loader, and every item is wrapped with
        // the same first argument, 2. There is no else branch, so an unknown type leaves
        // feedAdapter unchanged.
        when (type) {
            1 -> feedAdapter =
                CommonFeedAdapter(
                    AssetUtil.getFunc1(activity).map {
                        FeedAdWrap(2, it)
                    }.toMutableList()
                )

            2 -> feedAdapter =
                CommonFeedAdapter(
                    AssetUtil.getFunc2(activity).map {
                        FeedAdWrap(2, it)
                    }.toMutableList()
                )

            3 -> feedAdapter =
                CommonFeedAdapter(
                    AssetUtil.getFunc3(activity).map {
                        FeedAdWrap(2, it)
                    }.toMutableList()
                )

            4 -> feedAdapter =
                CommonFeedAdapter(
                    AssetUtil.getFunc4(activity).map {
                        FeedAdWrap(2, it)
                    }.toMutableList()
                )
        }
        // Assigns the adapter built above, or null if no branch matched.
        requireView().findViewById<RecyclerView>(R.id.skill_list).adapter = feedAdapter
    }
}
