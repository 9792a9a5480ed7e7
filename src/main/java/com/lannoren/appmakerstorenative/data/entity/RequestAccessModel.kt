/*
 * Request body asking for access; the API accepts only one request per email.
 */
package com.lannoren.appmakerstorenative.data.entity

class RequestAccessModel(
    var email: String? = null,
    var name: String? = null
)
