package android.support.v4.media.session

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import R.composeIn
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.json.JsonBuilder
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/** Library functions under a renamed holder. */
object b_2 {
    /** kotlinx.serialization's Json { } builder; the block gets the builder as app.json.JsonBuilder. */
    @JvmStatic
    fun e(builderAction: (Any?) -> Any?): Json = Json { builderAction(JsonBuilder(this)) }

    /** The app's filled button, placed by [modifier]. */
    @Composable
    fun f(text: String, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) = Button(onClick = onClick, modifier = modifier) { Text(text) }

    /** The app's outlined button, placed by [modifier]. */
    @Composable
    fun g(text: String, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) = OutlinedButton(onClick = onClick, modifier = modifier) { Text(text) }

    /** The app's button: filled, or [outlined] for a secondary action. */
    @Composable
    fun f(text: String, onClick: () -> Unit, outlined: Boolean = false) {
        if (outlined) OutlinedButton(onClick = onClick) { Text(text) } else Button(onClick = onClick) { Text(text) }
    }

    /** [f] in its compiled form, run in the caller's [composer]; a null [modifier] is the default one, and [icon] is never given. */
    @JvmStatic
    fun f(
        text: String,
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        @Suppress("UNUSED_PARAMETER") icon: Any?,
        outlined: Boolean,
        composer: R.m_2,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = composeIn(composer) {
        val click = { onClick(); Unit }
        if (outlined) OutlinedButton(onClick = click, modifier = modifier ?: Modifier, enabled = enabled) { Text(text) }
        else Button(onClick = click, modifier = modifier ?: Modifier, enabled = enabled) { Text(text) }
    }
    /** ui's Modifier.clip(shape) */
    @JvmStatic
    fun z(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Voyager's screenModelScope of [model]. */
    @JvmStatic
    fun H(model: ScreenModel): CoroutineScope = model.screenModelScope
}
