/*
 * Runs one of three bodies on its argument, chosen by caseIndex, with the captured value as extra
 * input. Cases 1 and 3 set up a KoinApplication: case 1 sets INFO logging, uses the captured
 * MainApplication as Android context and registers appModule. Case 3 first runs the captured
 * MultiCaseLambda on the same application and then adds coreModule. Case 6 turns a
 * WyzieSubtitleDto into a SubtitleDto and appends it to the captured SnapshotStateList, and any
 * other index throws.
 */
package app.http

import app.di.appModule
import app.di.coreModule
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.valberen.mobile.MainApplication
import com.valberen.mobile.api.WyzieSubtitleDto
import com.valberen.mobile.api.dto.SubtitleDto
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

/**
 * One-argument function object that runs one of several bodies, chosen by [caseIndex],
 * on the argument and the [captured] value.
 */
class MultiCaseLambda(val caseIndex: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            1 -> {
                val application = arg as KoinApplication
                application.androidLogger(Level.INFO)
                application.androidContext(captured as MainApplication)
                application.modules(appModule)
                Unit
            }
            // The captured lambda runs on this same application before coreModule is registered,
            // so its configuration is in place first.
            3 -> {
                val application = arg as KoinApplication
                (captured as MultiCaseLambda).invoke(application)
                application.modules(coreModule)
                Unit
            }
            6 -> {
                val dto = arg as WyzieSubtitleDto
                // The label falls back in order: for display null and language "en" it is "EN",
                // and if both are null it is "Wyzie".
                val display = dto.display ?: dto.language?.uppercase(Locale.ROOT) ?: "Wyzie"
                val subtitle = SubtitleDto(dto.id, display, dto.language, dto.url, format = dto.format, source = dto.source)
                (captured as SnapshotStateList<SubtitleDto>).add(subtitle)
                Unit
            }
            else -> throw IllegalArgumentException("No case $caseIndex")
        }
}
