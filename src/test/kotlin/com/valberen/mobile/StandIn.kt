package com.valberen.mobile

import android.content.ContentProvider
import android.os.Looper
import org.junit.After
import org.junit.BeforeClass
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows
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
            // The tokens the stand-in server accepts from the Google and captcha stand-ins.
            System.setProperty("google.idToken", "stub-google-ok")
            System.setProperty("turnstile.token", "stub-turnstile-ok")
        }
    }
}

/**
 * What Android does before an app's activity starts and Robolectric does not: it creates the
 * content providers the manifest declares (compose-resources reads the app's drawables through
 * its AndroidContextProvider).
 */
object ManifestProviders : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            @Suppress("UNCHECKED_CAST")
            val provider = Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>
            Robolectric.setupContentProvider(provider, "com.valberen.mobile.resources.AndroidContextProvider")
            base.evaluate()
        }
    }
}

/** A test of the app: the stand-in server runs before the app starts, and Koin stops after each test. */
abstract class AppTest {
    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs what is due on the main looper, where the app's models resume, which a plain wait does not run. */
    protected fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandIn.server
        }
    }
}
