/*
 * Email and password body used to sign an end user in.
 */
package com.lannoren.appmakerstorenative.data.entity.login

class LoginModel(
    var email: String? = null,
    var password: String? = null
)
