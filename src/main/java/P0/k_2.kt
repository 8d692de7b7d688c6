package P0

import androidx.compose.ui.text.font.FontWeight

/** ui-text's FontWeight companion: l Normal, m Medium, n SemiBold, o Bold, p ExtraBold. */
object k_2 {
    @JvmField val l: FontWeight = FontWeight.Normal
    @JvmField val m: FontWeight = FontWeight.Medium
    @JvmField val n: FontWeight = FontWeight.SemiBold
    @JvmField val o: FontWeight = FontWeight.Bold
    @JvmField val p: FontWeight = FontWeight.ExtraBold
}
