/*
 * A search hit with its title and the id of the gadget it belongs to, plus a list type for the
 * array response.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.google.gson.annotations.SerializedName

class SearchItem(
    var id: Long? = null,
    @SerializedName("gadget_id") var gadgetId: Long? = null,
    var title: String? = null
) {
    class SearchItemsList : ArrayList<SearchItem>()
}
