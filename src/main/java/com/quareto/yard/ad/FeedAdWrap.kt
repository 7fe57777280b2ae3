package com.quareto.yard.ad

import com.quareto.yard.utils.AssetItem

/**
 * One row of a feed; type 2 is a content row holding data.
 */
class FeedAdWrap(val type: Int, val data: AssetItem)
