// STAND-IN (test/local-run double, not production code): the in-memory state of the stand-in
// server in StubServer.kt, seeded from stubs/data.json, plus the small JSON helpers it uses.
package stubs

import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

// ---------------------------------------------------------------- JSON helpers

/** Kotlin value -> JsonElement (maps, lists, strings, numbers, booleans; null -> JsonNull). */
internal fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Instant -> JsonPrimitive(iso(v))
    is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map { j(it) })
    else -> JsonPrimitive(v.toString())
}

/** A JSON object from key/value pairs; pairs whose value is null are left out. */
internal fun obj(vararg kv: Pair<String, Any?>): JsonObject =
    JsonObject(kv.filter { it.second != null }.associate { it.first to j(it.second) })

internal fun JsonObject.s(k: String): String? = (this[k] as? JsonPrimitive)?.contentOrNull
internal fun JsonObject.i(k: String): Int? = (this[k] as? JsonPrimitive)?.let { it.intOrNull ?: it.doubleOrNull?.toInt() }
internal fun JsonObject.l(k: String): Long? = (this[k] as? JsonPrimitive)?.let { it.longOrNull ?: it.doubleOrNull?.toLong() }
internal fun JsonObject.d(k: String): Double? = (this[k] as? JsonPrimitive)?.doubleOrNull
internal fun JsonObject.b(k: String): Boolean? = (this[k] as? JsonPrimitive)?.booleanOrNull
internal fun JsonObject.o(k: String): JsonObject? = this[k] as? JsonObject
internal fun JsonObject.arr(k: String): List<JsonElement> = (this[k] as? JsonArray) ?: emptyList()
internal fun JsonObject.strs(k: String): List<String> = arr(k).mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
internal fun JsonObject.objs(k: String): List<JsonObject> = arr(k).mapNotNull { it as? JsonObject }

internal fun iso(t: Instant): String = t.truncatedTo(ChronoUnit.MILLIS).toString()
internal fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.MILLIS)
internal fun parseTime(s: String?): Instant = when {
    s == null -> Instant.parse("2025-01-01T00:00:00Z")
    s.length == 10 -> LocalDate.parse(s).atStartOfDay().toInstant(ZoneOffset.UTC)
    else -> Instant.parse(s)
}

/** A stable 24-hex id (Mongo-like) derived from a seed string. */
internal fun oid(seed: String): String =
    MessageDigest.getInstance("MD5").digest(seed.toByteArray()).joinToString("") { "%02x".format(it) }.take(24)

private val idCounter = AtomicLong(0)
/** A fresh 24-hex id for objects created at run time. */
internal fun newId(): String = "%08x%016x".format(System.currentTimeMillis() / 1000, idCounter.incrementAndGet() + 0x5eed0000L)

/** Lower-case and strip Vietnamese diacritics, so "mat biec" matches "Mắt Biếc". */
internal fun fold(s: String): String =
    java.text.Normalizer.normalize(s.lowercase().replace('đ', 'd'), java.text.Normalizer.Form.NFD)
        .replace(Regex("\\p{M}+"), "")

// ---------------------------------------------------------------- models

internal class Category(val id: String, val slug: String, val name: String)

internal class Country(
    val id: String, val slug: String, val name: String, val nameEn: String?, val code: String?,
    val flag: String?, val sortOrder: Int,
)

internal class Person(val id: String, val slug: String, val name: String, val raw: JsonObject)

internal class Movie(
    val id: String, val slug: String, val title: String, val englishName: String?, val description: String,
    val type: String, val status: String, val quality: String?, val year: Int?, val duration: Int?,
    val country: String?, val categories: List<String>, val is4k: Boolean, val is3d: Boolean,
    val views: Long, private val seedRating: Double, private val seedRatingCount: Int, val tmdbId: Long?,
    val episodes: Int, val totalEpisodes: Int, val actors: List<String>, val director: String?,
    val featured: Boolean, val franchise: String?, val season: Int, val createdAt: Instant, val trailer: String?,
    /** The episodes' servers, in order: a name each and the slug whose stream it serves; empty gives one of its own. */
    val servers: List<Pair<String, String>>,
) {
    /** Ratings given through POST /api/movies/{id}/rating, by user id (1..10). */
    val userRatings = LinkedHashMap<String, Int>()
    val ratingCount: Int get() = seedRatingCount + userRatings.size
    val rating: Double
        get() = if (ratingCount == 0) 0.0 else
            Math.round((seedRating * seedRatingCount + userRatings.values.sum()) / ratingCount * 10) / 10.0
    val episodeCurrent: String
        get() = when {
            type != "series" -> "Full"
            status == "completed" -> "Hoàn tất ($episodes/$totalEpisodes)"
            else -> "Tập $episodes/$totalEpisodes"
        }
}

