package O

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

/** Material3's Shapes(extraSmall, small, medium, large, extraLarge); Shapes is final, so the real one is [a]. */
class o1_2(
    extraSmall: CornerBasedShape,
    small: CornerBasedShape,
    medium: CornerBasedShape,
    large: CornerBasedShape,
    extraLarge: CornerBasedShape,
) {
    @JvmField
    val a = Shapes(extraSmall, small, medium, large, extraLarge)
}
