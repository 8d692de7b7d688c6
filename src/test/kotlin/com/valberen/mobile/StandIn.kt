package com.valberen.mobile

import stubs.StubServer

/**
 * One stand-in server for the whole test JVM, and the JVM settings that point the app at it
 * (ApiConfig reads them when Koin builds it).
 */
object StandIn {
    val server: StubServer by lazy {
        StubServer().start().also { server ->
            System.setProperty("api.baseUrl", server.url)
            System.setProperty("api.domainListUrls", "${server.url}/domains.json")
            System.setProperty("subtitles.baseUrl", server.url)
        }
    }
}
