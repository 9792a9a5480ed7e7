// Stand-in of the app maker platform's server, not the platform: it serves LannorenApi's paths on
// 127.0.0.1 from tables kept in memory and filled from a seed file. What the platform would send by
// SMS, e-mail or push goes to outbox. Payment providers are a billing stand-in that declines unless
// a test sets paymentsAccepted; social links are a sign-in stand-in that asks no provider; Aparat,
// Twitter and the weather service answer from seeded rows.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

const val A = "/native/api/v19/apps/your_app_uid"
const val G = "$A/gadgets/{}"
val gson = Gson()

class Fail(val status: Int, message: String) : Exception(message)

class Call(val p: List<String>, val a: JsonObject, val parts: Map<String, Pair<String, ByteArray>>?) {
    val w get() = p[0].toLong()
    fun id(i: Int) = p[i].toLongOrNull() ?: throw Fail(404, "unknown id ${p[i]}")
}

fun JsonObject.s(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.l(k: String) = s(k)?.toLongOrNull()
fun JsonObject.with(vararg kv: Pair<String, Any?>) = (JsonParser().parse(toString()) as JsonObject).also { c ->
    kv.forEach { (k, v) -> if (v == null) c.remove(k) else c.add(k, gson.toJsonTree(v)) }
}
fun obj(vararg kv: Pair<String, Any?>) = JsonObject().with(*kv)
fun check(ok: Boolean, message: String) { if (!ok) throw Fail(422, message) }
fun required(a: JsonObject, vararg keys: String) = keys.forEach { check(!a.s(it).isNullOrBlank(), "$it is required") }
fun merge(row: JsonObject, a: JsonObject) = row.also { a.entrySet().forEach { (k, v) -> if (k != "id") row.add(k, v) } }
fun now(ago: Duration = Duration.ZERO) = Instant.now().minus(ago).truncatedTo(ChronoUnit.SECONDS).toString()
fun <T> page(rows: List<T>, a: JsonObject): List<T> =
    (a.l("per_page") ?: 20).toInt().let { n -> rows.drop(((a.l("page") ?: 1).toInt() - 1) * n).take(n) }

fun multipart(body: ByteArray, type: String) = String(body, Charsets.ISO_8859_1).split("--" + type.substringAfter("boundary="))
    .mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n")
        val name = Regex("\\bname=\"(.*?)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to (Regex("filename=\"(.*?)\"").find(head)?.groupValues?.get(1).orEmpty() to
            part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }.toMap()

class PlatformStub(seed: File, port: Int = 0) {
    val db = JsonParser().parse(seed.readText()).asJsonObject.entrySet()
        .associateTo(HashMap()) { (k, v) -> k to v.asJsonArray.mapTo(ArrayList()) { it.asJsonObject } }
    var user: JsonObject? = null
    val outbox = mutableListOf<String>()
    var paymentsAccepted = false
    val uploads = HashMap<String, ByteArray>()
    private val routes = ArrayList<Triple<String, Regex, Call.() -> Any?>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}"

    fun route(method: String, path: String, handler: Call.() -> Any?) {
        routes += Triple(method, Regex(path.split("{}").joinToString("([^/]+)") { Regex.escape(it) }), handler)
    }
    fun t(name: String) = db.getOrPut(name) { ArrayList() }
    fun one(name: String, test: (JsonObject) -> Boolean) = t(name).firstOrNull(test) ?: throw Fail(404, "not found in $name")
    fun rows(name: String, w: Long?) = t(name).filter { w == null || it.l("gadget_id") == w }
    fun row(name: String, w: Long, id: Long?) = one(name) { it.l("gadget_id") == w && it.l("id") == id }
    fun add(name: String, row: JsonObject) = row.also {
        it.addProperty("id", (t(name).mapNotNull { r -> r.l("id") }.maxOrNull() ?: 0) + 1)
        t(name) += it
    }
    fun me() = user ?: throw Fail(401, "sign in first")
    fun gadget(id: String) = one("gadgets") { it.s("id") == id }
    fun stop() = server.stop(0)

    init {
        route("POST", "/pm_api/gcm_registration") {
            val token = a.getAsJsonObject("params")?.s("token")
            val reply = obj("jsonrpc" to "2.0", "id" to a.get("id"))
            if (a.s("method") != "register" || token.isNullOrBlank())
                reply.add("error", obj("code" to -32602, "message" to "method register with params.token expected"))
            else reply.add("result", obj("device_id" to
                (t("devices").firstOrNull { it.s("token") == token } ?: add("devices", obj("token" to token))).get("id")))
            reply
        }
        route("GET", "$A.json") {
            val ids = a.s("added_widget_ids")?.split(",")
            t("apps")[0].with("status" to null, "gadgets" to t("gadgets").filter { ids == null || it.s("id") in ids })
        }
        route("GET", "$A/status.json") { obj("status" to t("apps")[0].s("status")) }
        route("GET", "$A/gadgets/{}.json") { gadget(p[0]) }
        route("GET", "/native/api/v19/countries.json") { t("countries") }
        route("GET", "$A/credentials.json") { t("credentials")[0] }
        route("GET", "$A/publish_datas/android.json") { t("publish_datas")[0] }
        route("GET", "$A/datas_search.json") {
            val q = a.s("q[text]").orEmpty()
            if (q.isEmpty()) emptyList() else t("datas").filter { it.s("title").orEmpty().contains(q, true) }
        }
        takeAwayRoutes()
        endUserRoutes()
        dogPalRoutes()
        gadgetRoutes()
        programRoutes()
        server.createContext("/") { ex ->
            val (status, out) = try {
                val path = ex.requestURI.rawPath
                val (m, handler) = routes.firstNotNullOfOrNull { (verb, re, h) ->
                    re.matchEntire(path)?.takeIf { verb == ex.requestMethod }?.let { it to h }
                } ?: throw Fail(404, "no route for ${ex.requestMethod} $path")
                val p = m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
                if (path.startsWith("$A/gadgets/")) gadget(p[0])
                val body = ex.requestBody.readBytes()
                val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
                val a = if ("json" in type && body.isNotEmpty()) JsonParser().parse(String(body)).asJsonObject else JsonObject()
                listOfNotNull(ex.requestURI.rawQuery, String(body).takeIf { "urlencoded" in type })
                    .flatMap { it.split("&") }.filter { it.isNotEmpty() }.forEach { f ->
                        val kv = f.split("=", limit = 2).map { URLDecoder.decode(it, "UTF-8") }
                        if (!a.has(kv[0])) a.addProperty(kv[0], kv.getOrElse(1) { "" })
                    }
                val res = Call(p, a, if (type.startsWith("multipart")) multipart(body, type) else null).handler()
                if (res == Unit || res == null) 204 to null else 200 to gson.toJson(res)
            } catch (f: Fail) {
                f.status to gson.toJson(mapOf("error" to f.message))
            } catch (e: Exception) {
                500 to gson.toJson(mapOf("error" to e.toString()))
            }
            val bytes = out?.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            ex.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
            bytes?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
    }
}

fun main(args: Array<String>) {
    val stub = PlatformStub(File(args.getOrElse(0) { "stubs/seed.json" }), args.getOrNull(1)?.toInt() ?: 8080)
    println("Platform stand-in on ${stub.url}")
}
