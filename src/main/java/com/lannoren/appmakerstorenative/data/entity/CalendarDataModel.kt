/*
 * Gson model that holds one calendar entry under the "calendar_data" key. The nested list class
 * gives Retrofit a concrete type to parse a JSON array of entries into.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.google.gson.annotations.SerializedName

class CalendarDataModel(
    @SerializedName("calendar_data") var calendarData: CalendarData? = null
) {
    class CalendarData(
        var id: Long? = null,
        var title: String? = null,
        @SerializedName("start_at") var startAt: String? = null,
        @SerializedName("end_at") var endAt: String? = null
    )

    class CalendarDataList : ArrayList<CalendarData>()
}
