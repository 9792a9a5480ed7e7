/*
 * Body for sign-up and profile updates. Gson leaves null fields out, so an update keeps the fields
 * it does not set.
 */
package com.lannoren.appmakerstorenative.data.entity.login

class SignUpModel(
    var email: String? = null,
    var password: String? = null,
    var name: String? = null,
    var phone: String? = null
)
