/*
 * One page of take-away items. totalCount counts every match, so it reads 2 even when the page
 * shows a single item.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import com.google.gson.annotations.SerializedName
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

class TakeAwayGadgetItemWrapper(
    var items: List<RealmTakeAwayItem>? = null,
    @SerializedName("total_count") var totalCount: Int? = null
)
