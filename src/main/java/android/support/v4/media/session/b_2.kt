package android.support.v4.media.session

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

    /** Voyager's screenModelScope of [model]. */
    @JvmStatic
    fun H(model: ScreenModel): CoroutineScope = model.screenModelScope
}