internal class User(
    val id: String, val email: String, var name: String, var password: String?, var verified: Boolean,
    val role: String, val createdAt: Instant,
) {
    var avatar: ByteArray? = null
    var avatarType: String = "image/jpeg"
    var avatarVersion = 0
}

internal class Comment(
    val id: String, val movieId: String, val userId: String, val content: String, val parentId: String?,
    val episodeNumber: Int?, val spoiler: Boolean, val pinned: Boolean, val createdAt: Instant,
) {
    val likes = LinkedHashSet<String>()
    val reports = LinkedHashMap<String, String>()
}

internal class Favorite(val id: String, val userId: String, val movieId: String, var listType: String, var addedAt: Instant)

internal class History(
    val id: String, val userId: String, val movieId: String, val episode: Int?, var currentTime: Long,
    var duration: Long, var watchedAt: Instant, var deviceInfo: String?,
) {
    var watchCount = 1
    val progress: Int get() = if (duration <= 0) 0 else (currentTime * 100 / duration).toInt().coerceIn(0, 100)
}

internal class Notification(
    val id: String, val userId: String, val type: String, val title: String, val message: String,
    val movieId: String?, val fromUserId: String?, val commentId: String?, val episode: Int?,
    val announcementId: String?, var read: Boolean, var readAt: Instant?, val createdAt: Instant,
)

internal class Announcement(
    val id: String, val slug: String, val title: String, val summary: String?, val content: String,
    val type: String, val priority: String?, val createdAt: Instant,
)

internal class PairCode(val deviceId: String, var claimedBy: String? = null, var claimedAt: Instant? = null)

// ---------------------------------------------------------------- state

/** All mutable state. Every request handler runs while holding this object's monitor. */
internal class StubState(seed: JsonObject) {
    val app = seed.o("app") ?: JsonObject(emptyMap())
    var latestVersion: String = app.s("latestVersion") ?: "1.0.0"
    var minVersion: String? = app.s("minVersion")
    var mandatory: Boolean = app.b("mandatory") ?: false
    /** The download arrives damaged (one byte changed), so it no longer matches the reported SHA-256. */
    var damagedDownload = false
    val releaseNotes: String? = app.s("notes")
    val releasedAt: Instant = parseTime(app.s("releasedAt"))
    val googleEmail: String = seed.o("google")?.s("email") ?: "google.user@example.com"
    val googleName: String = seed.o("google")?.s("name") ?: "Google User"

    val categories = seed.objs("categories").map { Category(oid("cat:" + it.s("slug")), it.s("slug")!!, it.s("name")!!) }
    val countries = seed.objs("countries").mapIndexed { n, c ->
        Country(oid("country:" + c.s("slug")), c.s("slug")!!, c.s("name")!!, c.s("nameEn"), c.s("code"), c.s("flag"), n + 1)
    }
    val people = seed.objs("people").map { Person(oid("person:" + it.s("slug")), it.s("slug")!!, it.s("name")!!, it) }
    val movies: List<Movie> = seed.objs("movies").map { m ->
        val slug = m.s("slug")!!
        val type = m.s("type") ?: "movie"
        val eps = if (type == "series") m.i("episodes") ?: 1 else 1
        val title = m.s("title")!!
        val countryName = countries.firstOrNull { it.slug == m.s("country") }?.name
        Movie(
            id = oid("movie:$slug"), slug = slug, title = title, englishName = m.s("englishName"),
            description = m.s("description") ?: "$title (${m.i("year") ?: "?"}) — " +
                (if (type == "series") "phim bộ" else "phim lẻ") + (countryName?.let { " $it" } ?: "") + ".",
            type = type, status = m.s("status") ?: "completed", quality = m.s("quality"), year = m.i("year"),
            duration = m.i("duration"), country = m.s("country"), categories = m.strs("categories"),
            is4k = m.b("is4k") ?: false, is3d = m.b("is3d") ?: false, views = m.l("views") ?: 0,
            seedRating = m.d("rating") ?: 0.0, seedRatingCount = m.i("ratingCount") ?: 0, tmdbId = m.l("tmdbId"),
            episodes = eps, totalEpisodes = m.i("totalEpisodes") ?: eps, actors = m.strs("actors"),
            director = m.s("director"), featured = m.b("featured") ?: false, franchise = m.s("franchise"),
            season = m.i("season") ?: 1, createdAt = parseTime(m.s("added")), trailer = m.s("trailer"),
            servers = m.objs("servers").map { it.s("name")!! to it.s("stream")!! },
        )
    }
    val homepage: List<JsonObject> = seed.objs("homepage")
    val interests: List<JsonObject> = seed.objs("interests")

