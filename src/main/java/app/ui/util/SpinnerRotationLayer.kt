package app.ui.util

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Compiler-generated lambdas of the app's composables, one per [kind]; 11 is SplashSpinner's graphicsLayer block. */
class SpinnerRotationLayer(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // rotationZ follows the spinner's rotation state.
            11 -> (arg as GraphicsLayerScope).rotationZ = (captured as State<*>).value as Float
            else -> throw IllegalStateException("no lambda $kind")
        }
        return Unit
    }
}
