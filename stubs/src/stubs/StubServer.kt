/*
 * STAND-IN — not the real service. An in-process HTTP server that stands in for the app's API
 * server, the sign-in/captcha services (Google ID-token check, Cloudflare Turnstile) and the
 * subtitle service (Wyzie), for tests and local runs. It keeps everything in memory, seeded from
 * stubs/data.json, and makes its own media (PNG posters, a silent HLS stream, WebVTT subtitles,
 * placeholder APK bytes); nothing is fetched from anywhere.
 *
 * Stand-in credentials: captcha token "stub-turnstile-ok", Google idToken "stub-google-ok",
 * seeded account user@example.com / secret123. See stubs/README.md.
 *
 * Files: StubServer.kt (this: HTTP plumbing, routing, start/stop, main), StubApi.kt (endpoints),
 * StubData.kt (state + seed loading), StubMedia.kt (generated media).
 */
package stubs

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The stand-in server. `StubServer().start()` binds 127.0.0.1 on a free port without a 4xx/5xx in
 * its digits (or [port] if not 0);
 * [url] is then e.g. "http://127.0.0.1:36217". Point the app at it with the JVM system properties
 * api.baseUrl=[url], subtitles.baseUrl=[url] and api.domainListUrls=[url]/domains.json.
 */
class StubServer(dataFile: File? = null, private val port: Int = 0) {
    internal val state: StubState = StubState.load(dataFile ?: StubState.findDataFile())
    private val api = StubApi(state)
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    @Volatile private var boundUrl: String? = null
    @Volatile private var lastAuth: String? = null
    private val log = CopyOnWriteArrayList<String>()

    /** Base URL without trailing slash; only valid after [start]. */
    val url: String get() = boundUrl ?: error("StubServer is not started")

    /** App version reported as latest by GET /api/app/version (seeded from data.json "app"). */
    var latestVersion: String
        get() = synchronized(state) { state.latestVersion }
        set(v) = synchronized(state) { state.latestVersion = v }
    var mandatoryUpdate: Boolean
        get() = synchronized(state) { state.mandatory }
        set(v) = synchronized(state) { state.mandatory = v }
    var minVersion: String?
        get() = synchronized(state) { state.minVersion }
        set(v) = synchronized(state) { state.minVersion = v }
    /** Serve the APK with one byte changed, as a damaged transfer would (its SHA-256 no longer matches). */
    var damagedDownload: Boolean
        get() = synchronized(state) { state.damagedDownload }
        set(v) = synchronized(state) { state.damagedDownload = v }

    /** While set, a download (/downloads/...) sends its first half, then the rest once this is cleared, as a slow transfer would. */
    @Volatile var holdDownloads = false

    /** While set, a request whose "path?query" holds this text waits for its answer until it is cleared, as on a slow network. */
    @Volatile var holdRequests: String? = null

    /** While set, a request to this path is cut off unanswered, as a lost connection would be. */
    @Volatile var dropPath: String? = null

    /** "METHOD /path?query" of every request received, oldest first (a thread-safe list). */
    val requests: List<String> get() = log

    /** The Authorization header of the most recent request that carried one. */
    fun lastAuthorization(): String? = lastAuth

    /** Forgets all issued access tokens (refresh tokens stay valid), e.g. to test token refresh. */
    fun expireAccessTokens() = synchronized(state) { state.accessTokens.clear() }

