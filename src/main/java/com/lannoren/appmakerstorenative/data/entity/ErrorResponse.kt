/*
 * Error body parsed from a failed call; the tests compare its error text.
 */
package com.lannoren.appmakerstorenative.data.entity

class ErrorResponse(
    var error: String? = null,
    var message: String? = null
)
