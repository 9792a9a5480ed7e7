/*
 * An order or cart with its status, total, creation time and product lines, each line a take-away
 * item. Order history uses it, and so do the per-gadget carts of a token.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.google.gson.annotations.SerializedName
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

class TakeAwayOrder(
    var id: Long? = null,
    var status: String? = null,
    var total: Double? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    var items: List<RealmTakeAwayItem>? = null
)
