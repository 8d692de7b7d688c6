package t6

import F6.RealBufferedSink

/** OkHttp's Http1ExchangeCodec as a request body's sink uses it: [e] the connection's sink, [a] the codec state. */
class n_2(@JvmField val e: RealBufferedSink) {
    @JvmField
    var a = 0
}
