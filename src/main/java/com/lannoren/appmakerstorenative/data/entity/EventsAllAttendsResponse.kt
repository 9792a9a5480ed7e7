/*
 * Number of attendees of an event, and whether the asking device attends.
 */
package com.lannoren.appmakerstorenative.data.entity

class EventsAllAttendsResponse(
    var count: Int? = null,
    var attending: Boolean? = null
)
