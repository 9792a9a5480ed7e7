/*
 * App content: its id, its name and the gadgets it is made of.
 */
package com.lannoren.appmakerstorenative.data.realm

class RealmAppContent(
    var id: Long? = null,
    var name: String? = null,
    var gadgets: List<RealmGadget>? = null
)
