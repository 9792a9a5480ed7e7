/*
 * A newsfeed post with its like and comment counts, and whether the current user liked it. The
 * wrapper matches responses that put a single post under "post", as a like toggle does.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

import com.google.gson.annotations.SerializedName

class NewsfeedItem(
    var id: Long? = null,
    var text: String? = null,
    var author: NewsfeedMember? = null,
    @SerializedName("likes_count") var likesCount: Int? = null,
    @SerializedName("comments_count") var commentsCount: Int? = null,
    var liked: Boolean? = null
) {
    class RealmNewsfeedItemWrapper(
        var post: NewsfeedItem? = null
    )
}
