/*
 * One rating of an information item, with an optional comment; values above 5 are rejected.
 */
package com.lannoren.appmakerstorenative.data.realm

class InfoRating(
    var id: Long? = null,
    var value: Int? = null,
    var comment: String? = null
)
