/*
 * Top-level tabs of a take-away gadget, each one a take-away item.
 */
package com.lannoren.appmakerstorenative.data.realm

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

class TakeAwayTabsGadgetItems(
    var tabs: List<RealmTakeAwayItem>? = null
)
