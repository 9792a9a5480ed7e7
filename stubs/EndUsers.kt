// End-user routes of the platform stand-in (see PlatformStub.kt): account, profile, SMS code,
// password recovery, access requests, social links (a sign-in stand-in) and delivery locations.
package stubs

import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

fun pub(u: JsonObject) = u.with("password" to null, "code" to null, "reset_token" to null)
fun password(pw: String?) = check((pw?.length ?: 0) >= 6, "the password needs 6 or more characters")
fun PlatformStub.emailFree(email: String?, self: JsonObject? = null) =
    check(t("users").none { it !== self && it.s("email") == email }, "$email is taken")
fun PlatformStub.signIn(u: JsonObject) = pub(u.also { user = it })
fun PlatformStub.location(id: Long) = me().l("id").let { uid -> one("locations") { it.l("id") == id && it.l("user_id") == uid } }

fun PlatformStub.endUserRoutes() {
    val e = "$A/end_users"
    route("POST", "$e/signup.json") {
        required(a, "email")
        password(a.s("password"))
        emailFree(a.s("email"))
        signIn(add("users", a.with("points" to 0, "confirmed" to false)))
    }
    route("POST", "$e/signin.json") {
        signIn(t("users").firstOrNull { it.s("email") == a.s("email") && it.s("password") == a.s("password") }
            ?: throw Fail(401, "wrong email or password"))
    }
    route("GET", "$e/me.json") { pub(me()) }
    route("GET", "$e/me/check.json") { obj("exists" to (user != null)) }
    route("PUT", "$e/me/update.json") {
        val u = me()
        a.s("email")?.let { emailFree(it, u) }
        listOf("name", "phone", "email").forEach { k -> a.s(k)?.let { u.addProperty(k, it) } }
        pub(u)
    }
    route("PUT", "$e/me/change_password.json") {
        val u = me()
        check(a.s("current_password") == u.s("password"), "the current password is wrong")
        password(a.s("password"))
        u.addProperty("password", a.s("password"))
    }
    route("POST", "$e/me/confirm.json") {
        val u = me()
        u.addProperty("code", "%04d".format(Random.nextInt(10000)))
        outbox += "SMS to ${a.s("phone") ?: u.s("phone")}: ${u.s("code")}"
    }
    route("POST", "$e/me/confirm/sms.json") {
        val u = me()
        check(u.s("code") != null && a.s("code") == u.s("code"), "wrong code")
        u.addProperty("confirmed", true)
    }
    route("POST", "$e/forgot_password.json") {
        val u = one("users") { it.s("email") == a.s("email") }
        u.addProperty("reset_token", UUID.randomUUID().toString())
        outbox += "E-mail to ${u.s("email")}: reset token ${u.s("reset_token")}"
    }
    route("POST", "$e/reset_password.json") {
        val u = t("users").firstOrNull { a.s("token") != null && it.s("reset_token") == a.s("token") }
            ?: throw Fail(422, "unknown or used token")
        password(a.s("password"))
        u.remove("reset_token")
        u.addProperty("password", a.s("password"))
    }
    route("POST", "$e/request_access.json") {
        check(!a.s("email").isNullOrBlank() && t("access_requests").none { it.s("email") == a.s("email") },
            "the e-mail is blank or has asked already")
        t("access_requests") += a
        obj("message" to "Access requested")
    }
    route("PUT", "$e/authentications/link/{}.json") {
        val u = me()
        required(a, "uid")
        t("links").removeIf { it.l("user_id") == u.l("id") && it.s("provider") == p[0] }
        t("links") += obj("user_id" to u.get("id"), "provider" to p[0], "uid" to a.s("uid"))
        obj("provider" to p[0], "uid" to a.s("uid"))
    }
    route("DELETE", "$e/authentications/unlink/{}.json") {
        val u = me()
        one("links") { it.l("user_id") == u.l("id") && it.s("provider") == p[0] }.also { t("links").remove(it) }.with("user_id" to null)
    }
    route("GET", "$e/locations.json") { me().l("id").let { uid -> t("locations").filter { it.l("user_id") == uid } } }
    route("POST", "$e/locations.json") {
        val u = me()
        required(a, "address")
        add("locations", a.with("user_id" to u.get("id")))
    }
    route("PUT", "$e/locations/{}.json") { merge(location(id(0)), a) }
    route("DELETE", "$e/locations/{}.json") { location(id(0)).also { t("locations").remove(it) } }
}
