package icons

import I6.e_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector
import app.resources.drawable.ComposeIconRegistry
import org.jetbrains.compose.resources.DrawableResource

/** The names screens use for some icons: drawables of ComposeIconRegistry and material-icons-core vectors. */
object AppIcons {
    // The badges of the home interest cards (PNG images: draw them with painterResource).
    val threeD: DrawableResource get() = drawable(ComposeIconRegistry.ic3dGlasses) // ic_3d_glasses
    val fourK: DrawableResource get() = drawable(ComposeIconRegistry.ic4k) // ic_4k
    val tv: DrawableResource get() = drawable(ComposeIconRegistry.icTv) // ic_tv
    val film: DrawableResource get() = drawable(ComposeIconRegistry.icCinema) // ic_cinema
    val ghost: DrawableResource get() = drawable(ComposeIconRegistry.icClapperboardSkull) // ic_clapperboard_skull
    val heart: DrawableResource get() = drawable(ComposeIconRegistry.icRomanticTv) // ic_romantic_tv

    /** ic_info_circle_bold, the lazy itself (its value is an I6.e_2). */
    val upcoming: Lazy<*> get() = ComposeIconRegistry.icInfoCircleBold

    @JvmField val Email: ImageVector = Icons.Filled.Email
    @JvmField val email: ImageVector = Icons.Filled.Email
    @JvmField val person: ImageVector = Icons.Filled.Person

    private fun drawable(icon: Lazy<*>): DrawableResource = (icon.value as e_2).resource
}
