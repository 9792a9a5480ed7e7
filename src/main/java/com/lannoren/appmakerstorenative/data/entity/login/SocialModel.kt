/*
 * Body that links a social login: provider name, user id on that provider, and access token.
 */
package com.lannoren.appmakerstorenative.data.entity.login

class SocialModel(
    var provider: String? = null,
    var uid: String? = null,
    var token: String? = null
)
