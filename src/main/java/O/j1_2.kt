package O

import androidx.compose.material3.RadioButton
import androidx.compose.ui.Modifier
import R.composeIn
import R.m_2

/** Material3's RadioButton(selected, onClick), as compiled-form code calls it; the other parameters are left at their defaults. */
object j1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(selected: Boolean, onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, composer: m_2, changed: Int) =
        composeIn(composer) { RadioButton(selected, onClick?.let { click -> { click(); Unit } }, modifier ?: Modifier) }
}
