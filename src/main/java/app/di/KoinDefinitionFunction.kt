package app.di

import functions.ComposeFunction2
import app.api.ApiConfig
import app.api.ApiService
import app.api.ClientSetupLambda
import app.api.FailoverRetrySuspend
import app.api.PosterCache
import app.api.SubtitleApi
import app.config.DeviceInfo
import app.lockfree.ContextAccumulator
import app.player.ui.SubtitleSettings
import app.update.UpdateChecker
import core.AppContext
import com.valberen.mobile.api.DomainResolver
import com.valberen.mobile.auth.LocalWatchHistoryStore
import prefs.PreferenceStore
import tokens.TokenStorage
import home.TypeListSerializerFactory
import threading.ThreadLocalElement
import reflect.ClassReference
import execution.ResponseValue
import execution.CombinedExecutionContext
import execution.InterceptorKey
import execution.Interceptor
import execution.ExecutionContext
import execution.EmptyExecutionContext
import serialization.SerializerModules
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import org.koin.androidx.fragment.koin.KoinApplicationExtKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument function shared by several definitions; [caseIndex] selects which one runs:
 * Koin singletons (0..11), execution-context folds (12..19, 25, default) and library helpers.
 */
class KoinDefinitionFunction(
    val caseIndex: Int
) : ComposeFunction2 {
    /**
     * Argument types depend on caseIndex: a Koin Scope for definitions, a running accumulator plus
     * one element for folds; any other type throws ClassCastException.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val config = (a as Scope).get<ApiConfig>(null, null)
                val tokenStorage = a.get<TokenStorage>(null, null)
                val domainResolver = a.get<DomainResolver>(null, null)

                val client = io.ktor.client.HttpClient(
                    engineFactory = OkHttp,
                    block = ClientSetupLambda(config, tokenStorage, domainResolver, 0)
                )
                // plugin() throws if HttpSend is missing; Ktor installs it by default, so the
                // failover interceptor can be added after the client is built.
                client.plugin(HttpSend).intercept(FailoverRetrySuspend(domainResolver, null))
                return client
            }
            1 -> {
                return ApiService((a as Scope).get<HttpClient>(null, null))
            }
            2 -> {
                return SubtitleApi((a as Scope).get<HttpClient>(null, null))
            }
            3 -> {
                val deviceInfo = DeviceInfo()
                android.os.Build.MANUFACTURER
                android.os.Build.MODEL
                return deviceInfo
            }
            4 -> {
                return PosterCache((a as Scope).get<ApiService>(null, null))
            }
            5 -> {
                return ApiConfig()
            }
            6 -> {
                // AppContext.context must be set before the first resolution, or this throws.
                val context = AppContext.context!!
                // This file name matches the default SharedPreferences name for the package, and
                // mode 0 is MODE_PRIVATE.
                val prefs = context.getSharedPreferences("${context.packageName}_preferences", 0)!!
                return PreferenceStore(prefs)
            }
            7 -> {
                return TokenStorage((a as Scope).get<PreferenceStore>(null, null))
            }
            8 -> {
                return LocalWatchHistoryStore((a as Scope).get<PreferenceStore>(null, null))
            }
            9 -> {
                return SubtitleSettings((a as Scope).get<PreferenceStore>(null, null))
            }
            10 -> {
                return DomainResolver(
                    (a as Scope).get<PreferenceStore>(null, null),
                    a.get<ApiConfig>(null, null)
                )
            }
            11 -> {
                return UpdateChecker(
                    (a as Scope).get<ApiService>(null, null),
                    a.get<ApiConfig>(null, null)
                )
            }
            12 -> {
                val currentBool = a as Boolean
                val element = b as ResponseValue
                return currentBool
            }
            13 -> {
                // Same as case 14; both add the element to the context.
                return (a as ExecutionContext).plus(b as ResponseValue)
            }
            14 -> {
                return (a as ExecutionContext).plus(b as ResponseValue)
            }
            15 -> {
                return KoinApplicationExtKt.b(a as Scope, b as ParametersHolder)
            }
            16 -> {
                val count = a as Int
                b as ResponseValue
                // Counts elements: folding three elements from 0 gives 3.
                return Integer.valueOf(count + 1)
            }
            17 -> {
                val currentAccumulator = a
                val element = b as ResponseValue
                return if (element is ThreadLocalElement<*>) {
                    // An accumulator that is not an Int counts as 1; with 0, the first
                    // thread-local element itself is returned, while 2 becomes 3.
                    val count = currentAccumulator as? Int ?: 1
                    if (count != 0) count + 1 else element
                } else {
                    // Elements that are not thread-local leave the accumulator unchanged.
                    currentAccumulator
                }
            }
            18 -> {
                val existing = a as ThreadLocalElement<*>?
                val element = b as ResponseValue
                // Keeps the first thread-local element found and ignores later ones.
                return existing ?: if (element is ThreadLocalElement<*>) element else null
            }
            19 -> {
                val accumulator = a as ContextAccumulator
                val element = b as ResponseValue
                if (element is ThreadLocalElement<*>) {
                    val threadLocalElement = element as ThreadLocalElement<Any?>
                    // The previous value and its element are stored at the same index so they can
                    // be restored pairwise; the arrays must have room for every thread-local
                    // element.
                    val previousValue = threadLocalElement.swapValue(accumulator.context)
                    val index = accumulator.index
                    accumulator.oldValues[index] = previousValue
                    // The index advances once per thread-local element.
                    accumulator.index = index + 1
                    accumulator.threadLocals[index] = threadLocalElement
                    return accumulator
                }
                return accumulator
            }
            20 -> {
                return HttpRequestRetryConfig.g(a as HttpRetryModifyRequestContext, b as HttpRequestBuilder)
            }
            21 -> {
                return BuildersKt.o(a as URLBuilder, b as URLBuilder)
            }
            22 -> {
                return BuildersKt.p(a as URLBuilder, b as URLBuilder)
            }
            23 -> {
                val declaringClass = a as ClassReference
                val arguments = b as List<*>
                return SerializersKt.a(
                    declaringClass,
                    SerializersKt.e(SerializerModules.EMPTY, arguments, true)!!,
                    TypeListSerializerFactory(2, arguments)
                )
            }
            24 -> {
                val declaringClass = a as ClassReference
                val arguments = b as List<*>
                return SerializersKt.a(
                    declaringClass,
                    SerializersKt.e(SerializerModules.EMPTY, arguments, true)!!,
                    TypeListSerializerFactory(3, arguments)
                )?.let { BuiltinSerializersKt.c(it) }
            }
            25 -> {
                val acc = a as String
                b as ResponseValue
                // No separator before the first entry: "" then A gives "A", then B gives "A, B".
                var separator = if (acc.length == 0) "" else ", "
                return "$acc$separator$b"
            }
            else -> {
                // Adds the element to the context, keeping any interceptor as the outermost entry.
                val context = a as ExecutionContext
                val element = b as ResponseValue
                var result: ExecutionContext
                // Removing the same key first lets the new element replace an existing one, so no
                // key appears twice.
                val minusKey = context.minusKey(element.key)

                if (minusKey === EmptyExecutionContext.INSTANCE) {
                    // Nothing else remains, so the element alone is the whole context.
                    result = element
                } else {
                    val key = InterceptorKey.INSTANCE
                    val interceptor = minusKey.get(key) as Interceptor?
                    if (interceptor == null) {
                        result = CombinedExecutionContext(element, minusKey)
                    } else {
                        val left = minusKey.minusKey(key)
                        if (left === EmptyExecutionContext.INSTANCE) {
                            // Only the interceptor remained besides the element.
                            result = CombinedExecutionContext(interceptor, element)
                        } else {
                            val plus = CombinedExecutionContext(element, left)
                            result = CombinedExecutionContext(interceptor, plus)
                        }
                    }
                }
                return result
            }
        }
    }
}
