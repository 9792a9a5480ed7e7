/*
 * Promotional products of a promo gadget, held under the "datas" key.
 */
package com.lannoren.appmakerstorenative.data.realm

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

class RealmPromoContent(
    var datas: List<RealmTakeAwayItem>? = null
)
