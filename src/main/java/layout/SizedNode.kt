package layout

import androidx.compose.ui.layout.LayoutCoordinates

/** Compose's LayoutCoordinates, as the shared lambda classes name it. */
typealias SizedNode = LayoutCoordinates

/** The size packed as Compose packs an IntSize: the width in the upper 32 bits, the height in the lower. */
val SizedNode.packedSize: Long
    get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
