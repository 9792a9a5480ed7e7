// Dog pal routes of the platform stand-in (see PlatformStub.kt): members, follows, posts, comments, likes.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun member(u: JsonObject) = obj("id" to u.get("id"), "name" to u.get("name"))
fun PlatformStub.followed(u: JsonObject) = t("follows").filter { it.l("follower_id") == u.l("id") }.map { it.l("followed_by_id") }
fun PlatformStub.follow(a: JsonObject) =
    t("follows").firstOrNull { it.l("follower_id") == a.l("follower_id") && it.l("followed_by_id") == a.l("followed_by_id") }
fun PlatformStub.post(p: JsonObject, u: JsonObject) = p.getAsJsonArray("likes").let { likes ->
    obj("id" to p.get("id"), "text" to p.get("text"), "author" to member(one("users") { it.l("id") == p.l("user_id") }),
        "likes_count" to likes.size(), "comments_count" to t("comments").count { it.l("post_id") == p.l("id") },
        "liked" to likes.any { it.asLong == u.l("id") })
}

fun PlatformStub.dogPalRoutes() {
    fun pal(method: String, name: String, handler: Call.(JsonObject) -> Any?) = route(method, "$G/dog_pal/$name") { handler(me()) }
    fun posts(name: String, test: (JsonObject) -> (JsonObject) -> Boolean) = pal("GET", name) { u ->
        page(rows("posts", w).filter(test(u)).sortedByDescending { it.l("id") }, a).map { post(it, u) }
    }
    for ((name, following) in listOf("all_members" to false, "search_users" to false, "current_user_followers" to true, "search_followers" to true))
        pal("GET", name) { u ->
            val ids = followed(u)
            page(t("users").filter { it.l("id") != u.l("id") && (!following || it.l("id") in ids) &&
                it.s("name").orEmpty().contains(a.s("name").orEmpty(), true) }.map(::member), a)
        }
    pal("POST", "toggle_follow") {
        check(a.l("follower_id") != a.l("followed_by_id"), "one cannot follow oneself")
        val row = follow(a)
        if (row != null) t("follows").remove(row)
        else t("follows") += obj("follower_id" to a.l("follower_id"), "followed_by_id" to a.l("followed_by_id"))
        obj("following" to (row == null))
    }
    pal("GET", "is_following") { follow(a) != null }
    posts("all_posts") { { true } }
    posts("current_user_posts") { u -> { it.l("user_id") == u.l("id") } }
    posts("followers_posts") { u -> followed(u).let { ids -> { it.l("user_id") in ids } } }
    pal("POST", "create_post") { u ->
        required(a, "text")
        add("posts", obj("gadget_id" to w, "user_id" to u.get("id"), "text" to a.s("text"), "likes" to JsonArray()))
        Unit
    }
    pal("PUT", "update_post") { u -> post(row("posts", w, a.l("post_id")).also { it.addProperty("text", a.s("text")) }, u) }
    pal("DELETE", "remove_post") {
        val p = row("posts", w, a.l("post_id"))
        t("posts").remove(p)
        t("comments").removeIf { it.l("post_id") == p.l("id") }
        obj("removed" to p.get("id"))
    }
    pal("POST", "create_comment") { u ->
        required(a, "text")
        val p = row("posts", w, a.l("post_id"))
        add("comments", obj("post_id" to p.get("id"), "user_id" to u.get("id"), "text" to a.s("text"))).with("author" to member(u))
    }
    pal("POST", "toggle_like") { u ->
        val p = row("posts", w, a.l("post_id"))
        val likes = p.getAsJsonArray("likes")
        likes.firstOrNull { it.asLong == u.l("id") }?.let { likes.remove(it) } ?: likes.add(u.get("id"))
        obj("post" to post(p, u))
    }
}
