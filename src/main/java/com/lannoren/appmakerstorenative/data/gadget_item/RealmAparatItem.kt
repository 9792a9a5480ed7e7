/*
 * A video of an Aparat channel. The wrapper matches the "videos" array of the response.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

class RealmAparatItem(
    var id: Long? = null,
    var title: String? = null,
    var url: String? = null
) {
    class RealmAparatItemsWrapper(
        var videos: List<RealmAparatItem>? = null
    )
}
