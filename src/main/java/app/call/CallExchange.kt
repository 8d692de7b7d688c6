package app.call

import bytes.Buffers
import codec.ExchangeCodec
import connection.ExchangeFinder
import connection.RealCall
import connection.RealConnection
import connection.RealConnectionStreams
import connection.RequestBodySink
import connection.ResponseBodySource
import http.HttpRequest
import http.HttpResponse
import http.ResponseBody
import http.ResponseBuilder
import http2.RouteFailure
import http2.StreamResetException
import media.Request
import timing.ExchangeTimeout
import java.io.IOException

/**
 * Works in one of two roles, chosen by the constructor: an HTTP exchange driven by an
 * [ExchangeCodec], or a [CallDelegate] backed by [NoCodec]. The fields hold different
 * types in each role.
 */
class Real : CallDelegate {
    var failed: Boolean = false
    val finder: Any
    val call: Any
    var reuseConnection: Boolean = false
    var codec: Any? = null
    var delegate: Any? = null

    /**
     * Codec role: the delegate is the codec's connection, and the trackFailure and body methods
     * below need this role.
     */
    constructor(call: RealCall, finder: ExchangeFinder, codec: ExchangeCodec) {
        this.call = call
        this.finder = finder
        this.codec = codec
        this.delegate = codec.connection()
    }

    /**
     * Delegate role: with no codec, reuseConnection set to true makes isCanceled false and takes
     * idleTimeout from NoCodec.
     */
    constructor(finder: CallFinder, timeout: ExchangeTimeout) {
        this.finder = finder
        this.call = NoCodec(timeout)
        this.reuseConnection = true
    }

    override val isCanceled: Boolean
        get() = if (this.reuseConnection) false else (this.delegate as CallDelegate).isCanceled

    override fun sendRequest(request: Request) {
        var delegateRequest = request
        val delegate = this.delegate as CallDelegate?
        if (delegate != null) {
            delegate.sendRequest(delegateRequest)
            // Re-read after sending, since the delegate's request, not the argument, is what goes
            // on to NoCodec.
            delegateRequest = (this.delegate as CallDelegate).request
        }
        (this.call as NoCodec).sendRequest(delegateRequest)
    }

    fun messageDone(requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException? {
        e?.let { trackFailure(it) }
        return (call as RealCall).messageDone(this, responseDone, requestDone, e)
    }

    override val request: Request
        get() = (this.delegate as CallDelegate?)?.request ?: (this.call as NoCodec).request

    override val idleTimeout: Long
        get() = if (reuseConnection) (call as NoCodec).idleTimeout else (delegate as CallDelegate).idleTimeout

    fun createRequestBody(request: HttpRequest, duplex: Boolean): RequestBodySink {
        // From here on, isCanceled and idleTimeout follow the duplex flag.
        this.reuseConnection = duplex
        // A request without a body fails here with a NullPointerException.
        val contentLength = request.body!!.contentLength()
        return RequestBodySink(this, (this.codec as ExchangeCodec).newRequestBody(request, contentLength), contentLength)
    }

    fun openConnection(): RealConnectionStreams {
        (this.call as RealCall).prepareConnection()
        val newAllocate = (codec as ExchangeCodec).connection()
        val socket = newAllocate.socket!!
        val source = newAllocate.source!!
        val sink = newAllocate.sink!!
        // Zero disables the socket read timeout, so the opened streams can block on reads
        // indefinitely.
        socket.soTimeout = 0
        newAllocate.startStreams()
        return RealConnectionStreams(source, sink, this)
    }

    fun openResponseBody(response: HttpResponse): ResponseBody {
        val exchangeCodec = codec as ExchangeCodec
        return try {
            val contentType = HttpResponse.header("Content-Type", response)
            val contentLength = exchangeCodec.reportedContentLength(response)
            val rawSource = exchangeCodec.openResponseBodySource(response)
            val responseBodySource = ResponseBodySource(this, rawSource, contentLength)
            ResponseBody(contentType, contentLength, Buffers.buffer(responseBodySource), 1)
        } catch (th: IOException) {
            // The failure is recorded before the same exception is rethrown.
            th.also { trackFailure(it) }.let { throw it }
        }
    }

    fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? = try {
        (codec as ExchangeCodec).readResponseHeaders(expectContinue).also { it?.exchange = this }
    } catch (th: IOException) {
        th.also { trackFailure(it) }.let { throw it }
    }

    fun trackFailure(iOException: IOException) {
        failed = true
        (finder as ExchangeFinder).trackFailure(iOException)
        val connectionForCodec = (codec as ExchangeCodec).connection()
        val call = this.call as RealCall
        // The counters and flags belong to the connection, so updates are made under its lock.
        synchronized(connectionForCodec) {
            if (iOException is StreamResetException) {
                // With code 8, the first reset is tolerated and the second stops new exchanges and
                // counts a route failure.
                if (iOException.errorCode == 8) {
                    connectionForCodec.streamResetCount++
                    if (connectionForCodec.streamResetCount > 1) {
                        connectionForCodec.noNewExchanges = true
                        connectionForCodec.routeFailureCount++
                    }
                } else if (iOException.errorCode != 9 || !call.canRetry) {
                    connectionForCodec.noNewExchanges = true
                    connectionForCodec.routeFailureCount++
                }
            } else if (connectionForCodec.activeCall == null || iOException is RouteFailure) {
                connectionForCodec.noNewExchanges = true
                if (connectionForCodec.allocationLimit == 0) {
                    RealConnection.connectFailed(call.client, connectionForCodec.route, iOException)
                    connectionForCodec.routeFailureCount++
                }
            }
        }
    }
}
