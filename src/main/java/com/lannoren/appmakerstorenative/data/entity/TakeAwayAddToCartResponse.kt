/*
 * Cart state after a change: the session token to send on later calls, the number of items and the
 * total price.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.google.gson.annotations.SerializedName

class TakeAwayAddToCartResponse(
    @SerializedName("api_session_token") var apiSessionToken: String? = null,
    @SerializedName("items_count") var itemsCount: Int? = null,
    var total: Double? = null
)
