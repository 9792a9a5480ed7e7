/*
 * One booking day with the time slots still free on it, such as "11:00".
 */
package com.lannoren.appmakerstorenative.gadgets.booking

class BookingDayJson(
    var date: String? = null,
    var slots: List<String>? = null
)
