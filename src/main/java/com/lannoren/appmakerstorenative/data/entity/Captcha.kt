/*
 * Captcha returned by the API: a key and the image path that embeds that key.
 */
package com.lannoren.appmakerstorenative.data.entity

class Captcha(
    var key: String? = null,
    var image: String? = null
)
