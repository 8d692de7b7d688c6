package app.api

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Url
import kotlin.coroutines.cancellation.CancellationException
import com.valberen.mobile.api.DomainResolver

/**
 * On transport failure (no HTTP response), try alternative hosts.
 * Skips the already-failed host and never retries [ResponseException].
 */
internal class FailoverRetrySuspend(
    private val domainResolver: DomainResolver,
) {

    suspend operator fun invoke(sender: Sender, requestBuilder: HttpRequestBuilder): HttpClientCall {
        return try {
            sender.execute(requestBuilder)
        } catch (e: Throwable) {
            // The server did answer, so another host would not help and the error propagates; a
            // cancelled call stops here too.
            if (e is ResponseException || e is CancellationException) throw e

            val failedHost = requestBuilder.url.host
            val candidates = buildFailoverCandidates(failedHost, requestBuilder)

            // The last transport error is rethrown once every candidate has failed
            var lastError = e
            for (candidate in candidates) {
                // The builder's URL is changed in place, so after all attempts fail it points at
                // the last candidate.
                val parsed = runCatching { Url(candidate) }.getOrNull() ?: continue
                requestBuilder.url.protocol = parsed.protocol
                requestBuilder.url.host = parsed.host
                requestBuilder.url.port = parsed.port
                try {
                    val call = sender.execute(requestBuilder)
                    domainResolver.rememberHost(candidate)
                    return call
                } catch (retryError: Throwable) {
                    if (retryError is CancellationException) throw retryError
                    if (retryError is ResponseException) {
                        // A host that returns an HTTP error is still reachable, so it is
                        // remembered before rethrowing.
                        domainResolver.rememberHost(candidate)
                        throw retryError
                    }
                    lastError = retryError
                }
            }
            throw lastError
        }
    }

    private fun buildFailoverCandidates(
        failedHost: String,
        requestBuilder: HttpRequestBuilder,
    ): List<String> {
        // Newline-separated entries, trailing slashes trimmed, and only entries starting with
        // "http" kept. A missing key gives no entries.
        val remote = domainResolver.store
            .get("api_remote_domains")
            ?.split("\n")
            ?.map { it.trimEnd('/') }
            ?.filter { it.startsWith("http") }
            .orEmpty()

        val primaryUrls = listOf(domainResolver.baseUrl) + remote
        val configuredUrls = (listOf(domainResolver.config.baseUrl) + domainResolver.config.backupDomains)
            .distinct()
            .map { it.trimEnd('/') }

        // Order sets priority: current base URL, remote domains, configured base URL, then
        // backups. Duplicates keep their first position.
        return (primaryUrls + configuredUrls)
            .distinct()
            .filter { candidate ->
                // An unparsable candidate is compared by its raw text
                runCatching { Url(candidate).host }.getOrDefault(candidate) != failedHost
            }
    }
}
