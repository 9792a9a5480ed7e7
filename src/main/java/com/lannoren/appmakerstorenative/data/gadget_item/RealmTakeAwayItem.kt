/*
 * A take-away node used for tabs, categories, products and cart lines. The items field nests child
 * nodes, and quantity carries the count on a cart line.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

import com.google.gson.annotations.SerializedName

class RealmTakeAwayItem(
    var id: Long? = null,
    var title: String? = null,
    var price: Double? = null,
    @SerializedName("category_id") var categoryId: Long? = null,
    var quantity: Int? = null,
    var items: List<RealmTakeAwayItem>? = null
)