    val users = ArrayList<User>()
    val accessTokens = HashMap<String, String>() // access token -> user id
    val refreshTokens = HashMap<String, String>() // refresh token -> user id
    val comments = ArrayList<Comment>()
    val favorites = ArrayList<Favorite>()
    val history = ArrayList<History>()
    val notifications = ArrayList<Notification>()
    val announcements: List<Announcement>
    val pairCodes = LinkedHashMap<String, PairCode>()
    /** Recent send times per "kind:email", for the 429 rate limit of forgot-password / resend-verification. */
    val sends = HashMap<String, ArrayList<Instant>>()

    init {
        for (u in seed.objs("users")) {
            val email = u.s("email")!!.lowercase()
            users += User(oid("user:$email"), email, u.s("name") ?: email, u.s("password"), u.b("verified") ?: true,
                u.s("role") ?: "user", parseTime(u.s("createdAt")))
        }
        val commentIds = HashMap<String, String>()
        for (c in seed.objs("comments")) {
            val key = c.s("key") ?: newId()
            val id = oid("comment:$key").also { commentIds[key] = it }
            comments += Comment(id, movieBySlug(c.s("movie"))!!.id, userByEmail(c.s("user"))!!.id, c.s("content") ?: "",
                c.s("parent")?.let { commentIds[it] }, c.i("episode"), c.b("spoiler") ?: false, c.b("pinned") ?: false,
                parseTime(c.s("at"))).apply { c.strs("likes").mapNotNullTo(likes) { userByEmail(it)?.id } }
        }
        for (f in seed.objs("favorites")) {
            favorites += Favorite(newId(), userByEmail(f.s("user"))!!.id, movieBySlug(f.s("movie"))!!.id,
                f.s("listType") ?: "watchlist", parseTime(f.s("at")))
        }
        for (h in seed.objs("history")) {
            history += History(newId(), userByEmail(h.s("user"))!!.id, movieBySlug(h.s("movie"))!!.id, h.i("episode"),
                h.l("currentTime") ?: 0, h.l("duration") ?: 0, parseTime(h.s("at")), "seed")
        }
        announcements = seed.objs("announcements").map { a ->
            Announcement(oid("announcement:" + (a.s("key") ?: a.s("slug"))), a.s("slug") ?: "", a.s("title") ?: "",
                a.s("summary"), a.s("content") ?: "", a.s("type") ?: "general", a.s("priority"), parseTime(a.s("at")))
        }
        for (n in seed.objs("notifications")) {
            val read = n.b("read") ?: false
            notifications += Notification(newId(), userByEmail(n.s("user"))!!.id, n.s("type") ?: "system",
                n.s("title") ?: "", n.s("message") ?: "", movieBySlug(n.s("movie"))?.id, userByEmail(n.s("from"))?.id,
                n.s("comment")?.let { commentIds[it] }, n.i("episode"),
                n.s("announcement")?.let { k -> announcements.firstOrNull { it.slug == k }?.id },
                read, if (read) parseTime(n.s("at")) else null, parseTime(n.s("at")))
        }
        seed.strs("pairCodes").forEach { pairCodes[it] = PairCode(it) }
    }

    fun userByEmail(email: String?): User? = email?.let { e -> users.firstOrNull { it.email.equals(e.trim(), true) } }
    fun userById(id: String?): User? = users.firstOrNull { it.id == id }
    fun movieBySlug(slug: String?): Movie? = movies.firstOrNull { it.slug == slug }
    /** Paths carry either the movie's _id or its slug (the app passes slugs to rating/favourite calls). */
    fun movieByIdOrSlug(key: String?): Movie? = movies.firstOrNull { it.id == key || it.slug == key }
    fun movieById(id: String?): Movie? = movies.firstOrNull { it.id == id }
    fun category(slug: String?): Category? = categories.firstOrNull { it.slug == slug || it.id == slug }
    fun country(key: String?): Country? = key?.let { k ->
        countries.firstOrNull { it.slug == k || it.id == k || it.code.equals(k, true) || it.name.equals(k, true) }
    }
    fun person(slug: String?): Person? = people.firstOrNull { it.slug == slug || it.id == slug }

    companion object {
        fun load(file: File): StubState = StubState(Json.parseToJsonElement(file.readText()).jsonObject)

        /** stubs/data.json relative to the working directory, then in each parent directory. */
        fun findDataFile(): File {
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/data.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            error("stubs/data.json not found from ${File("").absolutePath} or any parent directory")
        }
    }
}
