package app.api

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import io.ktor.http.contentType
import com.valberen.mobile.api.DomainResolver

internal class DefaultRequestLambda(private val domainResolver: DomainResolver) : (DefaultRequest.DefaultRequestBuilder) -> Unit {

    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) = request.run {
            // The base URL is read from domainResolver on each request rather than fixed at setup.
            url { takeFrom(domainResolver.baseUrl) }
            header(HttpHeaders.Accept, ContentType.Application.Json.toString())
            // Every request defaults to a JSON body, matching the JSON-only ContentNegotiation
            // setup.
            contentType(ContentType.Application.Json)
    }
}
