/*
 * A saved notification template with a title and a message; the message is required.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator.model

class NotificatorTemplate(
    var id: Long? = null,
    var title: String? = null,
    var message: String? = null
)
