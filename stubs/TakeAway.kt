// Take-away routes of the platform stand-in (see PlatformStub.kt): catalog, carts, orders, promo.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Duration
import java.util.UUID
import kotlin.math.ceil

fun PlatformStub.products(w: Long?) = rows("categories", w).map { it.l("id") }.let { cats ->
    t("datas").filter { it.l("category_id") in cats }.sortedWith(compareBy({ cats.indexOf(it.l("category_id")) }, { it.l("id") }))
}
fun step(word: String) = when (word) {
    "next" -> 1
    "prev" -> -1
    else -> throw Fail(404, "unknown step $word")
}
fun PlatformStub.itemsPage(w: Long?, a: JsonObject) = products(w).filter { r ->
    a.l("category_id").let { it == null || it == r.l("category_id") } && r.s("title").orEmpty().contains(a.s("search[text]").orEmpty(), true)
}.let { obj("items" to page(it, a), "total_count" to it.size) }

fun JsonObject.lines(): JsonArray = getAsJsonArray("items")
fun JsonObject.q() = get("quantity").asInt
fun JsonObject.line(id: Long?) = lines().map { it.asJsonObject }.firstOrNull { it.l("id") == id }
fun JsonObject.lineOf(id: Long?) = line(id) ?: throw Fail(404, "product $id is not in the cart")
fun JsonObject.put(item: JsonObject, quantity: Int) = apply {
    val line = line(item.l("id")) ?: item.with("quantity" to 0).also { lines().add(it) }
    line.addProperty("quantity", quantity)
    if (quantity < 1) lines().remove(line)
    addProperty("total", lines().sumOf { it.asJsonObject.get("price").asDouble * it.asJsonObject.q() })
}
fun JsonObject.raise(item: JsonObject, n: Int) = put(item, (line(item.l("id"))?.q() ?: 0) + n)
fun JsonObject.summary() = obj("api_session_token" to s("api_session_token"),
    "items_count" to lines().sumOf { it.asJsonObject.q() }, "total" to get("total"))
fun PlatformStub.cart(w: Long, token: String?) =
    rows("orders", w).firstOrNull { it.s("status") == "cart" && it.s("api_session_token") == token }
fun PlatformStub.cartOf(w: Long, token: String?) = cart(w, token) ?: throw Fail(404, "no cart for this token")
fun PlatformStub.openCart(w: Long, token: String?) = cart(w, token) ?: add("orders", obj("gadget_id" to w,
    "api_session_token" to (token ?: UUID.randomUUID().toString()), "status" to "cart", "total" to 0, "items" to JsonArray()))
fun PlatformStub.addToCart(w: Long, product: Long?, a: JsonObject): JsonObject {
    val n = a.l("quantity")?.toInt() ?: 1
    check(n >= 1, "quantity must be 1 or more")
    val item = products(w).firstOrNull { it.l("id") == product } ?: throw Fail(404, "unknown product $product")
    return openCart(w, a.s("api_session_token")).raise(item, n).summary()
}
fun PlatformStub.order(w: Long, a: JsonObject) =
    rows("orders", w).lastOrNull { it.s("status") == "new" && it.s("api_session_token") == a.s("api_session_token") }
fun PlatformStub.placed(w: Long, a: JsonObject) = order(w, a) ?: throw Fail(404, "no placed order for this token")
fun paid(o: JsonObject) = obj("message" to "Order ${o.l("id")} paid").also { o.addProperty("status", "paid") }
fun PlatformStub.charge(w: Long, a: JsonObject, key: String): JsonObject {
    required(a, key)
    val o = placed(w, a)
    if (!paymentsAccepted) throw Fail(402, "payment declined")
    return paid(o)
}

