/*
 * A sent notification with its message text and creation time; the log lists newest first.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator.model

import com.google.gson.annotations.SerializedName

class NotificatorLog(
    var id: Long? = null,
    var message: String? = null,
    @SerializedName("created_at") var createdAt: String? = null
)
