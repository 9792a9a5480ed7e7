/*
 * Request body that sets the lines of the cart for one session token. Each item gives a product id
 * and the new quantity for that product.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.google.gson.annotations.SerializedName
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

class TakeAwayUpdateCartEntity(
    @SerializedName("api_session_token") var apiSessionToken: String? = null,
    var items: List<RealmTakeAwayItem>? = null
)
