package O

import androidx.compose.material3.MaterialTheme
import R.R0_2
import R.composeIn
import R.m_2

/** Material3's theme locals: [a] is LocalColorScheme (read as a G_2); c(composer, token) a colour of the scheme by its token number. */
object I_2 {
    @JvmField
    val a = R0_2 { G_2(MaterialTheme.colorScheme) }

    /**
     * The scheme colour of the shrunk build's ColorSchemeKeyTokens number [token], packed; only the
     * tokens called (SwitchDefaults' colours): 11 OnPrimaryContainer, 18 OnSurface, 24 Outline,
     * 35 Surface, 39 SurfaceContainerHighest.
     */
    @JvmStatic
    fun c(composer: m_2, token: Int): Long = composeIn(composer) {
        val scheme = MaterialTheme.colorScheme
        when (token) {
            11 -> scheme.onPrimaryContainer
            18 -> scheme.onSurface
            24 -> scheme.outline
            35 -> scheme.surface
            39 -> scheme.surfaceContainerHighest
            else -> throw IllegalArgumentException("no colour token $token")
        }.value.toLong()
    }
}
