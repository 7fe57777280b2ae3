package com.quareto.yard.adapter

import com.quareto.yard.ad.FeedAdWrap
import com.quareto.yard.widget.FindAdapter

/**
 * Shows the content rows (type 2) of a feed as FindAdapter does.
 */
class CommonFeedAdapter(list: MutableList<FeedAdWrap>) : FindAdapter(list.filter { it.type == 2 }.map { it.data })