fun PlatformStub.takeAwayRoutes() {
    route("GET", "$G/take_away/tabs.json") { obj("tabs" to rows("categories", w)) }
    route("GET", "$G/take_away/categories/{}.json") {
        row("categories", w, id(1)).with("items" to products(w).filter { it.l("category_id") == id(1) })
    }
    route("GET", "$G/take_away/categories/{}/{}.json") {
        val cats = rows("categories", w)
        val cat = cats.getOrNull(cats.indexOf(row("categories", w, id(1))) + step(p[2])) ?: throw Fail(404, "no ${p[2]} category")
        cat.with("items" to page(products(w).filter { it.l("category_id") == cat.l("id") }, a))
    }
    route("GET", "$G/take_away/datas.json") { itemsPage(w, a) }
    route("GET", "$A/ta_datas_search.json") { itemsPage(null, a) }
    route("GET", "$G/datas/{}.json") { row("datas", w, id(1)).let { if (gadget(p[0]).s("type") == "information") info(it) else it } }
    route("GET", "$G/take_away/datas/{}/{}.json") {
        products(w).let { it.getOrNull(it.indexOf(row("datas", w, id(1))) + step(p[2])) } ?: throw Fail(404, "no ${p[2]} item")
    }

    route("POST", "$G/take_away/cart/items.json") { addToCart(w, a.l("product_id"), a) }
    route("POST", "$G/take_away/cart/products/{}/add.json") { addToCart(w, id(1), a) }
    route("DELETE", "$G/take_away/cart/products/{}/remove.json") {
        cartOf(w, a.s("api_session_token")).let { it.raise(it.lineOf(id(1)), -1) }.summary()
    }
    route("DELETE", "$G/take_away/cart/{}/{}.json") {
        if (p[1] != "products") throw Fail(404, "unknown item type ${p[1]}")
        cartOf(w, a.s("api_session_token")).let { it.put(it.lineOf(id(2)), 0) }
        obj("message" to "Item removed")
    }
    route("GET", "$G/take_away/cart.json") {
        cart(w, a.s("api_session_token")) ?: obj("status" to "cart", "total" to 0, "items" to JsonArray())
    }
    route("PUT", "$G/take_away/cart.json") {
        val c = cartOf(w, a.s("api_session_token"))
        a.getAsJsonArray("items")?.forEach { i -> i.asJsonObject.let { c.put(c.lineOf(it.l("id")), it.l("quantity")?.toInt() ?: 0) } }
    }

    route("POST", "$G/take_away/cart/process.json") {
        required(a, "api_session_token", "name", "phone", "address")
        val c = cart(w, a.s("api_session_token"))?.takeIf { it.lines().size() > 0 } ?: throw Fail(422, "the cart is empty")
        c.addProperty("status", "new")
        c.addProperty("created_at", now())
        user?.let { c.add("user_id", it.get("id")) }
        obj("message" to "Order ${c.l("id")} placed")
    }
    route("POST", "$G/take_away/cart/request_invoice.json") {
        val o = placed(w, a)
        o.addProperty("status", "invoice_requested")
        outbox += "E-mail: invoice for order ${o.l("id")}, total ${o.get("total")}"
        obj("message" to "Invoice requested")
    }
    route("POST", "$G/take_away/cart/purchase/points.json") {
        val u = me()
        val o = placed(w, a)
        val cost = ceil(o.get("total").asDouble).toInt()
        check(u.get("points").asInt >= cost, "not enough points")
        u.addProperty("points", u.get("points").asInt - cost)
        paid(o)
    }
    route("POST", "$G/take_away/cart/confirm.json") { charge(w, a, "identifier") }
    route("POST", "$G/take_away/cart/purchase/stripe.json") { charge(w, a, "stripe_token") }
    route("GET", "$G/take_away/cart/midtrans/token.json") {
        order(w, a)?.let { UUID.randomUUID().toString().let { k -> obj("token" to k, "redirect_url" to "/midtrans/$k") } } ?: JsonNull.INSTANCE
    }
    route("POST", "$G/take_away/cart/purchase/vipps.json") {
        order(w, a)?.let { obj("url" to "/vipps/${it.l("id")}?fallback=${a.s("[vipps]fallback")}") } ?: JsonNull.INSTANCE
    }

    route("GET", "$A/end_users/orders/period/{}.json") {
        val u = me()
        val days = mapOf("day" to 1L, "week" to 7L, "month" to 30L, "year" to 365L)[p[0]]
        check(days != null || p[0] == "all", "unknown period ${p[0]}")
        val from = days?.let { now(Duration.ofDays(it)) }.orEmpty()
        obj("orders" to t("orders").filter { it.l("user_id") == u.l("id") && it.s("status") != "cart" && it.s("created_at")!! >= from }
            .sortedByDescending { it.s("created_at") })
    }
    route("POST", "$G/take_away/orders/{}/reorder.json") {
        val o = one("orders") { it.l("id") == id(1) && it.l("gadget_id") == w && it.s("status") != "cart" }
        openCart(w, a.s("api_session_token")).also { c ->
            o.lines().forEach { l -> l.asJsonObject.let { c.raise(it, it.q()) } }
        }
    }
    route("GET", "$G/promo/datas.json") { obj("datas" to rows("datas", w)) }
    route("GET", "$G/promo/carts.json") {
        obj("carts" to t("orders").filter { it.s("status") == "cart" && it.s("api_session_token") == a.s("api_session_token") })
    }
}
