/*
 * List of past orders returned for a chosen period.
 */
package com.lannoren.appmakerstorenative.data.entity

class TakeAwayOrdersResponse(
    var orders: List<TakeAwayOrder>? = null
)
