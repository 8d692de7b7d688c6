package I6

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/** compose-resources' DrawableResource(id, items); that class is final, so the real one is held in [resource]. */
@OptIn(InternalResourceApi::class)
class e_2(id: String, items: Set<ResourceItem>) {
    @JvmField
    val resource = DrawableResource(id, items)
}
