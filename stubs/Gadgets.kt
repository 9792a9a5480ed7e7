// Content gadget routes of the platform stand-in (see PlatformStub.kt): booking, calendar, information
// items and ratings, e-mail list, form editor, guest list, event attendance, stamps, notificator.
package stubs

import com.google.gson.JsonObject
import java.time.DateTimeException
import java.time.LocalDate
import java.time.ZoneOffset

fun PlatformStub.free(w: Long, date: String?) = gadget("$w").getAsJsonArray("slots")?.map { it.asString }.orEmpty()
    .filter { s -> rows("bookings", w).none { it.s("date") == date && it.s("time") == s } }
fun PlatformStub.info(row: JsonObject) =
    row.with("rating" to (t("ratings").filter { it.l("item_id") == row.l("id") }.map { it.get("value").asDouble }.average().takeUnless { it.isNaN() } ?: 0.0))
fun PlatformStub.update(c: Call, row: JsonObject) = row.also {
    if (c.parts == null) merge(row, c.a) else {
        val (name, bytes) = c.parts["image"] ?: throw Fail(422, "no image part")
        row.addProperty("image", "/uploads/${row.l("id")}/$name")
        uploads[row.s("image")!!] = bytes
    }
}
fun PlatformStub.attendees(event: Long?) = t("attendees").filter { it.l("event_id") == event }
fun PlatformStub.stamp(card: JsonObject, session: String?, change: (Int) -> Int): JsonObject {
    val row = t("stamp_counts").firstOrNull { it.l("stamp_data_id") == card.l("id") && it.s("session_id") == session }
        ?: obj("stamp_data_id" to card.get("id"), "session_id" to session, "count" to 0).also { t("stamp_counts") += it }
    row.addProperty("count", change(row.get("count").asInt))
    return row.with("session_id" to null, "completed" to (row.get("count").asInt >= card.get("required").asInt))
}

fun PlatformStub.gadgetRoutes() {
    route("GET", "$G/booking/day.json") {
        val today = LocalDate.now(ZoneOffset.UTC)
        val date = try {
            LocalDate.of(a.l("year")?.toInt() ?: today.year, a.l("month")?.toInt() ?: today.monthValue, a.l("day")?.toInt() ?: today.dayOfMonth)
        } catch (e: DateTimeException) {
            throw Fail(422, "no such date")
        }.toString()
        obj("date" to date, "slots" to free(w, date))
    }
    route("POST", "$G/booking/create.json") {
        check(a.s("date") != null && a.s("time") in free(w, a.s("date")), "${a.s("time")} on ${a.s("date")} is not free")
        t("bookings") += a.with("gadget_id" to w)
    }

    route("GET", "$G/calendar/datas.json") {
        rows("calendar", w).filter { r -> r.s("start_at")!!.let { s ->
            s >= a.s("search[start_at]").orEmpty() && a.s("search[end_at]").let { it == null || s <= it } }
        }.sortedBy { it.s("start_at") }
    }
    route("GET", "$G/calendar/datas/{}.json") { row("calendar", w, id(1)) }
    route("POST", "$G/calendar/datas.json") {
        val d = a.getAsJsonObject("calendar_data") ?: JsonObject()
        required(d, "title", "start_at")
        add("calendar", d.with("gadget_id" to w))
    }
    route("PUT", "$G/calendar/datas/{}.json") { merge(row("calendar", w, id(1)), a.getAsJsonObject("calendar_data") ?: JsonObject()) }
    route("DELETE", "$G/calendar/datas/{}.json") { t("calendar").remove(row("calendar", w, id(1))); Unit }

    route("POST", "$G/information.json") {
        required(a, "title")
        info(add("datas", a.with("gadget_id" to w)))
    }
    route("POST", "$G/information/{}/update.json") { info(update(this, row("datas", w, id(1)))) }
    route("POST", "$G/information/{}/ratings/create.json") {
        val item = row("datas", w, id(1))
        check(a.l("value") in 1L..5L, "the value must be 1 to 5")
        add("ratings", a.with("item_id" to item.get("id")))
    }
    route("POST", "$G/email/datas.json") {
        val email = a.s("email_data[email]")
        check(email != null && "@" in email && rows("email_list", w).none { it.s("email") == email },
            "$email is no address or is on the list")
        add("email_list", obj("gadget_id" to w, "email" to email))
    }
    route("POST", "$G/form_editor/create_result.json") {
        check(a.entrySet().isNotEmpty(), "the form has no fields")
        t("form_results") += a.with("gadget_id" to w)
        outbox += "Form $w: " + a.entrySet().joinToString { (k, v) -> "$k=${v.asString}" }
    }
    route("POST", "$G/guestlist.json") {
        required(a, "name")
        add("guests", a.with("gadget_id" to w))
    }
    route("PUT", "$G/guestlist/{}.json") { update(this, row("guests", w, id(1))) }

    route("POST", "$G/events/create") {
        required(a, "event_id", "uuid", "name")
        row("datas", w, a.l("event_id"))
        t("attendees").removeIf { it.l("event_id") == a.l("event_id") && it.s("uuid") == a.s("uuid") }
        t("attendees") += obj("event_id" to a.l("event_id"), "uuid" to a.s("uuid"), "name" to a.s("name"), "status" to "attending")
    }
    route("GET", "$G/events/check_status.json") {
        attendees(a.l("id")).filter { a.s("uuid") == null || it.s("uuid") == a.s("uuid") }
            .map { obj("name" to it.get("name"), "status" to it.get("status")) }
    }
    route("GET", "$G/events/{}/attends.json") {
        val rows = attendees(id(1)).filter { it.s("status") == "attending" }
        obj("count" to rows.size, "attending" to rows.any { it.s("uuid") == a.s("uuid") })
    }
    route("POST", "$G/events/refuse.json") {
        attendees(a.l("id")).firstOrNull { it.s("uuid") == a.s("uuid") }?.addProperty("status", "refused")
            ?: throw Fail(404, "no attendance for this event and device")
        obj("status" to "refused")
    }

    route("GET", "$G/stamp/items.json") { obj("items" to rows("stamps", w).map { stamp(it, a.s("session_id")) { n -> n } }) }
    route("POST", "$G/stamp/create.json") {
        val card = row("stamps", w, a.l("stamp_data_id"))
        check(a.s("code") == card.s("code"), "wrong code")
        stamp(card, a.s("session_id")) { it + 1 }
    }
    route("POST", "$G/stamp/clear.json") {
        val id = a.l("stamp_data_id")
        if (id != null) stamp(row("stamps", w, id), a.s("session_id")) { 0 } else {
            rows("stamps", w).forEach { stamp(it, a.s("session_id")) { 0 } }
            obj("count" to 0, "completed" to false)
        }
    }

    route("POST", "$G/notificator/message_templates") {
        required(a, "message")
        add("templates", a.with("gadget_id" to w))
    }
    route("GET", "$G/notificator/message_templates") { page(rows("templates", w), a) }
    route("DELETE", "$G/notificator/message_templates/{}") {
        t("templates").remove(row("templates", w, id(1)))
        obj("removed" to id(1))
    }
    route("POST", "$G/notificator/message_logs") {
        val message = a.s("message") ?: a.l("template_id")?.let { row("templates", w, it).s("message") }
        check(!message.isNullOrBlank(), "a message or template_id is required")
        t("devices").forEach { outbox += "Push to ${it.s("token")}: $message" }
        add("logs", obj("gadget_id" to w, "message" to message, "created_at" to now()))
    }
    route("GET", "$G/notificator/message_logs") { page(rows("logs", w).reversed(), a) }
}
