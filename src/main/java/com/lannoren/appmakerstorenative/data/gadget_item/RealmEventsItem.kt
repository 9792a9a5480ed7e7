/*
 * A guest of an events gadget, with name, email and image path.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

class RealmEventsItem(
    var id: Long? = null,
    var name: String? = null,
    var email: String? = null,
    var image: String? = null
)
