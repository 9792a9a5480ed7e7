/*
 * The signed-in end user: profile fields, loyalty points, and whether the phone has been confirmed
 * with an SMS code.
 */
package com.lannoren.appmakerstorenative.data.user_realm

class RealmUser(
    var id: Long? = null,
    var email: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var points: Int? = null,
    var confirmed: Boolean? = null
)
