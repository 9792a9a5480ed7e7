/*
 * One gadget of the app, with its name and its type, such as "booking".
 */
package com.lannoren.appmakerstorenative.data.realm

class RealmGadget(
    var id: Long? = null,
    var name: String? = null,
    var type: String? = null
)
