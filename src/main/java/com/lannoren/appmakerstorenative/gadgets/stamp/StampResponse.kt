/*
 * The stamp cards of one session. Each entry counts the stamps on one card and marks whether the
 * card is complete. Clearing a card sets its count back to zero.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp

import com.google.gson.annotations.SerializedName

class StampResponse(
    var items: List<StampCreate>? = null
) {
    class StampCreate(
        @SerializedName("stamp_data_id") var stampDataId: Long? = null,
        var count: Int? = null,
        var completed: Boolean? = null
    )
}
