/*
 * Request body that adds an email address to an email-list gadget.
 */
package com.lannoren.appmakerstorenative.data.network.request

class CreateEmailListItemRequest(
    var id: Long? = null,
    var email: String? = null
)
