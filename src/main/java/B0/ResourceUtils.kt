package B0

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/** The one-item resource set that generated compose-resources code builds for a path. */
@OptIn(InternalResourceApi::class)
object ResourceUtils {
    @JvmStatic
    fun resourcePath(path: String): Set<ResourceItem> = setOf(ResourceItem(emptySet(), path, -1, -1))
}
