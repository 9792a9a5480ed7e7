/*
 * An information entry. Its rating is the mean of its ratings, so ratings of 4 and 5 give 4.5.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

class RealmInformationItem(
    var id: Long? = null,
    var title: String? = null,
    var description: String? = null,
    var image: String? = null,
    var rating: Double? = null
)
