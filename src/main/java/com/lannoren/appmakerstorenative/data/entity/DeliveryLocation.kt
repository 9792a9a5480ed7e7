/*
 * A saved delivery address of the signed-in user, plus a concrete list type for array responses.
 */
package com.lannoren.appmakerstorenative.data.entity

class DeliveryLocation(
    var id: Long? = null,
    var name: String? = null,
    var address: String? = null
) {
    class DeliveryLocationList : ArrayList<DeliveryLocation>()
}
