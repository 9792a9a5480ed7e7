/*
 * The carts of one session token, one per take-away gadget, each given as an order.
 */
package com.lannoren.appmakerstorenative.data.entity

class PromoCarts(
    var carts: List<TakeAwayOrder>? = null
)
