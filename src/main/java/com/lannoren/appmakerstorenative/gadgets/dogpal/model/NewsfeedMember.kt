/*
 * A member of the newsfeed: id and display name.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

class NewsfeedMember(
    var id: Long? = null,
    var name: String? = null
)
