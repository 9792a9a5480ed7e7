/*
 * Published title and version string of the app.
 */
package com.lannoren.appmakerstorenative.data.realm

class AppPublishData(
    var title: String? = null,
    var version: String? = null
)
