/*
 * Exercises the smaller gadgets through the stub: booking slots, calendar entries, information
 * items with ratings and image upload, an email list, form sending, event guests and attendance,
 * stamp cards, and notification templates and logs. Image uploads go as Retrofit multipart bodies.
 * The stub keeps the uploaded bytes in stub.uploads and each message it sends in stub.outbox.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel.CalendarData
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import retrofit.mime.MultipartTypedOutput
import retrofit.mime.TypedByteArray
import retrofit.mime.TypedFile
import retrofit.mime.TypedString
import stubs.obj
import java.io.File

class GadgetTest : StubTest() {
    @Test
    fun bookingOffersTheFreeSlotsOfADay() {
        // Booking 10:00 on 2027-01-05 leaves only 11:00 free on that day.
        api.createBooking(4, obj("date" to "2027-01-05", "time" to "10:00", "name" to "Bob"))
        assertEquals(listOf("11:00"), api.getBooking(4, 2027, 1, 5).slots)
        // The same slot cannot be booked twice, whoever asks.
        fails(422) { api.createBooking(4, obj("date" to "2027-01-05", "time" to "10:00", "name" to "Cleo")) }
        // 30 February is not a real date, so the request gets 422.
        fails(422) { api.getBooking(4, 2027, 2, 30) }
    }

    @Test
    fun calendarEntries() {
        // The new entry's id is kept for the edit and removal below, which take it as a string
        // path value.
        val sale = api.calendarCreateData(5, CalendarDataModel(CalendarData(title = "Sale", startAt = "2027-01-20T09:00:00Z"))).id!!
        // Listing from 2027-01-06 shows the new Sale and the seeded Tasting, in that order.
        assertEquals(listOf("Sale", "Tasting"), api.calendarListData(5, "2027-01-06", null).map { it.title })
        // An entry without a start time is refused.
        fails(422) { api.calendarCreateData(5, CalendarDataModel(CalendarData(title = "No start"))) }
        api.calendarEditData(5, CalendarDataModel(CalendarData(title = "Big sale")), "$sale")
        assertEquals("Big sale", api.calendarGetData(5, sale).title)
        api.calendarRemoveData(5, "$sale")
        // After removal the entry can no longer be read.
        fails(404) { api.calendarGetData(5, sale) }
    }

    @Test
    fun informationItemsRatingsAndImage() {
        val item = api.createInformationItem(6, obj("title" to "Team")).id!!
        // An item without a title is refused.
        fails(422) { api.createInformationItem(6, obj("description" to "untitled")) }
        assertEquals("Our team", api.updateInformationItem(6, item, obj("title" to "Our team")).title)
        api.createRating(6, 6, obj("value" to 4, "comment" to "Nice"))
        api.createRating(6, 6, obj("value" to 5))
        // Values above 5 are refused, so only 4 and 5 count, and their mean gives the 4.5 checked
        // next.
        fails(422) { api.createRating(6, 6, obj("value" to 6)) }
        assertEquals(4.5, api.getInformationGadgetItem(6, 6).rating)
        // The raw bytes are compared after upload, so the multipart part has to arrive unchanged.
        val bytes = byteArrayOf(1, 13, 10, 13, 10, 0, -1)
        // Overriding fileName gives the part a file name, and the stored path ends with that name.
        val image = object : TypedByteArray("image/png", bytes) { override fun fileName() = "shop.png" }
        // The number in the path is not the gadget id: the guest upload under gadget 9 below lands
        // in /uploads/2.
        assertEquals("/uploads/6/shop.png", api.updateInformationItemImage(6, 6, MultipartTypedOutput().apply { addPart("image", image) }).image)
        assertArrayEquals(bytes, stub.uploads["/uploads/6/shop.png"])
        // A part that is not named image is refused.
        fails(422) { api.updateInformationItemImage(6, 6, MultipartTypedOutput().apply { addPart("photo", TypedString("x")) }) }
    }

    @Test
    fun emailListTakesNewAddresses() {
        // The id-and-email body class is not used here; the address is passed on its own.
        assertEquals("ann@example.com", api.createEmailListItem(7, "ann@example.com").email)
        // An address already on the list is refused.
        fails(422) { api.createEmailListItem(7, "news@example.com") }
    }

    @Test
    fun formResultIsKeptAndSent() {
        // The fields are e-mailed as a single line in the order the map gives them.
        api.formEditorSendRequest(8, mapOf("name" to "Ann", "message" to "Call me"))
        assertEquals(listOf("Form 8: name=Ann, message=Call me"), stub.outbox)
        // An empty form is refused.
        fails(422) { api.formEditorSendRequest(8, emptyMap()) }
    }

    @Test
    fun guestList(@TempDir dir: File) {
        val guest = api.createEventsItem(9, obj("name" to "Bob")).id!!
        // A guest needs a name.
        fails(422) { api.createEventsItem(9, obj("email" to "x@example.com")) }
        assertEquals("Robert", api.updateEventsItem(9, guest, obj("name" to "Robert")).name)
        // TypedFile sends a real file written into the temporary folder that JUnit creates.
        val photo = TypedFile("image/jpeg", File(dir, "bob.jpg").apply { writeText("jpg") })
        assertEquals("/uploads/2/bob.jpg", api.updateEventsItemImage(9, guest, MultipartTypedOutput().apply { addPart("image", photo) }).image)
    }

    @Test
    fun eventAttendancePerDevice() {
        // Attendance is keyed by event id and device uuid. A name is required, and an unknown
        // event gives 404.
        api.eventsCreateAttendee(10, mapOf("event_id" to "7", "uuid" to "device-2", "name" to "Bob"))
        fails(422) { api.eventsCreateAttendee(10, mapOf("event_id" to "7", "uuid" to "device-3")) }
        fails(404) { api.eventsCreateAttendee(10, mapOf("event_id" to "99", "uuid" to "device-3", "name" to "Cleo")) }
        // device-1 is already a guest of event 7, so refusing succeeds and returns the status
        // "refused".
        assertEquals("refused", api.eventsRefusedAttend(10, 7, "device-1").status)
        // After the refusal only Bob's device-2 is counted, and device-1 is not attending.
        assertEquals(1 to false, api.eventsAllAttends(10, 7, "device-1").let { it.count to it.attending })
        // A null uuid lists the status of every guest.
        assertEquals(listOf("refused", "attending"), api.eventsCheckGuestStatus(10, 7, null).map { it.status })
        // A device that is not a guest of the event gets 404.
        fails(404) { api.eventsRefusedAttend(10, 7, "device-9") }
    }

    @Test
    fun stampCardsCountPerSession() {
        // A wrong code is refused. With code 1234, card 1 is complete after its second stamp.
        fails(422) { api.createStamp(11, 1, "s1", obj("code" to "0000")) }
        api.createStamp(11, 1, "s1", obj("code" to "1234"))
        assertEquals(true, api.createStamp(11, 1, "s1", obj("code" to "1234")).completed)
        api.createStamp(11, 2, "s1", obj("code" to "5678"))
        // Clearing resets one card; with a null card id, every card of the session is cleared.
        api.clearStamp(11, 1, "s1", obj())
        // Card 1 is back at 0 and card 2 keeps its 1.
        assertEquals(listOf(0, 1), api.getStampItems(11, "s1").items!!.map { it.count })
        api.clearStamp(11, null, "s1", obj())
        assertEquals(listOf(0, 0), api.getStampItems(11, "s1").items!!.map { it.count })
    }

    @Test
    fun notificationTemplates() {
        api.createNotificatorTemplate(12, obj("title" to "Sale", "message" to "Half price"))
        // A template without a message is refused.
        fails(422) { api.createNotificatorTemplate(12, obj("title" to "Empty")) }
        // Templates list oldest first: page 1 holds the seeded template 1 and page 2 the new Sale,
        // whose id is 2.
        assertEquals(listOf("Sale"), api.getAllNotificatorTemplates(12, 2, 1).map { it.title })
        api.removeNotificatorTemplate(12, 2)
        // Removing template 2 a second time gives 404.
        fails(404) { api.removeNotificatorTemplate(12, 2) }
    }

    @Test
    fun notificationsArePushedToRegisteredDevices() {
        api.registerForPushes(JsonRpcRequest(method = "register", params = obj("token" to "dev-1"), id = 1))
        // A template id sends that template's text, and a plain message is sent as it is. Either
        // way, it goes to every registered device.
        api.createNotificatorLog(12, obj("template_id" to 1))
        api.createNotificatorLog(12, obj("message" to "Closed today"))
        assertEquals(listOf("Push to dev-1: Welcome to Corner Store", "Push to dev-1: Closed today"), stub.outbox)
        // Logs list newest first, so page 1 with a page size of 1 holds the last push.
        assertEquals(listOf("Closed today"), api.getAllNotificatorLogs(12, 1, 1).map { it.message })
        // A log needs either a template or a message.
        fails(422) { api.createNotificatorLog(12, obj()) }
    }
}
