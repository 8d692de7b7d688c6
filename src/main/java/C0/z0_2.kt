package C0

import R.R0_2
import androidx.compose.ui.platform.LocalUriHandler

/** Compose UI's composition locals as compiled-form code reads them: [p] is LocalUriHandler. */
object z0_2 {
    @JvmField
    val p = R0_2 { LocalUriHandler.current }
}
