package app.generated.resources

import app.resources.drawable.ComposeIconRegistry
import org.jetbrains.compose.resources.DrawableResource

/** The app's generated compose-resources accessor (`Res.drawable.x`); the drawables are ComposeIconRegistry's. */
object Res {
    object drawable
}

val Res.drawable.logo: DrawableResource get() = ComposeIconRegistry.logo

val Res.drawable.ic_back: DrawableResource get() = (ComposeIconRegistry.icArrowLeftLight.value as I6.e_2).resource // ic_arrow_left_light
