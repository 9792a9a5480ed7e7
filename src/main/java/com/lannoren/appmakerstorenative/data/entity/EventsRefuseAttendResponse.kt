/*
 * Result of refusing an event; on success its status reads "refused".
 */
package com.lannoren.appmakerstorenative.data.entity

class EventsRefuseAttendResponse(
    var status: String? = null
)
