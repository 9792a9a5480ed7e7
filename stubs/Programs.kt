// Program routes of the platform stand-in (see PlatformStub.kt), and the outside services it answers
// from seeded rows: Aparat videos, the Twitter proxy, the weather forecast; and the captcha.
package stubs

import com.google.gson.JsonObject

fun prog(row: JsonObject) = row.with("code" to null)
fun PlatformStub.mine(w: Long) = me().l("id").let { uid -> rows("participations", w).filter { it.l("user_id") == uid } }
fun PlatformStub.participation(w: Long, id: Long) = mine(w).firstOrNull { it.l("id") == id } ?: throw Fail(404, "participation $id is not yours")
fun PlatformStub.form(part: JsonObject, step: Long) = t("forms").firstOrNull { it.l("participation_id") == part.l("id") && it.l("step_id") == step }
fun steps(program: JsonObject) = program.getAsJsonArray("steps").map { it.asLong }

fun PlatformStub.programRoutes() {
    route("GET", "$G/program/datas.json") { rows("programs", w).filter { it.s("code") == null }.map(::prog) }
    route("GET", "$G/program/datas/by_code.json") {
        prog(one("programs") { it.l("gadget_id") == w && a.s("code") != null && it.s("code") == a.s("code") })
    }
    route("GET", "$G/program/datas/my_list.json") {
        val ids = mine(w).map { it.l("program_id") }
        t("programs").filter { it.l("id") in ids }.map(::prog)
    }
    route("GET", "$G/program/datas/{}.json") {
        prog(one("programs") { it.l("gadget_id") == w && it.l("id") == id(1) && it.s("code").let { c -> c == null || c == a.s("code") } })
    }
    route("PUT", "$G/program/datas/{}/next_step.json") {
        val row = mine(w).firstOrNull { it.l("program_id") == id(1) }
        val steps = steps(row("programs", w, id(1)))
        if (row == null) add("participations", obj("user_id" to me().get("id"), "gadget_id" to w, "program_id" to id(1),
            "step_id" to steps[0], "completed" to false))
        else row.apply {
            val next = steps.indexOf(l("step_id")) + 1
            if (next < steps.size) addProperty("step_id", steps[next]) else addProperty("completed", true)
        }
    }
    route("GET", "$G/program/participations.json") { mine(w) }
    route("GET", "$G/program/participations/{}.json") { participation(w, id(1)) }
    route("PUT", "$G/program/participations/{}/steps/{}/save_form.json") {
        val part = participation(w, id(1))
        if (id(2) !in steps(row("programs", w, part.l("program_id")))) throw Fail(404, "step ${id(2)} is not in the program")
        (form(part, id(2)) ?: add("forms", obj("participation_id" to part.get("id"), "step_id" to id(2)))).also { it.add("data", a) }
    }
    route("POST", "$G/program/participations/{}/steps/{}/send_form.json") {
        val form = form(participation(w, id(1)), id(2)) ?: throw Fail(422, "nothing is saved for step ${id(2)}")
        outbox += "E-mail to ${me().s("email")}: ${form.get("data")}"
    }

    route("GET", "$G/aparat/channel/{}.json") {
        obj("videos" to t("videos").filter { it.l("channel_id") == id(1) }.ifEmpty { throw Fail(404, "channel ${p[1]} has no videos") })
    }
    route("GET", "/proxy/twitter") {
        if (a.s("twitter_api[path]") != "statuses/user_timeline.json") throw Fail(404, "unknown path ${a.s("twitter_api[path]")}")
        t("tweets").filter { it.s("screen_name") == a.s("twitter_api[params][screen_name]") }.sortedByDescending { it.l("id") }
    }
    route("GET", "/native/api/v19/forecast/ten_days.json") {
        val lat = a.s("latitude")?.toDoubleOrNull()
        val lon = a.s("longitude")?.toDoubleOrNull()
        if (lat == null || lon == null) throw Fail(422, "latitude and longitude must be numbers")
        t("forecasts").minBy { Math.hypot(it.get("latitude").asDouble - lat, it.get("longitude").asDouble - lon) }
    }
    route("GET", "/api_captcha/new.json") {
        val key = (1..5).map { ('a'..'z').random() }.joinToString("")
        obj("key" to key, "image" to "/api_captcha/$key.png")
    }
}
