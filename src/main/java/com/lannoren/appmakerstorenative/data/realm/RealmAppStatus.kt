/*
 * Publication status of the app, such as "published".
 */
package com.lannoren.appmakerstorenative.data.realm

class RealmAppStatus(
    var status: String? = null
)
