/*
 * Name and attendance status of one guest, such as "refused" or "attending", plus a list type.
 */
package com.lannoren.appmakerstorenative.data.entity

class EventsCheckGuestStatusResponse(
    var name: String? = null,
    var status: String? = null
) {
    class EventsCheckGuestStatusResponseList : ArrayList<EventsCheckGuestStatusResponse>()
}
