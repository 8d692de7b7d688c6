package k1

/** androidx.core's FontRequest(authority, package, query, certificates). */
typealias c_2 = androidx.core.provider.FontRequest
