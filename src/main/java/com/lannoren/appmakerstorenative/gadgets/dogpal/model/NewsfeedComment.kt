/*
 * A comment on a newsfeed post, with the post id and the author as the server returns them.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

import com.google.gson.annotations.SerializedName

class NewsfeedComment(
    var id: Long? = null,
    @SerializedName("post_id") var postId: Long? = null,
    var text: String? = null,
    var author: NewsfeedMember? = null
)
