/*
 * A tweet with its id, the author's screen name and the text, plus a list type for the timeline
 * array.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter.realm

import com.google.gson.annotations.SerializedName

class TwitterResponse(
    var id: Long? = null,
    @SerializedName("screen_name") var screenName: String? = null,
    var text: String? = null
) {
    class TwitterResponseList : ArrayList<TwitterResponse>()
}
