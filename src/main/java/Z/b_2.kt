package Z

import androidx.compose.runtime.internal.rememberComposableLambda
import R.composeIn
import R.m_2

/** Compose runtime's rememberComposableLambda(key, tracked, block), as compiled-form code builds a composable content lambda. */
object b_2 {
    @JvmStatic
    fun c(key: Int, composer: m_2, block: Any): Any = composeIn(composer) { rememberComposableLambda(key, true, block) }
}
