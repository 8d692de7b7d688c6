package app.http

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.animation.AnimatedFloat
import app.builders.buildDescriptor
import app.coroutines.PingTimer
import app.descriptors.BuiltDescriptor
import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorKinds
import app.di.appModule
import app.di.coreModule
import app.engine.EngineCall
import app.graphics.LayerScope
import app.match.GroupList
import app.network.NetworkConfig
import app.serializers.GeneratedDescriptor
import app.serializers.TripleCodec
import app.settings.ToggleSetting
import app.state.StateList
import app.viewmodel.ImportViewModel
import app.viewmodel.RestoreViewModel
import com.valberen.mobile.MainApplication
import com.valberen.mobile.api.WyzieSubtitleDto
import com.valberen.mobile.api.dto.SubtitleDto
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.closeEngineOnFailure
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.auth.providers.BasicAuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.DigestAuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.appendEncodedByte
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.websocket.cancelPinger
import java.util.Locale
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidContextModule
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * One-argument function object that runs one of several bodies, chosen by [caseIndex],
 * on the argument and the [captured] value.
 */
class MultiCaseLambda(val caseIndex: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            0 -> {
                (captured as TransferJob).failed = true
                Unit
            }
            1 -> {
                val application = arg as KoinApplication
                application.androidLogger(Level.INFO)
                application.androidContext(captured as MainApplication)
                application.modules(appModule)
                Unit
            }
            2 -> {
                val config = arg as HttpTimeoutConfig
                val settings = captured as NetworkConfig
                // The request and socket timeouts use the full value while the connect timeout
                // gets a third, rounded down, e.g. 10000 ms gives 3333 ms.
                config.requestTimeoutMillis = settings.timeoutMillis
                val timeout = settings.timeoutMillis
                config.connectTimeoutMillis = timeout / 3
                config.socketTimeoutMillis = timeout
                Unit
            }
            3 -> {
                val application = arg as KoinApplication
                (captured as MultiCaseLambda).invoke(application)
                application.modules(coreModule)
                Unit
            }
            4 -> {
                (captured as GroupList).groupAt(arg as Int)
            }
            5 -> {
                (((captured as List<*>)[arg as Int] as Pair<*, *>).second as Number).toInt().toString()
            }
            6 -> {
                val dto = arg as WyzieSubtitleDto
                // Falls back to the language in upper case, e.g. "en" becomes "EN", and to a fixed
                // label when both are null; Locale.ROOT keeps the result the same on every device
                // locale.
                val display = dto.display ?: dto.language?.uppercase(Locale.ROOT) ?: "Wyzie"
                val subtitle = SubtitleDto(dto.id, display, dto.language, dto.url, dto.format, dto.encoding)
                (captured as StateList<SubtitleDto>).add(subtitle)
                Unit
            }
            7 -> {
                androidContextModule(captured as Context, arg as Module)
            }
            8 -> {
                (captured as ToggleSetting).setEnabled(arg as Boolean)
                Unit
            }
            9 -> {
                val bytes = arg as ByteArray
                val viewModel = captured as ImportViewModel
                val state = viewModel.state
                // Ignores new input while a previous one is still being processed
                if (!state.value.isProcessing) {
                    state.update { it.copy(isProcessing = true, message = null) }
                    viewModel.viewModelScope.launch { viewModel.submitBytes(bytes) }
                }
                Unit
            }
            10 -> {
                val bytes = arg as ByteArray
                val viewModel = captured as RestoreViewModel
                val state = viewModel.state
                // Same guard as the import case: input arriving while processing is ignored.
                if (!state.value.isProcessing) {
                    state.update { it.copy(isProcessing = true, message = null) }
                    viewModel.viewModelScope.launch { viewModel.submitBytes(bytes) }
                }
                Unit
            }
            11 -> {
                (arg as LayerScope).setAlpha(((captured as AnimatedFloat).progress.value as Number).toFloat())
                Unit
            }
            12 -> {
                val index = arg as Int
                val descriptor = captured as BuiltDescriptor
                // Builds a "name: type" line for the element at index; an index out of range
                // throws.
                descriptor.elementNames[index] + ": " + descriptor.elementTypes[index].typeName()
            }
            13 -> {
                HttpClient.closeOnFailure(captured as HttpClient, arg as Throwable?)
            }
            14 -> {
                HttpClientConfig.installPlugin(captured as HttpClientPlugin<*, *>, arg as HttpClient)
            }
            15 -> {
                closeEngineOnFailure(captured as HttpClientEngine, arg as Throwable?)
            }
            16 -> {
                OkHttpEngine.cancelCall(captured as EngineCall, arg as Throwable?)
            }
            17 -> {
                BasicAuthConfig.applyCredentials(captured as BasicAuthConfig, arg as HttpRequestBuilder)
            }
            18 -> {
                BearerAuthProvider.appendBearerHeader(captured as BearerTokens, arg as HeadersBuilder)
            }
            19 -> {
                DigestAuthProvider.appendDigestHeader(captured as HttpAuthHeader.Parameterized, arg as HeadersBuilder)
            }
            20 -> {
                appendEncodedByte(captured as StringBuilder, arg as Byte)
            }
            21 -> {
                cancelPinger(captured as PingTimer, arg as Throwable?)
            }
            22 -> {
                Unit
            }
            23 -> {
                val index = arg as Int
                val descriptor = captured as GeneratedDescriptor
                descriptor.elementNames[index] + ": " + descriptor.elementType(index).typeName()
            }
            24 -> {
                val builder = arg as DescriptorBuilder
                val codec = captured as TripleCodec
                // The order of these calls fixes the element indices: first is 0, second is 1,
                // third is 2.
                builder.element("first", codec.firstSerializer.descriptor, emptyList(), false)
                builder.element("second", codec.secondSerializer.descriptor, emptyList(), false)
                builder.element("third", codec.thirdSerializer.descriptor, emptyList(), false)
                Unit
            }
            25 -> {
                val projection = arg as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, written as "*".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // A TypeReference is printed through asString; any other type falls back to
                    // toString.
                    val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            26 -> {
                val builder = arg as DescriptorBuilder
                builder.element("type", String.serializer().descriptor, emptyList(), false)
                builder.element(
                    "value",
                    buildDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (captured as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                        DescriptorKinds.valueKind
                    ),
                    emptyList(),
                    false
                )
                Unit
            }
            27 -> {
                // A collection that contains itself is printed as a placeholder instead of
                // recursing into its own toString.
                if (arg === captured as AbstractCollection<*>) "(this Collection)" else arg.toString()
            }
            else -> {
                val entry = arg as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                val key = entry.key
                // Key and value are each checked against the map itself, so a self-referencing map
                // prints a placeholder instead of recursing.
                val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
        }
}
