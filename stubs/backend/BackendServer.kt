/*
 * Stand-in for the program's backend, which can't be had here: the WordPress-like REST API (mods, games, comments,
 * accounts, favourites, ratings, coins, the app-info/version endpoint) and the push server (pusher/ValroNorPusher.kt).
 * Written from the program's callers. It keeps its state in memory, filled from seed.json, serves the mod archives
 * (zips built from the seed) and plain solid-colour PNG placeholders, and writes the password-reset e-mails to files.
 * It listens on this machine's loopback only; the caller points the program at `baseUrl` (system property
 * valronor.baseUrl), the server sets nothing global itself.
 */
package ru.valronor.stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class BackendServer private constructor(
    private val http: HttpServer,
    seed: JsonObject,
    /** The folder that the password-reset e-mails are written to, one `<email>.txt` a recipient. */
    val mailDir: File,
    private val log: Boolean,
) {
    val baseUrl = "http://127.0.0.1:${http.address.port}/"

    /** Version codes whose app-info call is answered 403 (a banned app), from the seed's `bannedVersionCodes`. */
    val bannedVersionCodes: MutableSet<Int> = seed.getAsJsonArray("bannedVersionCodes").map { it.asInt }.toMutableSet()

    /** What the push server received on `events/{event}`: the event name and the request body. */
    val pushEvents = CopyOnWriteArrayList<Pair<String, JsonObject>>()

    /** The comment and user reports received on `report`, as sent. */
    val reports = CopyOnWriteArrayList<Map<String, String>>()

    fun mailFile(email: String) = File(mailDir, "$email.txt")

    /** The push server's subscribers: each FCM token and the user id bound to it (null when none). */
    fun pushSubscribers(): Map<String, String?> = executor.submit<Map<String, String?>> { subscribers.mapValues { it.value.userId } }.get()

    fun stop() {
        http.stop(0)
        executor.shutdown()
    }

    private class User(
        val id: Int, val username: String, val email: String, var password: String, val displayName: String,
        val firstName: String, val secondName: String, val website: String, val description: String,
        val roles: String, var coins: Int, var premiumUntil: Long,
    ) {
        val favorites = LinkedHashSet<Int>()
        val lastAd = HashMap<String, Long>()
        var resetCode: String? = null
    }

    private class Mod(val o: JsonObject) {
        val id = o["id"].asInt
        val tags = o.getAsJsonArray("tags").map { it.asInt }
        val categories = o.getAsJsonArray("categories").map { it.asInt }
        var views = o["views"].asInt
        val ratings = LinkedHashMap<Int, Int>()
        fun str(key: String, en: Boolean = false) = (if (en) o["${key}_en"] else null)?.asString ?: o[key].asString
        fun files(variant: String) = o.getAsJsonObject("files$variant")
    }

    private class Comment(
        val id: Int, val post: Int, val author: Int, val parent: Int, val content: String, val date: String,
        var likes: Int, var dislikes: Int,
    )

    private class Subscriber(var body: JsonObject, var userId: String?, var lastSeen: Long = 0)

    private class Req(val method: String, val path: String, val q: Map<String, String>, val en: Boolean, val body: String) {
        fun int(name: String) = q[name]?.trim()?.toIntOrNull()
        fun csv(name: String) = q[name]?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.isNotEmpty() }
        fun json(): JsonObject = runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
    }

    private class Res(val code: Int, val body: Any?, val type: String = "application/json; charset=UTF-8", val headers: Map<String, String> = emptyMap())

    // One thread handles every request, so the state needs no locks.
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "backend-stand-in").apply { isDaemon = true } }
    private val gson = GsonBuilder().serializeNulls().create()
    private val random = SecureRandom()
    private val perPage = seed["perPage"].asInt
    private val rewardCoins = seed["rewardCoins"].asInt
    private val adInterval = seed["adIntervalSeconds"].asLong
    private val hmacKey = seed["hmacKey"].asString
    private val premiumSubs = seed.getAsJsonArray("premiumSubs")
    private val version = seed.getAsJsonObject("version")
    private val channels = seed.getAsJsonArray("pushChannels").map { it.asJsonObject }
    private val games = seed.getAsJsonArray("games").map { it.asJsonObject }
    private val categories = seed.getAsJsonArray("categories").associate { it.asJsonObject["id"].asInt to it.asJsonObject }
    private val users = LinkedHashMap<Int, User>()
    private val mods = LinkedHashMap<Int, Mod>()
    private val comments = ArrayList<Comment>()
    private val cookies = HashMap<String, Int>()
    private val subscribers = HashMap<String, Subscriber>()

    init {
        seed.getAsJsonArray("users").map { it.asJsonObject }.forEach {
            fun s(k: String) = it[k].asString
            users[it["id"].asInt] = User(
                it["id"].asInt, s("username"), s("email"), s("password"), s("display_name"), s("firstname"),
                s("secondname"), s("website"), s("description"), s("roles"), it["coins"].asInt, it["premium_until"].asLong,
            )
        }
        seed.getAsJsonArray("mods").forEach { Mod(it.asJsonObject).let { m -> mods[m.id] = m } }
        seed.getAsJsonArray("comments").map { it.asJsonObject }.forEach {
            comments += Comment(
                it["id"].asInt, it["post"].asInt, it["author"].asInt, it["parent"].asInt, it["content"].asString,
                it["date"].asString, it["likes"].asInt, it["dislikes"].asInt,
            )
        }
        seed.getAsJsonArray("ratings").map { it.asJsonObject }.forEach { mods[it["post"].asInt]!!.ratings[it["user"].asInt] = it["rating"].asInt }
        seed.getAsJsonArray("favorites").map { it.asJsonObject }.forEach { f ->
            users[f["user"].asInt]!!.favorites += f.getAsJsonArray("posts").map { it.asInt }
        }
        http.executor = executor
        http.createContext("/") { ex -> try { respond(ex) } finally { ex.close() } }
        http.start()
    }

    // ------------------------------------------------------------------ dispatch

    private fun respond(ex: HttpExchange) {
        val raw = ex.requestURI.rawPath.trimStart('/')
        val en = raw.startsWith("en/")
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        // A form body's parameters are read as the query's are, as WordPress reads them.
        val form = if (ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) body else ""
        val query = "${ex.requestURI.rawQuery ?: ""}&$form".split("&").filter { it.isNotEmpty() }.associate {
            val kv = it.split("=", limit = 2)
            URLDecoder.decode(kv[0], Charsets.UTF_8) to URLDecoder.decode(kv.getOrElse(1) { "" }, Charsets.UTF_8)
        }
        val req = Req(ex.requestMethod, if (en) raw.removePrefix("en/") else raw, query, en, body)
        if (log) println("${req.method} /$raw${ex.requestURI.rawQuery?.let { "?$it" } ?: ""}  [${ex.requestHeaders.getFirst("User-Agent")}]")
        val res = try {
            route(req, ex.requestHeaders.getFirst("X-Pusher-App-Token"))
        } catch (e: Exception) {
            error(500, "internal_error", e.toString())
        }
        val bytes = when (val b = res.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            else -> gson.toJson(b as JsonElement).toByteArray()
        }
        ex.responseHeaders.set("Content-Type", res.type)
        res.headers.forEach { (k, v) -> ex.responseHeaders.set(k, v) }
        ex.sendResponseHeaders(res.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun route(r: Req, pusherToken: String?): Res {
        val p = r.path
        if (p.startsWith("api/v1/pusher/sdk/")) {
            if (pusherToken.isNullOrBlank()) return error(401, "unauthorized", "X-Pusher-App-Token is missing")
            return pusher(r, p.removePrefix("api/v1/pusher/sdk/"))
        }
        Regex("files/img/([\\w.-]+)\\.png").matchEntire(p)?.let { return Res(200, png(it.groupValues[1]), "image/png") }
        Regex("files/mods/(\\d+)(-lesta|-wg)?\\.zip").matchEntire(p)?.let { m ->
            val variant = mapOf("-lesta" to "Lesta", "-wg" to "WG")[m.groupValues[2]] ?: ""
            val files = mods[m.groupValues[1].toInt()]?.files(variant) ?: return error(404, "not_found", "No such archive")
            return Res(200, zip(files), "application/zip")
        }
        Regex("wp-json/wp/v2/posts/(\\d+)").matchEntire(p)?.let {
            val mod = mods[it.groupValues[1].toInt()] ?: return error(404, "rest_post_invalid_id", "Invalid post ID.")
            return Res(200, fields(modJson(mod, r.en), r))
        }
        Regex("wp-json/wp/v2/get_user/(\\d+)").matchEntire(p)?.let {
            val user = users[it.groupValues[1].toInt()] ?: return error(404, "rest_user_invalid_id", "Invalid user ID.")
            return Res(200, profileJson(user))
        }
        return when ("${r.method} $p") {
            "GET wp-json/wp/v2/posts" -> listPosts(r)
            "GET wp-json/wp/v2/games" -> Res(200, JsonArray().apply {
                games.forEach { g -> add(fields(obj("name" to (if (r.en) g["name_en"] else g["name"]).asString, "thumbnail" to url("files/img/game-${g["game_id"].asInt}.png"), "game_id" to g["game_id"].asInt), r)) }
            })
            "GET wp-json/wp/v2/comments" -> listComments(r)
            "GET wp-json/wp/v2/appinfo" ->
                if (r.int("version_code") in bannedVersionCodes) error(403, "banned", "This app is banned.") else Res(200, version)
            "GET wp-json/wp/v2/mod-manager/updated" -> Res(200, JsonArray().apply {
                r.csv("id").orEmpty().mapNotNull { mods[it] }.forEach { add(obj("id" to it.id, "update_time" to it.str("modified"))) }
            })
            "POST wp-json/wp/v2/generate-auth-cookie" -> login(r)
            "POST wp-json/wp/v2/register" -> register(r)
            "POST wp-json/wp/v2/reset-password" -> resetPassword(r)
            "POST wp-json/wp/v2/validate-code" -> withCode(r) { ok() }
            "POST wp-json/wp/v2/set-password" -> withCode(r) { user ->
                val password = r.q["password"].orEmpty()
                if (password.isBlank()) return@withCode error(400, "empty_password", "The password is empty.")
                user.password = password
                user.resetCode = null
                ok()
            }
            "POST wp-json/wp/v2/get-user-meta" -> auth(r) { Res(200, profileJson(it)) }
            "POST wp-json/wp/v2/add_featured" -> auth(r) { favorite(r) { id -> it.favorites += id } }
            "POST wp-json/wp/v2/remove_featured" -> auth(r) { favorite(r) { id -> it.favorites -= id } }
            "POST wp-json/wp/v2/featured_info" -> auth(r) { user ->
                Res(200, JsonArray().apply { user.favorites.forEach { add(obj("post_id" to it.toString())) } })
            }
            "POST wp-json/wp/v2/visit" -> withMod(r.int("post_id")) { it.views++; Res(200, obj("views" to it.views)) }
            "GET wp-json/wp/v2/is_user_rated" -> withMod(r.int("post_ID")) { Res(200, obj("status" to (r.int("user_ID") in it.ratings))) }
            "POST wp-json/anycomment/v1/rate" -> withMod(r.int("post")) { mod ->
                val rating = r.int("rating")
                val user = users[r.int("user_ID")]
                when {
                    user == null -> error(404, "rest_user_invalid_id", "Invalid user ID.")
                    rating == null || rating !in 1..5 -> error(400, "invalid_rating", "The rating must be 1 to 5.")
                    else -> { mod.ratings[user.id] = rating; Res(200, obj("rating" to rating(mod))) }
                }
            }
            "POST wp-json/wp/v2/remove_rate" -> withMod(r.int("post_ID")) {
                if (it.ratings.remove(r.int("user_ID")) == null) error(404, "not_rated", "No rating to remove.") else Res(200, obj("rating" to rating(it)))
            }
            "POST wp-json/wp/v2/post-comment" -> auth(r) { sendComment(r, it) }
            "POST wp-json/wp/v2/delete-comment" -> auth(r) { user ->
                val comment = comments.find { it.id == r.int("comment_id") }
                when {
                    comment == null -> error(404, "rest_comment_invalid_id", "Invalid comment ID.")
                    comment.author != user.id -> error(403, "forbidden", "Only the author may delete a comment.")
                    else -> { comments.removeAll(thread(comment) + comment); ok() }
                }
            }
            "POST wp-json/anycomment/v1/likes" -> {
                val comment = comments.find { it.id == r.int("comment") && it.post == r.int("post") }
                when {
                    comment == null -> error(404, "rest_comment_invalid_id", "Invalid comment ID.")
                    r.int("type") == 1 -> { comment.likes++; Res(200, obj("likes" to comment.likes, "dislikes" to comment.dislikes)) }
                    r.int("type") == 0 -> { comment.dislikes++; Res(200, obj("likes" to comment.likes, "dislikes" to comment.dislikes)) }
                    else -> error(400, "invalid_type", "The type must be 1 or 0.")
                }
            }
            "POST wp-json/wp/v2/report" -> {
                reports += listOf("type", "id", "reason", "name", "comment_text").associateWith { r.q[it].orEmpty() }
                ok()
            }
            "GET wp-json/rewarded/v1/info" -> if (r.q["cookie"].isNullOrEmpty()) Res(200, coinsJson(null)) else auth(r) { Res(200, coinsJson(it)) }
            "POST wp-json/rewarded/v1/watch_ad" -> auth(r) { watchAd(r, it) }
            "POST wp-json/rewarded/v1/buy" -> auth(r) { buy(r, it) }
            else -> error(404, "rest_no_route", "No route was found matching the URL and request method.")
        }
    }

    // ------------------------------------------------------------------ mods

    private fun listPosts(r: Req): Res {
        var list = mods.values.toList()
        val include = r.csv("include")
        include?.let { ids -> list = list.filter { it.id in ids } }
        r.csv("tags")?.let { tags -> list = list.filter { m -> m.tags.any { it in tags } } }
        // A category lists its own mods and those of the categories under it (seed "parent"), as "All" holds them all.
        r.csv("categories")?.let { cats -> list = list.filter { m -> m.categories.any { it in cats || categories[it]?.get("parent")?.asInt in cats } } }
        r.q["search"]?.trim()?.takeIf { it.isNotEmpty() }?.let { s ->
            list = list.filter { m -> listOf(m.str("title"), m.str("title", true), m.str("excerpt"), m.str("excerpt", true)).any { it.contains(s, true) } }
        }
        list = when (r.q["orderby"]) {
            "include" -> return page(r, list.sortedBy { include?.indexOf(it.id) }) { modJson(it, r.en) }
            "views" -> list.sortedBy { it.views }
            "modified" -> list.sortedBy { it.str("modified") }
            "title" -> list.sortedBy { it.str("title", r.en) }
            "id" -> list.sortedBy { it.id }
            else -> list.sortedBy { it.str("date") }
        }
        return page(r, if (r.q["order"] == "asc") list else list.reversed()) { modJson(it, r.en) }
    }

    private fun modJson(m: Mod, en: Boolean): JsonObject {
        val author = users.getValue(m.o["author"].asInt)
        val postComments = comments.filter { it.post == m.id }
        val last = postComments.maxWithOrNull(compareBy({ it.date }, { it.id }))
        val zip = { variant: String -> m.files(variant)?.let { url("files/mods/${m.id}${mapOf("Lesta" to "-lesta", "WG" to "-wg")[variant] ?: ""}.zip") } }
        val main = listOf("", "WG", "Lesta").first { m.files(it) != null }
        return obj(
            "id" to m.id,
            "fixedTitle" to m.str("title", en),
            "title_en" to m.str("title_en"),
            "thumbnailPostLarge" to url("files/img/mod-${m.id}.png"),
            "AuthorName" to author.displayName,
            "Avatar" to url("files/img/avatar-${author.id}.png"),
            "CategoriesName" to m.categories.joinToString(",") { categories.getValue(it).let { c -> (if (en) c["name_en"] else c["name"]).asString } },
            "ViewsCount" to m.views.toString(),
            "PostRating" to rating(m),
            "author" to author.id,
            "link" to url("mods/${m.id}/"),
            "CommentsCount" to postComments.size.toString(),
            "NoParentCommentsCount" to postComments.count { it.parent == 0 },
            "DatePublished" to LocalDateTime.parse(m.str("date")).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
            "stringAttachedZips" to zip(main),
            "nonFormattedExcerpt" to m.str("excerpt", en),
            "stringAttachedImages" to (1..m.o["images"].asInt).joinToString(",") { url("files/img/mod-${m.id}-$it.png") },
            "modWeightAndroid" to String.format(Locale.US, "%.1f KB", zip(m.files(main)).size / 1024.0),
            "lastComment" to obj(
                "commentText" to (last?.content ?: ""),
                "commentAuthor" to (last?.let { users[it.author]?.displayName } ?: ""),
                "authorAvatar" to (last?.let { url("files/img/avatar-${it.author}.png") } ?: ""),
            ),
            "tags" to JsonArray().apply { m.tags.forEach { add(it) } },
            "stringAttachedZipsWG" to zip("WG"),
            "stringAttachedZipsLesta" to zip("Lesta"),
            "blitzHangarInfo" to m.o["blitzHangarInfo"],
            "micropatchStatus" to m.o["micropatchStatus"],
            "modsModel" to m.o["modsModel"],
            "modified_gmt" to m.str("modified"),
        )
    }

    private fun rating(m: Mod) = if (m.ratings.isEmpty()) "0" else String.format(Locale.US, "%.1f", m.ratings.values.average())

    private fun withMod(id: Int?, block: (Mod) -> Res) = mods[id]?.let(block) ?: error(404, "rest_post_invalid_id", "Invalid post ID.")

    private fun favorite(r: Req, change: (Int) -> Unit) = withMod(r.int("post_id")) { change(it.id); ok() }

    // ------------------------------------------------------------------ comments

    private fun listComments(r: Req): Res {
        val post = r.int("post")
        val parent = r.int("parent")
        val list = comments.filter { (post == null || it.post == post) && (parent == null || it.parent == parent) }.sortedWith(compareByDescending<Comment> { it.date }.thenByDescending { it.id })
        return page(r, list) { c ->
            obj(
                "id" to c.id, "author_name" to users[c.author]?.displayName.orEmpty(), "author" to c.author,
                "FixedMessage" to c.content, "author_avatar_urls" to obj("96" to url("files/img/avatar-${c.author}.png")),
                "parent" to c.parent, "CommentLikes" to c.likes, "CommentDislikes" to c.dislikes,
                "getChildrenComments" to JsonArray().apply {
                    thread(c).sortedWith(compareBy({ it.date }, { it.id })).forEach { reply ->
                        add(obj(
                            "comment_ID" to reply.id, "comment_author_ID" to reply.author,
                            "comment_author" to users[reply.author]?.displayName.orEmpty(), "parent_ID" to reply.parent,
                            "comment_content" to reply.content, "author_avatar" to url("files/img/avatar-${reply.author}.png"),
                            "likes" to reply.likes, "dislikes" to reply.dislikes, "date_gmt" to reply.date,
                        ))
                    }
                },
                "date_gmt" to c.date,
            )
        }
    }

    /** Every reply below [root], at any depth. */
    private fun thread(root: Comment): List<Comment> = comments.filter { it.parent == root.id }.flatMap { listOf(it) + thread(it) }

    private fun sendComment(r: Req, user: User): Res {
        val post = mods[r.int("post_id")] ?: return error(404, "rest_post_invalid_id", "Invalid post ID.")
        val parent = r.int("parent") ?: 0
        val content = r.q["content"].orEmpty().trim()
        if (content.isEmpty()) return error(400, "empty_content", "The comment is empty.")
        if (parent != 0 && comments.none { it.id == parent && it.post == post.id }) return error(400, "invalid_parent", "No such comment to reply to.")
        val comment = Comment((comments.maxOfOrNull { it.id } ?: 0) + 1, post.id, user.id, parent, content, now(), 0, 0)
        comments += comment
        return Res(200, obj("comment_id" to comment.id))
    }

    // ------------------------------------------------------------------ accounts

    private fun login(r: Req): Res {
        val name = r.q["username"].orEmpty().trim()
        val user = users.values.find { it.username == name || it.email.equals(name, true) }
        if (user == null || user.password != r.q["password"]) return error(403, "invalid_login", "Wrong user name or password.")
        val cookie = "${user.username}|${UUID.randomUUID()}"
        cookies[cookie] = user.id
        return Res(200, obj("cookie" to cookie, "id" to user.id))
    }

    private fun register(r: Req): Res {
        val name = r.q["username"].orEmpty().trim()
        val email = r.q["email"].orEmpty().trim()
        val password = r.q["password"].orEmpty()
        if (name.isEmpty() || password.isEmpty() || !email.contains('@')) return error(400, "invalid_data", "User name, password and e-mail are needed.")
        if (users.values.any { it.username.equals(name, true) || it.email.equals(email, true) }) {
            return error(401, "existing_user", "This user name or e-mail is already registered.")
        }
        val user = User((users.keys.maxOrNull() ?: 0) + 1, name, email, password, name, "", "", "", "", "subscriber", 0, 0)
        users[user.id] = user
        return Res(200, obj("id" to user.id))
    }

    private fun resetPassword(r: Req): Res {
        val user = userByEmail(r.q["email"]) ?: return error(500, "invalid_email", "No user with this e-mail.")
        val code = (1..6).joinToString("") { random.nextInt(10).toString() }
        user.resetCode = code
        val mail = mailFile(user.email)
        mail.parentFile.mkdirs()
        mail.writeText("To: ${user.email}\nSubject: Password reset\n\nHello, ${user.displayName}!\nYour code to set a new password: $code\n")
        println("Password-reset e-mail for ${user.email} written to ${mail.absolutePath}")
        return ok()
    }

    private fun userByEmail(email: String?) = users.values.find { it.email.equals(email?.trim(), true) }

    /** Runs [block] for the user of `email` when `code` is the reset code last sent to them; else 500, as the program expects. */
    private fun withCode(r: Req, block: (User) -> Res): Res {
        val user = userByEmail(r.q["email"])
        val code = r.q["code"]?.trim()
        return if (user != null && code != null && user.resetCode == code) block(user) else error(500, "invalid_code", "Wrong code.")
    }

    private fun auth(r: Req, block: (User) -> Res) = cookies[r.q["cookie"]]?.let { block(users.getValue(it)) }
        ?: error(401, "unauthorized", "The cookie is missing or not valid.")

    private fun premium(u: User?) = u != null && u.premiumUntil > nowSeconds()

    private fun profileJson(u: User) = obj(
        "avatar_url" to url("files/img/avatar-${u.id}.png"), "user_roles" to u.roles,
        "cover_image" to url("files/img/cover-${u.id}.png"), "display_name" to u.displayName,
        "firstname" to u.firstName, "secondname" to u.secondName, "website" to u.website,
        "description" to u.description, "premium" to premium(u),
    )

    // ------------------------------------------------------------------ coins

    private fun nextAd(u: User?, mode: String = "manual") = u?.lastAd?.get(mode)?.let { it + adInterval }?.takeIf { it > nowSeconds() }

    private fun coinsJson(u: User?) = obj(
        "user_coins" to (u?.coins ?: 0), "reward_coins" to rewardCoins, "premium_subs" to premiumSubs,
        "is_premium_activated" to premium(u), "premium_until_ts" to u?.premiumUntil?.takeIf { premium(u) }?.toString(),
        "next_manual_ad_ts" to nextAd(u)?.toString(),
    )

    private fun watchAd(r: Req, u: User): Res {
        // The program sends the ad kind as "video" (a manual view) or "interest_video" (one before a mod install)
        // and signs "<userId>|<manual|mod_install>|<ts>".
        val mode = mapOf("video" to "manual", "interest_video" to "mod_install")[r.q["type"]]
            ?: return error(400, "invalid_type", "Unknown ad type.")
        val ts = r.q["ts"].orEmpty()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(hmacKey.toByteArray(), "HmacSHA256")) }
        val sign = mac.doFinal("${u.id}|$mode|$ts".toByteArray()).joinToString("") { "%02x".format(it) }
        if (!sign.equals(r.q["sign"], true)) return error(403, "invalid_sign", "The signature does not match.")
        val credited = nextAd(u, mode) == null
        if (credited) {
            u.coins += rewardCoins
            u.lastAd[mode] = nowSeconds()
        }
        return Res(200, obj(
            "success" to credited, "reward" to (if (credited) rewardCoins else 0), "balance" to u.coins,
            "is_premium_activated" to premium(u), "next_manual_ad_ts" to nextAd(u)?.toString(),
        ))
    }

    private fun buy(r: Req, u: User): Res {
        val sub = premiumSubs.map { it.asJsonObject }.find { it["id"].asInt == r.int("product_id") }
            ?: return error(404, "invalid_product", "No such product.")
        val cost = sub["cost"].asInt
        if (u.coins < cost) return error(400, "not_enough", "Not enough coins.")
        val unit = mapOf("MINUTES" to 60L, "HOURS" to 3600L, "DAYS" to 86400L, "MONTHS" to 30 * 86400L).getValue(sub["periodUnit"].asString)
        u.coins -= cost
        u.premiumUntil = maxOf(u.premiumUntil, nowSeconds()) + sub["period"].asInt * unit
        return Res(200, obj(
            "success" to true, "product_id" to sub["id"].asInt, "spent" to cost, "balance" to u.coins,
            "premium_until_ts" to u.premiumUntil.toString(), "is_premium_activated" to true,
        ))
    }

    // ------------------------------------------------------------------ push server

    private fun pusher(r: Req, p: String): Res {
        val body = r.json()
        val token = r.q["fcm_token"] ?: body["fcm_token"]?.takeUnless { it.isJsonNull }?.asString
        val sub = subscribers[token]
        val missing = error(404, "not_found", "No subscriber with this fcm_token.")
        return when ("${r.method} $p") {
            "POST subscribers" -> {
                if (token.isNullOrBlank()) return error(422, "invalid_data", "fcm_token is needed.")
                subscribers[token] = Subscriber(body, userId(body), sub?.lastSeen ?: 0)
                val subscribed = JsonArray().apply { subscribedChannels(subscribers[token]).forEach { add(it) } }
                Res(200, obj("data" to obj("fcm_token" to token, "channels" to subscribed)))
            }
            "DELETE subscribers" -> if (subscribers.remove(token) == null) missing else ok()
            "POST subscribers/identify" -> sub?.let { it.userId = userId(body); ok() } ?: missing
            "DELETE subscribers/identify" -> sub?.let { it.userId = null; ok() } ?: missing
            "POST subscribers/seen" -> sub?.let { it.lastSeen = nowSeconds(); ok() } ?: missing
            "POST events/opened", "POST events/delivered" -> {
                if (body["push_id"] == null) return error(422, "invalid_data", "push_id is needed.")
                pushEvents += p.removePrefix("events/") to body
                ok()
            }
            "GET channels" -> Res(200, obj("data" to JsonArray().apply {
                val subscribed = subscribedChannels(sub)
                channels.forEach { c -> add(c.deepCopy().apply { addProperty("is_subscribed", sub != null && c["code"].asString in subscribed) }) }
            }))
            else -> error(404, "not_found", "No route.")
        }
    }

    private fun userId(body: JsonObject) = body["user_id"]?.takeUnless { it.isJsonNull }?.asString

    /** A subscriber's channels: those it sent, or else the default ones. */
    private fun subscribedChannels(sub: Subscriber?): List<String> =
        sub?.body?.getAsJsonArray("channels")?.map { it.asString } ?: channels.filter { it["is_default"].asBoolean }.map { it["code"].asString }

    // ------------------------------------------------------------------ helpers

    private fun url(path: String) = baseUrl + path

    private fun ok() = Res(200, obj("success" to true))

    private fun error(code: Int, errorCode: String, message: String) =
        Res(code, obj("code" to errorCode, "message" to message, "data" to obj("status" to code)))

    /** One page of [all] (`page`, `per_page`), with WordPress's X-WP-Total and X-WP-TotalPages headers. */
    private fun <T> page(r: Req, all: List<T>, json: (T) -> JsonObject): Res {
        // Out-of-range per_page values are clamped into 1..100 here, unlike WordPress, which
        // rejects them with a 400 rest_invalid_param error.
        val size = (r.int("per_page") ?: perPage).coerceIn(1, 100)
        val page = r.int("page") ?: 1
        val pages = (all.size + size - 1) / size
        if (page < 1 || page > maxOf(pages, 1)) return error(400, "rest_post_invalid_page_number", "The page number requested is larger than the number of pages available.")
        val items = JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(fields(json(it), r)) } }
        return Res(200, items, headers = mapOf("X-WP-Total" to all.size.toString(), "X-WP-TotalPages" to pages.toString()))
    }

    /** Keeps only the keys named in `_fields`, when it is given. */
    private fun fields(o: JsonObject, r: Req): JsonObject {
        val keep = r.q["_fields"]?.split(",")?.map { it.trim() }?.toSet() ?: return o
        return JsonObject().apply { o.entrySet().filter { it.key in keep }.forEach { add(it.key, it.value) } }
    }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) ->
            when (v) {
                null -> add(k, JsonNull.INSTANCE)
                is JsonElement -> add(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> addProperty(k, v.toString())
            }
        }
    }

    private fun nowSeconds() = System.currentTimeMillis() / 1000

    private fun now() = LocalDateTime.ofEpochSecond(nowSeconds(), 0, ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

    /** A zip of the given paths and text contents: the files that a mod puts into the game's folder. */
    private fun zip(files: JsonObject): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> files.entrySet().forEach { (path, text) -> z.putNextEntry(ZipEntry(path)); z.write(text.asString.toByteArray()) } }
    }.toByteArray()

    /** A solid-colour PNG whose colour is picked from the image name; avatars are square, the rest 16:9. */
    private fun png(name: String): ByteArray {
        val palette = intArrayOf(0x3F6FB5, 0xC0504D, 0x4E9A5B, 0xD08C2C, 0x7E57C2, 0x26838F, 0x8D6E63, 0x5C6BC0)
        val rgb = palette[Math.floorMod(name.hashCode(), palette.size)]
        val (w, h) = if (name.startsWith("avatar")) 64 to 64 else 160 to 90
        val row = ByteArray(1 + w * 3) { i -> if (i == 0) 0 else (rgb shr (16 - 8 * ((i - 1) % 3))).toByte() }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { d -> repeat(h) { d.write(row) } } }.toByteArray()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val typed = type.toByteArray() + data
            out.write(ByteBuffer.allocate(4).putInt(data.size).array())
            out.write(typed)
            out.write(ByteBuffer.allocate(4).putInt(CRC32().apply { update(typed) }.value.toInt()).array())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", pixels)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    companion object {
        /**
         * Starts the stand-in on [port] of the loopback interface (0 = a free port), with the state read from [seed].
         * Password-reset e-mails go to [mailDir]. Stop it with [stop].
         */
        fun start(
            port: Int = 0,
            seed: File = File(System.getProperty("valronor.backend.seed", "stubs/backend/seed.json")),
            mailDir: File = File(System.getProperty("valronor.backend.mailDir", "target/backend-mail")),
            log: Boolean = false,
        ): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return BackendServer(http, JsonParser.parseString(seed.readText()).asJsonObject, mailDir, log)
        }
    }
}

/**
 * Starts the stand-in on the port given as the first argument or as system property valronor.backend.port (default 0 =
 * a free one) and serves until killed.
 */
fun main(args: Array<String>) {
    val port = (args.firstOrNull() ?: System.getProperty("valronor.backend.port"))?.toInt() ?: 0
    val server = BackendServer.start(port, log = true)
    println("Backend stand-in serving at ${server.baseUrl}")
    println("Start the program with -Dvalronor.baseUrl=${server.baseUrl}")
    println("Password-reset e-mails go to ${server.mailDir.absolutePath}/<email>.txt")
    Thread.currentThread().join()
}
