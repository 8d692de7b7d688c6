// STAND-IN (test/local-run double, not production code): the endpoints of the stand-in server in
// StubServer.kt — the app's API (/api/...), the subtitle service (/search, /subtitles/...), the
// domain list (/domains.json) and the generated media (/images, /stream, /avatars, /downloads).
package stubs

import java.security.SecureRandom
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal class StubApi(private val st: StubState) {
    private val router = Router()
    private val random = SecureRandom()
    private val imageCache = ConcurrentHashMap<String, ByteArray>()
    private val segmentCache = ConcurrentHashMap<Int, ByteArray>()
    private val apkCache = ConcurrentHashMap<String, ByteArray>()

    /** Routes the call, then runs its handler while holding the state lock. */
    fun dispatch(c: Call): Resp {
        val handler = router.route(c)
        return synchronized(st) { handler(c) }
    }

    // ------------------------------------------------------------ helpers

    private fun ok(vararg kv: Pair<String, Any?>, status: Int = 200) = jsonResp(obj("success" to true, *kv), status)
    private fun img(c: Call, name: String) = "${c.base}/images/$name.png"
    private fun user(c: Call): User? = c.bearer?.let { st.accessTokens[it] }?.let { st.userById(it) }
    private fun auth(c: Call): User =
        user(c) ?: throw HttpError(401, "UNAUTHORIZED", "Sign-in required (Authorization: Bearer <access token>)")
    private fun movie(key: String): Movie = st.movieByIdOrSlug(key) ?: throw notFound("Movie '$key' not found")
    private fun token(prefix: String) = prefix + ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    private val emailRx = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    private fun <T> page(c: Call, all: List<T>, defLimit: Int = 20): Pair<List<T>, JsonObject> {
        val page = c.int("page", 1).coerceAtLeast(1)
        val limit = c.int("limit", defLimit).coerceIn(1, 100)
        val pages = (all.size + limit - 1) / limit
        return all.drop((page - 1) * limit).take(limit) to
            obj("page" to page, "limit" to limit, "total" to all.size, "pages" to pages)
    }

    /** At most [max] sends per [window] for [key]; 429 beyond that. */
    private fun rateLimit(key: String, max: Int = 3, window: Duration = Duration.ofMinutes(10)) {
        val t = now()
        val list = st.sends.getOrPut(key) { ArrayList() }
        list.removeAll { it.isBefore(t.minus(window)) }
        if (list.size >= max) throw HttpError(429, "TOO_MANY_REQUESTS", "Too many requests — try again later")
        list += t
    }

    // ------------------------------------------------------------ DTOs

    private fun userDto(c: Call, u: User) = obj(
        "_id" to u.id, "name" to u.name, "email" to u.email,
        "avatar" to u.avatar?.let { "${c.base}/avatars/${u.id}.jpg?v=${u.avatarVersion}" },
        "isEmailVerified" to u.verified, "role" to u.role, "createdAt" to u.createdAt,
    )

    private fun catDto(cat: Category) = obj("_id" to cat.id, "name" to cat.name, "slug" to cat.slug)

    private fun movieDto(c: Call, m: Movie) = obj(
        "_id" to m.id, "slug" to m.slug, "title" to m.title, "originalTitle" to (m.englishName ?: m.title),
        "englishName" to m.englishName, "description" to m.description,
        "poster" to img(c, "poster-${m.slug}"), "backdrop" to img(c, "backdrop-${m.slug}"),
        "rating" to m.rating, "ratingCount" to m.ratingCount, "releaseYear" to m.year, "duration" to m.duration,
        "country" to st.country(m.country)?.name, "quality" to m.quality, "is4k" to m.is4k, "is3d" to m.is3d,
        "views" to m.views, "type" to m.type, "status" to m.status,
        "categories" to m.categories.mapNotNull { st.category(it)?.let(::catDto) },
        "episode_current" to m.episodeCurrent, "createdAt" to m.createdAt, "trailer" to m.trailer,
    )

    private fun personDto(c: Call, p: Person) = obj(
        "_id" to p.id, "name" to p.name, "slug" to p.slug, "avatar" to img(c, "actor-${p.slug}"),
        "country" to st.country(p.raw.s("country"))?.name,
    )

    private fun subtitleId(m: Movie, lang: String, season: Int, episode: Int) = "${m.slug}-$lang-s${season}e$episode"

    private fun episodeDtos(c: Call, m: Movie) = (1..m.episodes).map { n ->
        val sources = m.servers.ifEmpty { listOf("Stand-in HLS" to m.slug) }.mapIndexed { i, (name, slug) ->
            obj("serverName" to name, "serverIndex" to i, "url" to "${c.base}/stream/$slug/$n.m3u8", "sourceType" to "hls", "priority" to i + 1)
        }
        val season = if (m.type == "series") m.season else 0
        obj(
            "episodeNumber" to n, "season" to m.season, "name" to if (m.type == "series") "Tập $n" else "Full",
            "slug" to "tap-$n", "title" to if (m.type == "series") "${m.title} — Tập $n" else m.title,
            "videoUrl" to sources.first()["url"], "sources" to sources,
            "subtitles" to StubMedia.languageNames.keys.map { "${c.base}/subtitles/${subtitleId(m, it, season, n)}.vtt" },
            "thumbnail" to img(c, "still-${m.slug}-$n"), "stillImage" to img(c, "still-${m.slug}-$n"),
            "duration" to m.duration, "description" to "${m.title}, tập $n.",
        )
    }

    private fun detailDto(c: Call, m: Movie) = JsonObject(movieDto(c, m) + obj(
        "descriptionEn" to m.englishName?.let { "$it (${m.year})." },
        "tmdbId" to m.tmdbId, "imdbId" to m.tmdbId?.let { "tt%07d".format(it) },
        "tmdbType" to if (m.type == "series") "tv" else "movie",
        "episodes" to episodeDtos(c, m),
        "actorRefs" to m.actors.mapNotNull { st.person(it)?.let { p -> personDto(c, p) } },
        "directorRef" to st.person(m.director)?.let { personDto(c, it) },
    ))

    private fun commentDto(c: Call, cm: Comment, viewer: User?, withReplies: Boolean): JsonObject {
        val author = st.userById(cm.userId)
        val replies = st.comments.filter { it.parentId == cm.id }.sortedBy { it.createdAt }
        return obj(
            "_id" to cm.id, "content" to cm.content, "likes" to cm.likes.size,
            "isLiked" to (viewer != null && viewer.id in cm.likes), "isPinned" to cm.pinned,
            "containsSpoiler" to cm.spoiler, "parentId" to cm.parentId, "episodeNumber" to cm.episodeNumber,
            "createdAt" to cm.createdAt, "movieId" to cm.movieId,
            "userId" to author?.let { obj("_id" to it.id, "name" to it.name, "avatar" to userDto(c, it)["avatar"], "role" to it.role) },
            "replyCount" to replies.size,
            "replies" to if (withReplies) replies.take(3).map { commentDto(c, it, viewer, false) } else null,
        )
    }

    private fun commentsPage(c: Call, all: List<Comment>, viewer: User?, withReplies: Boolean): Resp {
        val (items, p) = page(c, all, 20)
        val pages = p.i("pages")!!
        val pg = p.i("page")!!
        return ok("data" to obj(
            "comments" to items.map { commentDto(c, it, viewer, withReplies) },
            "pagination" to obj("page" to pg, "limit" to p.i("limit"), "total" to all.size, "totalPages" to pages,
                "hasNext" to (pg < pages), "hasPrev" to (pg > 1)),
        ))
    }

    private fun historyDto(c: Call, h: History) = obj(
        "_id" to h.id, "userId" to h.userId, "movieId" to h.movieId, "episodeNumber" to h.episode,
        "progress" to h.progress, "currentTime" to h.currentTime, "duration" to h.duration,
        "watchCount" to h.watchCount, "watchedAt" to h.watchedAt, "isActive" to true, "deviceInfo" to h.deviceInfo,
        "movie" to st.movieById(h.movieId)?.let { movieDto(c, it) },
    )

    private fun continueDto(c: Call, h: History) = obj(
        "_id" to h.id, "movieId" to h.movieId, "episodeNumber" to h.episode, "progress" to h.progress,
        "currentTime" to h.currentTime, "duration" to h.duration, "watchedAt" to h.watchedAt,
        "movie" to st.movieById(h.movieId)?.let { movieDto(c, it) },
    )

    private fun notificationDto(c: Call, n: Notification): JsonObject {
        val m = st.movieById(n.movieId)
        return obj(
            "_id" to n.id, "type" to n.type, "title" to n.title, "message" to n.message,
            "link" to (m?.let { "/movie/${it.slug}" } ?: n.announcementId?.let { "/announcements/$it" }),
            "image" to m?.let { img(c, "poster-${it.slug}") },
            "data" to obj(
                "movieId" to m?.let { obj("_id" to it.id, "title" to it.title, "slug" to it.slug) },
                "fromUserId" to st.userById(n.fromUserId)?.let { obj("_id" to it.id, "name" to it.name) },
                "commentId" to n.commentId, "episodeNumber" to n.episode, "announcementId" to n.announcementId,
            ),
            "isRead" to n.read, "readAt" to n.readAt, "createdAt" to n.createdAt, "updatedAt" to (n.readAt ?: n.createdAt),
        )
    }

    private fun announcementDto(c: Call, a: Announcement) = obj(
        "_id" to a.id, "title" to a.title, "slug" to a.slug, "content" to a.content, "summary" to a.summary,
        "type" to a.type, "priority" to a.priority, "image" to img(c, "announcement-${a.slug}"),
        "createdAt" to a.createdAt, "updatedAt" to a.createdAt,
    )

    // ------------------------------------------------------------ catalog queries

    fun filterMovies(
        category: String? = null, q: String? = null, type: String? = null, year: Int? = null, country: String? = null,
        variant: String? = null, sort: String? = null, featured: Boolean? = null,
    ): List<Movie> {
        var list = st.movies.asSequence()
        if (category != null) {
            val cat = st.category(category)
            list = list.filter { cat != null && cat.slug in it.categories }
        }
        if (!q.isNullOrBlank()) {
            val f = fold(q.trim())
            list = list.filter { m -> listOfNotNull(m.title, m.englishName, m.slug).any { fold(it).contains(f) } }
        }
        if (type != null) {
            val t = when (type.lowercase()) { "single", "movie" -> "movie"; "series", "tv" -> "series"; else -> type.lowercase() }
            list = list.filter { it.type == t }
        }
        if (year != null) list = list.filter { it.year == year }
        if (country != null) {
            val ct = st.country(country)
            list = list.filter { ct != null && it.country == ct.slug }
        }
        when (variant?.lowercase()) {
            null -> {}
            "4k" -> list = list.filter { it.is4k }
            "3d" -> list = list.filter { it.is3d }
            else -> throw bad("variant must be 4k or 3d")
        }
        if (featured != null) list = list.filter { it.featured == featured }
        return sortMovies(list.toList(), sort ?: "-createdAt")
    }

    private fun sortMovies(list: List<Movie>, sort: String): List<Movie> {
        val key = sort.trim().removePrefix("-").removePrefix("+")
        val desc = sort.trim().startsWith("-") || key == "latest" || key == "popular"
        val cmp: Comparator<Movie> = when (key) {
            "views", "popular" -> compareBy { it.views }
            "rating" -> compareBy<Movie> { it.rating }.thenBy { it.ratingCount }
            "releaseYear", "year" -> compareBy<Movie> { it.year ?: 0 }.thenBy { it.createdAt }
            "createdAt", "updatedAt", "latest" -> compareBy { it.createdAt }
            "title" -> compareBy { fold(it.title) }
            else -> throw bad("Unknown sort '$sort' (use views, rating, releaseYear, createdAt or title, '-' for descending)")
        }
        return list.sortedWith((if (desc) cmp.reversed() else cmp).thenBy { it.slug })
    }

    private fun moviePage(c: Call, movies: List<Movie>, defLimit: Int = 20): Resp {
        val (items, p) = page(c, movies, defLimit)
        return ok("data" to items.map { movieDto(c, it) }, "pagination" to p)
    }

    private fun sectionDto(c: Call, s: JsonObject): JsonObject {
        val query = s.o("query")
        val movies = when {
            s.strs("movies").isNotEmpty() -> s.strs("movies").mapNotNull { st.movieBySlug(it) }
            query != null -> filterMovies(category = query.s("category"), type = query.s("type"),
                country = query.s("country"), variant = query.s("variant"), sort = query.s("sort"),
                featured = query.b("featured")).take(query.i("limit") ?: 12)
            else -> emptyList()
        }
        val cat = query?.s("category")?.let { st.category(it) }
        val key = s.s("key") ?: s.s("title") ?: "section"
        return obj(
            "_id" to oid("section:$key"), "key" to key, "type" to s.s("type"), "title" to s.s("title"),
            "subtitle" to s.s("subtitle"), "order" to (s.i("order") ?: 0),
            "movies" to movies.map { movieDto(c, it) },
            "items" to if (s.s("items") == "categories") st.categories.map { obj("slug" to it.slug, "name" to it.name) } else null,
            "settings" to s.o("settings"), "country" to s.s("country"),
            "content" to cat?.let { obj("query" to obj("category" to obj("slug" to it.slug, "name" to it.name))) },
        )
    }

    private fun countFor(link: String?): Int? = when {
        link == null -> null
        link.startsWith("/category/") -> filterMovies(category = link.removePrefix("/category/")).size
        link.startsWith("/country/") -> filterMovies(country = link.removePrefix("/country/")).size
        "variant=" in link -> filterMovies(variant = link.substringAfter("variant=").substringBefore('&')).size
        else -> null
    }

    // ------------------------------------------------------------ account logic

    /** Signs [u] in; without [remember] the session ends with its access token: no refresh token. */
    private fun issue(c: Call, u: User, status: Int = 200, remember: Boolean = true): Resp {
        val access = token("at_")
        val refresh = if (remember) token("rt_") else null
        st.accessTokens[access] = u.id
        if (refresh != null) st.refreshTokens[refresh] = u.id
        return ok("data" to obj("user" to userDto(c, u), "accessToken" to access, "refreshToken" to refresh,
            "expiresIn" to 3600), status = status)
    }

    /** The part named [field] of a multipart/form-data body: bytes and its Content-Type. */
    private fun multipartPart(c: Call, field: String): Pair<ByteArray, String?>? {
        val ct = c.headers.getFirst("Content-Type") ?: return null
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(ct)?.groupValues?.get(1) ?: return null
        val body = String(c.body, Charsets.ISO_8859_1) // 1 char per byte, so indices map to bytes
        val delim = "--$boundary"
        var pos = body.indexOf(delim)
        while (pos >= 0) {
            val start = pos + delim.length
            if (body.startsWith("--", start)) break
            val headEnd = body.indexOf("\r\n\r\n", start).takeIf { it >= 0 } ?: break
            val next = body.indexOf("\r\n$delim", headEnd + 4).takeIf { it >= 0 } ?: break
            val head = body.substring(start, headEnd)
            val name = Regex("(?i)(?:^|[;\\s])name=\"?([^\";\\r\\n]+)\"?").find(head)?.groupValues?.get(1)
            if (name == field) {
                val type = Regex("(?im)^content-type:\\s*([^\\r\\n;]+)").find(head)?.groupValues?.get(1)?.trim()
                return c.body.copyOfRange(headEnd + 4, next) to type
            }
            pos = next + 2
        }
        return null
    }

    private fun isImage(b: ByteArray): Boolean {
        fun at(i: Int) = if (i < b.size) b[i].toInt() and 0xff else -1
        return (at(0) == 0xFF && at(1) == 0xD8) || (at(0) == 0x89 && at(1) == 'P'.code && at(2) == 'N'.code) ||
            (at(0) == 'G'.code && at(1) == 'I'.code && at(2) == 'F'.code) ||
            (at(0) == 'R'.code && at(1) == 'I'.code && at(8) == 'W'.code && at(9) == 'E'.code)
    }

    private fun notify(userId: String, type: String, title: String, message: String, movieId: String? = null,
                       fromUserId: String? = null, commentId: String? = null, episode: Int? = null) {
        st.notifications += Notification(newId(), userId, type, title, message, movieId, fromUserId, commentId,
            episode, null, false, null, now())
    }

    // ------------------------------------------------------------ routes

    init {
        with(router) {
            // ---- auth / accounts (stand-in for the API's auth + Google sign-in + Turnstile captcha)
            post("/api/auth/login") { c ->
                val b = c.json()
                val email = b.s("email")?.trim()
                val pw = b.s("password")
                if (email.isNullOrBlank() || '@' !in email || pw.isNullOrEmpty()) throw bad("Email and password are required")
                val u = st.userByEmail(email)
                // Unknown email and wrong password both answer 401: the app maps 401 to "Email hoặc mật khẩu sai".
                if (u == null || u.password == null || u.password != pw)
                    throw HttpError(401, "INVALID_CREDENTIALS", "Email hoặc mật khẩu không đúng")
                issue(c, u, remember = b.b("rememberMe") ?: true)
            }
            post("/api/auth/register") { c ->
                val b = c.json()
                val name = b.s("name")?.trim()
                val email = b.s("email")?.trim()?.lowercase()
                val pw = b.s("password")
                if (name.isNullOrBlank() || name.length > 50) throw bad("Name is required (at most 50 characters)")
                if (email == null || !emailRx.matches(email)) throw bad("A valid email is required")
                if (pw == null || pw.length < 6) throw bad("Password must be at least 6 characters")
                // The captcha passes only when the token equals this fixed string; a real
                // Turnstile token is instead checked with Cloudflare's siteverify endpoint.
                if (b.s("turnstileToken") != "stub-turnstile-ok") throw bad("Captcha verification failed", "CAPTCHA_FAILED")
                if (st.userByEmail(email) != null) throw HttpError(409, "EMAIL_EXISTS", "Email đã được sử dụng")
                val u = User(newId(), email, name, pw, false, "user", now())
                st.users += u
                issue(c, u, 201)
            }
            post("/api/auth/refresh") { c ->
                val rt = c.json().s("refreshToken")?.takeIf { it.isNotBlank() } ?: throw bad("refreshToken is required")
                val uid = st.refreshTokens.remove(rt)
                    ?: throw HttpError(401, "INVALID_REFRESH_TOKEN", "Refresh token is invalid or already used")
                issue(c, st.userById(uid) ?: throw HttpError(401, "INVALID_REFRESH_TOKEN", "User no longer exists"))
            }
            post("/api/auth/forgot-password") { c ->
                val email = c.json().s("email")?.trim()?.lowercase()
                if (email == null || !emailRx.matches(email)) throw bad("A valid email is required")
                rateLimit("forgot:$email")
                ok("message" to "Nếu email tồn tại, liên kết đặt lại mật khẩu đã được gửi")
            }
            post("/api/auth/resend-verification") { c ->
                val u = auth(c)
                if (u.verified) throw bad("Email is already verified", "ALREADY_VERIFIED")
                rateLimit("verify:${u.id}")
                ok("message" to "Đã gửi email xác minh tới ${u.email}")
            }
            post("/api/auth/google/token") { c ->
                val idToken = c.json().s("idToken")?.takeIf { it.isNotBlank() } ?: throw bad("idToken is required")
                // Only this fixed string is accepted. A real Google ID token, which is a signed
                // JWT, is never verified here and gets a 401.
                if (idToken != "stub-google-ok") throw HttpError(401, "INVALID_GOOGLE_TOKEN", "Google token verification failed")
                val u = st.userByEmail(st.googleEmail)
                    ?: User(oid("user:" + st.googleEmail), st.googleEmail, st.googleName, null, true, "user", now()).also { st.users += it }
                issue(c, u)
            }
            post("/api/auth/pair/claim") { c ->
                val u = auth(c)
                val id = c.json().s("deviceId")?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: throw bad("deviceId is required")
                val code = st.pairCodes[id] ?: throw notFound("Pairing code '$id' is unknown or expired")
                if (code.claimedBy != null) throw HttpError(409, "ALREADY_CLAIMED", "Pairing code '$id' was already used")
                code.claimedBy = u.id
                code.claimedAt = now()
                ok("message" to "Đã liên kết thiết bị $id với ${u.email}")
            }
            get("/api/users/profile") { c -> ok("data" to userDto(c, auth(c))) }
            put("/api/users/profile") { c ->
                val u = auth(c)
                val name = c.json().s("name")?.trim()
                if (name.isNullOrBlank() || name.length > 50) throw bad("Name is required (at most 50 characters)")
                u.name = name
                ok("message" to "Đã cập nhật hồ sơ", "data" to obj("user" to userDto(c, u)))
            }
            put("/api/users/change-password") { c ->
                val u = auth(c)
                // Tries are limited, right or wrong, so the current password cannot be guessed at speed.
                rateLimit("password:${u.id}", max = 5)
                val b = c.json()
                val cur = b.s("currentPassword")
                val new = b.s("newPassword")
                if (cur.isNullOrEmpty() || new.isNullOrEmpty()) throw bad("currentPassword and newPassword are required")
                // 400, not 401: a 401 would make the app's bearer client try a token refresh.
                if (u.password == null || u.password != cur) throw bad("Current password is incorrect", "INVALID_CURRENT_PASSWORD")
                if (new.length < 6) throw bad("New password must be at least 6 characters")
                if (new == cur) throw bad("New password must differ from the current one")
                u.password = new
                ok("message" to "Đã đổi mật khẩu")
            }
            post("/api/users/avatar") { c ->
                val u = auth(c)
                val (bytes, type) = multipartPart(c, "image") ?: throw bad("multipart field 'image' is required")
                if (bytes.size > 2 * 1024 * 1024) throw HttpError(413, "FILE_TOO_LARGE", "Image must be at most 2 MB")
                if (bytes.isEmpty() || !isImage(bytes)) throw bad("The file is not an image", "INVALID_IMAGE")
                u.avatar = bytes
                u.avatarType = type?.takeIf { it.startsWith("image/") } ?: "image/jpeg"
                u.avatarVersion++
                ok("message" to "Đã cập nhật ảnh đại diện", "data" to obj("user" to userDto(c, u)))
            }

            // ---- catalog
            get("/api/movies") { c ->
                moviePage(c, filterMovies(c.q("category"), c.q("q"), c.q("type"),
                    c.q("year")?.let { it.toIntOrNull() ?: throw bad("year must be a number") },
                    c.q("country"), c.q("variant"), c.q("sort")))
            }
            get("/api/movies/featured") { c -> moviePage(c, filterMovies(featured = true, sort = c.q("sort") ?: "-views")) }
            get("/api/movies/slug/{slug}") { c ->
                ok("data" to detailDto(c, st.movieBySlug(c[0]) ?: throw notFound("Movie '${c[0]}' not found")))
            }
            get("/api/movies/slug/{slug}/seasons") { c ->
                val m = st.movieBySlug(c[0]) ?: throw notFound("Movie '${c[0]}' not found")
                val group = if (m.franchise != null) st.movies.filter { it.franchise == m.franchise } else listOf(m)
                ok("data" to group.sortedBy { it.season }.map {
                    obj("_id" to it.id, "title" to it.title, "slug" to it.slug, "totalEpisodes" to it.totalEpisodes,
                        "seasonNumber" to it.season, "isCurrent" to (it.id == m.id))
                })
            }
            get("/api/movies/{slug}/related") { c ->
                val m = movie(c[0])
                val limit = c.int("limit", 12).coerceIn(1, 50)
                val related = st.movies.filter { it.id != m.id }
                    .map { it to (it.categories.intersect(m.categories.toSet()).size + if (m.franchise != null && it.franchise == m.franchise) 10 else 0) }
                    .filter { it.second > 0 }
                    .sortedWith(compareByDescending<Pair<Movie, Int>> { it.second }.thenByDescending { it.first.views })
                    .map { it.first }.take(limit)
                ok("data" to related.map { movieDto(c, it) },
                    "pagination" to obj("page" to 1, "limit" to limit, "total" to related.size, "pages" to 1))
            }
            get("/api/categories") { _ -> ok("data" to st.categories.map(::catDto)) }
            get("/api/countries") { c ->
                ok("data" to st.countries.map { ct ->
                    obj("_id" to ct.id, "slug" to ct.slug, "name" to ct.name, "nameEn" to ct.nameEn, "code" to ct.code,
                        "flag" to ct.flag, "movieCount" to st.movies.count { it.country == ct.slug }, "sortOrder" to ct.sortOrder)
                })
            }
            get("/api/homepage/sections") { c ->
                val platform = c.q("platform")
                ok("data" to st.homepage
                    .filter { s -> s.strs("platforms").let { it.isEmpty() || platform == null || platform in it } }
                    .sortedBy { it.i("order") ?: 0 }
                    .map { sectionDto(c, it) })
            }
            get("/api/homepage/interests") { c ->
                ok("data" to st.interests.map { JsonObject(it + obj("count" to countFor(it.s("link")))) })
            }
            get("/api/actors/slug/{slug}") { c ->
                // An unknown actor is an answer without data, which the app reads as "not found".
                val p = st.person(c[0]) ?: return@get ok("data" to null)
                ok("data" to obj(
                    "_id" to p.id, "slug" to p.slug, "name" to p.name, "biography" to p.raw.s("biography"),
                    "avatar" to img(c, "actor-${p.slug}"), "country" to st.country(p.raw.s("country"))?.name,
                    "birthDate" to p.raw.s("birthDate"), "gender" to p.raw.s("gender"),
                    "knownForDepartment" to p.raw.s("department"), "alsoKnownAs" to p.raw.strs("alsoKnownAs"),
                    "isActive" to true,
                ))
            }
            get("/api/actors/slug/{slug}/movies") { c ->
                val p = st.person(c[0]) ?: throw notFound("Actor '${c[0]}' not found")
                moviePage(c, sortMovies(st.movies.filter { p.slug in it.actors || it.director == p.slug }, "-releaseYear"))
            }

            // ---- comments
            get("/api/movies/{slug}/comments") { c ->
                val m = movie(c[0])
                val viewer = user(c)
                val top = st.comments.filter { it.movieId == m.id && it.parentId == null }
                val order: Comparator<Comment> = when (c.q("sort") ?: "newest") {
                    "newest", "-createdAt", "latest" -> compareByDescending { it.createdAt }
                    "oldest", "createdAt" -> compareBy { it.createdAt }
                    "popular", "top", "likes", "-likes" -> compareByDescending<Comment> { it.likes.size }.thenByDescending { it.createdAt }
                    else -> throw bad("sort must be newest, oldest or popular")
                }
                commentsPage(c, top.sortedWith(compareByDescending<Comment> { it.pinned }.then(order)), viewer, true)
            }
            get("/api/comments/{id}/replies") { c ->
                val parent = st.comments.firstOrNull { it.id == c[0] } ?: throw notFound("Comment '${c[0]}' not found")
                commentsPage(c, st.comments.filter { it.parentId == parent.id }.sortedBy { it.createdAt }, user(c), false)
            }
            post("/api/movies/{slug}/comments") { c ->
                val u = auth(c)
                val m = movie(c[0])
                val b = c.json()
                val content = b.s("content")?.trim()
                if (content.isNullOrEmpty()) throw bad("content is required")
                if (content.length > 1000) throw bad("content must be at most 1000 characters")
                val ep = b.i("episodeNumber")
                if (ep != null && ep !in 1..m.episodes) throw bad("episodeNumber must be between 1 and ${m.episodes}")
                // Replies are kept two levels deep: a reply to a reply hangs under the top-level comment.
                val parent = b.s("parentId")?.let { pid ->
                    val p = st.comments.firstOrNull { it.id == pid && it.movieId == m.id } ?: throw notFound("Parent comment '$pid' not found")
                    p.parentId?.let { top -> st.comments.first { it.id == top } } ?: p
                }
                val cm = Comment(newId(), m.id, u.id, content, parent?.id, ep, b.b("containsSpoiler") ?: false, false, now())
                st.comments += cm
                if (parent != null && parent.userId != u.id) {
                    notify(parent.userId, "comment_reply", "Phản hồi mới", "${u.name} đã trả lời bình luận của bạn trong ${m.title}",
                        m.id, u.id, cm.id, ep)
                }
                ok("data" to commentDto(c, cm, u, false), status = 201)
            }
            post("/api/comments/{id}/like") { c ->
                val u = auth(c)
                val cm = st.comments.firstOrNull { it.id == c[0] } ?: throw notFound("Comment '${c[0]}' not found")
                val liked = if (u.id in cm.likes) { cm.likes.remove(u.id); false } else { cm.likes.add(u.id); true }
                ok("data" to obj("liked" to liked, "likeCount" to cm.likes.size))
            }
            post("/api/comments/{id}/report") { c ->
                val u = auth(c)
                val cm = st.comments.firstOrNull { it.id == c[0] } ?: throw notFound("Comment '${c[0]}' not found")
                val b = c.json()
                val reason = b.s("reason")?.trim()
                if (reason.isNullOrEmpty()) throw bad("reason is required")
                if (u.id in cm.reports) throw HttpError(409, "ALREADY_REPORTED", "You already reported this comment")
                cm.reports[u.id] = listOfNotNull(reason, b.s("details")).joinToString(": ")
                ok("message" to "Đã gửi báo cáo")
            }

            // ---- favourites and ratings
            post("/api/movies/{id}/favorite/toggle") { c ->
                val u = auth(c)
                val m = movie(c[0])
                val listType = (if (c.body.isEmpty()) null else c.json().s("listType"))?.trim() ?: "watchlist"
                if (!Regex("^[a-z_-]{1,30}$").matches(listType)) throw bad("listType is invalid")
                val fav = st.favorites.firstOrNull { it.userId == u.id && it.movieId == m.id }
                val action = when {
                    fav == null -> { st.favorites += Favorite(newId(), u.id, m.id, listType, now()); "added" }
                    fav.listType == listType -> { st.favorites.remove(fav); "removed" }
                    else -> { fav.listType = listType; fav.addedAt = now(); "moved" }
                }
                val msg = when (action) { "added" -> "Đã thêm vào $listType"; "removed" -> "Đã xóa khỏi $listType"; else -> "Đã chuyển sang $listType" }
                ok("action" to action, "message" to msg,
                    "data" to obj("isFavorited" to (action != "removed"), "listType" to listType.takeIf { action != "removed" }))
            }
            get("/api/movies/{id}/favorite/status") { c ->
                val u = auth(c)
                val m = movie(c[0])
                val fav = st.favorites.firstOrNull { it.userId == u.id && it.movieId == m.id }
                ok("data" to obj("isFavorited" to (fav != null), "listType" to fav?.listType))
            }
            get("/api/users/me/favorites") { c ->
                val u = auth(c)
                val lt = c.q("listType")
                val favs = st.favorites.filter { it.userId == u.id && (lt == null || it.listType == lt) }
                val sort = c.q("sort") ?: "-addedAt"
                val cmp: Comparator<Favorite> = when (sort.removePrefix("-")) {
                    "addedAt", "createdAt" -> compareBy { it.addedAt }
                    "title" -> compareBy { fold(st.movieById(it.movieId)?.title ?: "") }
                    "rating" -> compareBy { st.movieById(it.movieId)?.rating ?: 0.0 }
                    "releaseYear" -> compareBy { st.movieById(it.movieId)?.year ?: 0 }
                    else -> throw bad("Unknown sort '$sort'")
                }
                val (items, p) = page(c, favs.sortedWith(if (sort.startsWith("-")) cmp.reversed() else cmp), 20)
                ok("data" to items.map {
                    obj("_id" to it.id, "listType" to it.listType, "addedAt" to it.addedAt,
                        "movie" to st.movieById(it.movieId)?.let { m -> movieDto(c, m) })
                }, "pagination" to p)
            }
            post("/api/movies/{id}/rating") { c ->
                val u = auth(c)
                val m = movie(c[0])
                val r = c.json().i("rating") ?: throw bad("rating is required")
                if (r !in 1..10) throw bad("rating must be between 1 and 10")
                m.userRatings[u.id] = r
                ok("message" to "Đã đánh giá $r/10",
                    "data" to obj("rating" to m.rating, "ratingCount" to m.ratingCount, "userRating" to r))
            }

            // ---- watch history
            post("/api/movies/{id}/progress") { c ->
                val u = auth(c)
                val m = movie(c[0])
                val b = c.json()
                val ep = b.i("episodeNumber")
                val cur = b.l("currentTime") ?: throw bad("currentTime is required")
                val dur = b.l("duration") ?: throw bad("duration is required")
                if (cur < 0 || dur < 0) throw bad("currentTime and duration must not be negative")
                if (ep != null && ep !in 1..m.episodes) throw bad("episodeNumber must be between 1 and ${m.episodes}")
                val h = st.history.firstOrNull { it.userId == u.id && it.movieId == m.id && it.episode == ep }
                    ?: History(newId(), u.id, m.id, ep, 0, 0, now(), null).also { st.history += it }
                if (h.progress >= 90 && cur < h.currentTime) h.watchCount++ // started over after finishing
                h.currentTime = if (dur > 0) cur.coerceAtMost(dur) else cur
                if (dur > 0) h.duration = dur
                h.watchedAt = now()
                h.deviceInfo = b.s("deviceInfo") ?: h.deviceInfo
                ok("data" to historyDto(c, h))
            }
            get("/api/users/me/history") { c ->
                val u = auth(c)
                val (items, p) = page(c, st.history.filter { it.userId == u.id }.sortedByDescending { it.watchedAt }, 20)
                ok("data" to items.map { historyDto(c, it) }, "pagination" to p)
            }
            delete("/api/users/me/history") { c ->
                val u = auth(c)
                val n = st.history.count { it.userId == u.id }
                st.history.removeAll { it.userId == u.id }
                ok("message" to "Đã xóa $n mục lịch sử")
            }
            get("/api/movies/{id}/history") { c ->
                val u = auth(c)
                val m = movie(c[0])
                ok("data" to st.history.filter { it.userId == u.id && it.movieId == m.id }
                    .sortedBy { it.episode ?: 0 }.map { continueDto(c, it) })
            }
            get("/api/movies/{id}/last-watched") { c ->
                val u = auth(c)
                val m = movie(c[0])
                // No history for the movie: success with no data.
                ok("data" to st.history.filter { it.userId == u.id && it.movieId == m.id }
                    .maxByOrNull { it.watchedAt }?.let { historyDto(c, it) })
            }
            get("/api/users/me/continue-watching") { c ->
                val u = auth(c)
                val limit = c.int("limit", 10).coerceIn(1, 50)
                // Latest entry per movie, unfinished (progress < 95%), newest first.
                ok("data" to st.history.filter { it.userId == u.id }
                    .groupBy { it.movieId }.values.map { hs -> hs.maxBy { it.watchedAt } }
                    .filter { it.progress < 95 }
                    .sortedByDescending { it.watchedAt }.take(limit).map { continueDto(c, it) })
            }

            // ---- notifications and announcements
            get("/api/notifications") { c ->
                val u = auth(c)
                val mine = st.notifications.filter { it.userId == u.id }
                val list = mine.filter { c.q("unreadOnly") != "true" || !it.read }.sortedByDescending { it.createdAt }
                val (items, p) = page(c, list, 20)
                ok("data" to items.map { notificationDto(c, it) }, "unreadCount" to mine.count { !it.read }, "pagination" to p)
            }
            patch("/api/notifications/read-all") { c ->
                val u = auth(c)
                val unread = st.notifications.filter { it.userId == u.id && !it.read }
                val t = now()
                unread.forEach { it.read = true; it.readAt = t }
                ok("message" to "Đã đánh dấu ${unread.size} thông báo là đã đọc", "data" to obj("modifiedCount" to unread.size))
            }
            get("/api/notifications/unread-count") { c ->
                val u = auth(c)
                ok("data" to obj("count" to st.notifications.count { it.userId == u.id && !it.read }))
            }
            patch("/api/notifications/{id}/read") { c ->
                val u = auth(c)
                val n = st.notifications.firstOrNull { it.id == c[0] && it.userId == u.id }
                    ?: throw notFound("Notification '${c[0]}' not found")
                if (!n.read) { n.read = true; n.readAt = now() }
                ok("data" to notificationDto(c, n))
            }
            get("/api/announcements") { c ->
                val type = c.q("type")
                announcementPage(c, st.announcements.filter { type == null || it.type == type }.sortedByDescending { it.createdAt })
            }
            get("/api/announcements/{id}") { c ->
                val a = st.announcements.firstOrNull { it.id == c[0] || it.slug == c[0] } ?: throw notFound("Announcement '${c[0]}' not found")
                ok("data" to announcementDto(c, a))
            }

            // ---- app update (+ the APK bytes it points at)
            get("/api/app/version") { c ->
                val platform = c.q("platform")
                if (platform != null && platform != "android") throw notFound("No release for platform '$platform'")
                val current = c.q("current")
                if (current != null && !Regex("^\\d+(\\.\\d+)*([-+].*)?$").matches(current)) throw bad("current must be a version like 1.2.3")
                val v = st.latestVersion
                val apk = apkCache.getOrPut(v) { StubMedia.apk(v) }
                ok("data" to obj(
                    "latest" to v, "minVersion" to st.minVersion, "downloadUrl" to "${c.base}/downloads/app-$v.apk",
                    "mandatory" to st.mandatory, "notes" to st.releaseNotes, "sha256" to StubMedia.sha256Hex(apk),
                    "sizeBytes" to apk.size.toLong(), "releasedAt" to st.releasedAt,
                ))
            }
            get("/downloads/{file}") { c ->
                val v = Regex("^app-(.+)\\.apk$").find(c[0])?.groupValues?.get(1) ?: throw notFound("No such download")
                val apk = apkCache.getOrPut(v) { StubMedia.apk(v) }
                val body = if (st.damagedDownload) apk.copyOf().also { it[it.size / 2] = (it[it.size / 2] + 1).toByte() } else apk
                Resp(200, "application/vnd.android.package-archive", body,
                    listOf("Content-Disposition" to "attachment; filename=\"${c[0]}\""))
            }

            // ---- domain list, subtitle service, media
            get("/domains.json") { c -> jsonResp(obj("apis" to listOf(c.base))) }
            get("/search") { c -> jsonResp(subtitleSearch(c)) }
            get("/subtitles/{file}") { c ->
                val m = Regex("^(.+)-([a-z]{2,3})-s(\\d+)e(\\d+)\\.vtt$").find(c[0]) ?: throw notFound("No such subtitle")
                val (slug, lang, s, e) = m.destructured
                val mv = st.movieBySlug(slug) ?: throw notFound("No such subtitle")
                if (lang !in StubMedia.languageNames || e.toInt() !in 1..mv.episodes) throw notFound("No such subtitle")
                Resp(200, "text/vtt; charset=utf-8", StubMedia.vtt(mv.title, lang, s.toInt(), e.toInt().takeIf { mv.type == "series" }).toByteArray())
            }
            get("/images/{file}") { c ->
                val name = Regex("^([A-Za-z0-9._-]+)\\.png$").find(c[0])?.groupValues?.get(1) ?: throw notFound("No such image")
                Resp(200, "image/png", imageCache.getOrPut(name) { StubMedia.png(name) }, listOf("Cache-Control" to "max-age=3600"))
            }
            get("/avatars/{file}") { c ->
                val u = st.userById(c[0].substringBefore('.')) ?: throw notFound("No such avatar")
                Resp(200, u.avatarType, u.avatar ?: throw notFound("No such avatar"))
            }
            get("/stream/{slug}/{file}") { c ->
                val m = st.movieBySlug(c[0]) ?: throw notFound("No such stream")
                val ep = Regex("^(\\d+)\\.m3u8$").find(c[1])?.groupValues?.get(1)?.toInt() ?: throw notFound("No such stream")
                if (ep !in 1..m.episodes) throw notFound("Episode $ep of '${m.slug}' does not exist")
                Resp(200, "application/vnd.apple.mpegurl", StubMedia.multivariant(ep).toByteArray())
            }
            get("/stream/{slug}/{ep}/{file}") { c ->
                val m = st.movieBySlug(c[0]) ?: throw notFound("No such stream")
                val ep = c[1].toIntOrNull()?.takeIf { it in 1..m.episodes } ?: throw notFound("No such episode")
                val lang = Regex("^subtitles-([a-z]{2,3})\\.(m3u8|vtt)$").find(c[2])?.groupValues
                when {
                    c[2] == "media.m3u8" -> Resp(200, "application/vnd.apple.mpegurl", StubMedia.playlist().toByteArray())
                    lang != null -> {
                        if (lang[1] !in StubMedia.languageNames) throw notFound("No subtitles in '${lang[1]}'")
                        if (lang[2] == "m3u8") {
                            Resp(200, "application/vnd.apple.mpegurl", StubMedia.subtitlePlaylist(lang[1]).toByteArray())
                        } else {
                            val season = if (m.type == "series") m.season else 0
                            Resp(200, "text/vtt; charset=utf-8", StubMedia.renditionVtt(m.title, lang[1], season, ep.takeIf { m.type == "series" }).toByteArray())
                        }
                    }
                    else -> {
                        val n = Regex("^(\\d+)\\.ts$").find(c[2])?.groupValues?.get(1)?.toInt()
                            ?.takeIf { it in 0 until StubMedia.SEGMENTS } ?: throw notFound("No such segment (episode $ep)")
                        Resp(200, "video/mp2t", segmentCache.getOrPut(n) { StubMedia.segment(n) })
                    }
                }
            }
        }
    }

    private fun announcementPage(c: Call, list: List<Announcement>): Resp {
        val (items, p) = page(c, list, 20)
        return ok("data" to items.map { announcementDto(c, it) }, "pagination" to p)
    }

    /** Wyzie-style GET /search: id = TMDB id (or title), language = "vi" / "en" / "vi,en", season, episode. */
    private fun subtitleSearch(c: Call): JsonArray {
        val season = c.q("season")?.let { it.toIntOrNull() ?: throw bad("season must be a number") }
        val episode = c.q("episode")?.let { it.toIntOrNull() ?: throw bad("episode must be a number") }
        val candidates = when {
            c.q("id") != null -> {
                val tmdb = c.q("id")!!.toLongOrNull() ?: throw bad("id must be a TMDB id (a number)")
                st.movies.filter { it.tmdbId == tmdb }
            }
            c.q("title") != null -> filterMovies(q = c.q("title"), sort = "-views")
            else -> throw bad("id or title is required")
        }
        val m = candidates.firstOrNull { season != null && it.type == "series" && it.season == season } ?: candidates.firstOrNull()
            ?: return JsonArray(emptyList())
        val ep = if (m.type == "series") episode ?: 1 else 1
        if (ep !in 1..m.episodes) return JsonArray(emptyList())
        val s = if (m.type == "series") m.season else 0
        val langs = c.q("language")?.split(',')?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() }
            ?: StubMedia.languageNames.keys.toList()
        return JsonArray(langs.filter { it in StubMedia.languageNames }.distinct().map { lang ->
            val id = subtitleId(m, lang, s, ep)
            obj("id" to id, "display" to StubMedia.languageNames[lang], "language" to lang, "format" to "vtt",
                "source" to "stand-in", "url" to "${c.base}/subtitles/$id.vtt", "isHearingImpaired" to false,
                "media" to m.title)
        })
    }
}
