package app.http

import java.io.IOException

/** What a fault-hiding sink calls with the I/O error its delegate threw. */
typealias IoErrorCallback = (IOException) -> Unit