    fun start(): StubServer {
        check(server == null) { "already started" }
        System.setProperty("java.awt.headless", "true")
        var s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        // The app reads an error's HTTP status by finding e.g. "401" anywhere in its message, which
        // holds the URL too: a free port is kept only if its digits hold no 4xx or 5xx status.
        while (port == 0 && Regex("[45][0-9][0-9]").containsMatchIn(s.address.port.toString())) {
            val next = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            s.stop(0)
            s = next
        }
        val ex = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.executor = ex
        s.createContext("/") { handle(it) }
        s.start()
        executor = ex
        server = s
        boundUrl = "http://127.0.0.1:${s.address.port}"
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(ex: HttpExchange) {
        try {
            val uri = ex.requestURI
            val line = "${ex.requestMethod} ${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""}"
            log += line
            ex.requestHeaders.getFirst("Authorization")?.let { lastAuth = it }
            if (uri.rawPath == dropPath) return
            while (holdRequests?.let { it in line } == true) Thread.sleep(20)
            val call = Call(ex.requestMethod.uppercase(), uri.rawPath, parseQuery(uri.rawQuery), ex.requestHeaders,
                ex.requestBody.readBytes(), url)
            val resp = try {
                api.dispatch(call)
            } catch (e: HttpError) {
                errorResponse(e.status, e.code, e.message ?: "")
            } catch (e: Exception) {
                errorResponse(500, "INTERNAL_ERROR", "${e::class.simpleName}: ${e.message}")
            }
            resp.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.responseHeaders.set("Content-Type", resp.contentType)
            val noBody = call.method == "HEAD" || resp.body.isEmpty() || resp.status == 204
            ex.sendResponseHeaders(resp.status, if (noBody) -1 else resp.body.size.toLong())
            if (!noBody) ex.responseBody.use { out ->
                val sent = if (holdDownloads && uri.rawPath.startsWith("/downloads/")) resp.body.size / 2 else resp.body.size
                out.write(resp.body, 0, sent)
                out.flush()
                while (holdDownloads && sent < resp.body.size) Thread.sleep(20)
                out.write(resp.body, sent, resp.body.size - sent)
            }
        } catch (_: Exception) {
            // client went away; nothing to do
        } finally {
            ex.close()
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('=')
            val v = it.substringAfter('=', "")
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }
}

// ---------------------------------------------------------------- request/response plumbing

internal class HttpError(val status: Int, val code: String, message: String) : RuntimeException(message)

internal fun bad(msg: String, code: String = "VALIDATION_ERROR") = HttpError(400, code, msg)
internal fun notFound(msg: String) = HttpError(404, "NOT_FOUND", msg)

internal class Resp(
    val status: Int,
    val contentType: String,
    val body: ByteArray,
    val headers: List<Pair<String, String>> = emptyList(),
)

internal fun jsonResp(el: JsonElement, status: Int = 200, headers: List<Pair<String, String>> = emptyList()) =
    Resp(status, "application/json; charset=utf-8", el.toString().toByteArray(), headers)

/** Error body in the ApiError shape: {"success":false,"message":..,"error":{"code":..,"message":..}}. */
internal fun errorResponse(status: Int, code: String, message: String): Resp = jsonResp(
    obj("success" to false, "message" to message, "error" to obj("code" to code, "message" to message)),
    status,
    if (status == 401) listOf("WWW-Authenticate" to "Bearer realm=\"stub\"") else emptyList(),
)

internal class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Headers,
    val body: ByteArray,
    val base: String,
) {
    /** Values of the {placeholders} of the matched route, in order. */
    var params: List<String> = emptyList()
    operator fun get(i: Int): String = params[i]

    fun q(name: String): String? = query[name]?.takeIf { it.isNotBlank() }
    fun int(name: String, default: Int): Int = q(name)?.let { it.toIntOrNull() ?: throw bad("$name must be a whole number") } ?: default
    val bearer: String?
        get() = headers.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

    /** The request body as a JSON object; 400 if it is missing or not an object. */
    fun json(): JsonObject {
        if (body.isEmpty()) throw bad("A JSON body is required")
        return runCatching { Json.parseToJsonElement(body.decodeToString()) }.getOrNull() as? JsonObject
            ?: throw bad("The body is not a JSON object")
    }
}

/** Routes written like "/api/movies/{id}/rating"; each placeholder matches one path segment. */
internal class Router {
    private class Route(val method: String, val regex: Regex, val handler: (Call) -> Resp)
    private val routes = ArrayList<Route>()

    fun add(method: String, pattern: String, handler: (Call) -> Resp) {
        val rx = Regex("^" + pattern.split('/').joinToString("/") { seg ->
            if (seg.startsWith("{") && seg.endsWith("}")) "([^/]+)" else Regex.escape(seg)
        } + "$")
        routes += Route(method, rx, handler)
    }

    fun get(p: String, h: (Call) -> Resp) = add("GET", p, h)
    fun post(p: String, h: (Call) -> Resp) = add("POST", p, h)
    fun put(p: String, h: (Call) -> Resp) = add("PUT", p, h)
    fun patch(p: String, h: (Call) -> Resp) = add("PATCH", p, h)
    fun delete(p: String, h: (Call) -> Resp) = add("DELETE", p, h)

    fun route(call: Call): (Call) -> Resp {
        val path = call.path.trimEnd('/').ifEmpty { "/" }
        val method = if (call.method == "HEAD") "GET" else call.method
        var pathMatched = false
        for (r in routes) {
            val m = r.regex.find(path) ?: continue
            pathMatched = true
            if (r.method != method) continue
            call.params = m.groupValues.drop(1).map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
            return r.handler
        }
        if (pathMatched) throw HttpError(405, "METHOD_NOT_ALLOWED", "${call.method} is not allowed on ${call.path}")
        throw notFound("No route for ${call.method} ${call.path}")
    }
}

// ---------------------------------------------------------------- start command

/**
 * Runs the stand-in until killed: `stubs.StubServerKt [port] [data.json]` (port 0 or absent = free
 * port). Prints the URL and the system properties that point the app at it.
 */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: System.getProperty("stubs.port")?.toIntOrNull() ?: 0
    val server = StubServer(args.getOrNull(1)?.let(::File), port).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("Stand-in server (API + sign-in/captcha + subtitles) listening on ${server.url}")
    println("  -Dapi.baseUrl=${server.url} -Dsubtitles.baseUrl=${server.url} -Dapi.domainListUrls=${server.url}/domains.json")
    println("  account: user@example.com / secret123   captcha token: stub-turnstile-ok   Google idToken: stub-google-ok")
    CountDownLatch(1).await()
}
