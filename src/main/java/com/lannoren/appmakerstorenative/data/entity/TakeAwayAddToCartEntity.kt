/*
 * Request body for adding to a cart. A null apiSessionToken starts a new cart, and the new cart's
 * token comes back in the response.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.google.gson.annotations.SerializedName

class TakeAwayAddToCartEntity(
    @SerializedName("product_id") var productId: Long? = null,
    var quantity: Int? = null,
    @SerializedName("api_session_token") var apiSessionToken: String? = null
)
