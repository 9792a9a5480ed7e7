/*
 * Body for a follow toggle: followedById is the member being followed and followerId is the
 * follower.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

import com.google.gson.annotations.SerializedName

class NewsfeedFollowing(
    @SerializedName("followed_by_id") var followedById: Long? = null,
    @SerializedName("follower_id") var followerId: Long? = null
)
