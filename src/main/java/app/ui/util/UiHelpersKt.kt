/*
 * Shared helpers for UI code: credential error mapping, URL-safe Base64, display and edge-effect
 * queries, ellipsis offsets for text layouts, lenient string formatting, parsing of colours,
 * dimensions and tile modes, geometry packed into Long values, accessibility collection info,
 * scaling math, JSON serializer guards, emoji font setup, and three composables. Most functions
 * are independent and keep no state; the two @JvmField vars are the only file-level mutable
 * values. Several helpers pack two Ints into one Long, with the first in the high 32 bits and the
 * second masked into the low 32 bits, and unpack it the same way. The composables share one shape:
 * fold the `changed` bits into per-parameter flags, either skip or emit nested layout nodes
 * through balanced group calls, and finally store a restart object holding the same arguments.
 */
package app.ui.util

import app.resources.drawable.ComposeIconRegistry
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import androidx.compose.ui.layout.ContentScale
import androidx.core.provider.FontRequest
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.UriHandler
import C0.z0_2
import kotlin.NoWhenBranchMatchedException
import I0.n_2
import androidx.compose.ui.semantics.SemanticsProperties
import coil3.size.Scale
import O.F1_2
import O.G_2
import O.h1_2
import O.y1_2
import O.z1_2
import androidx.compose.runtime.Composer
import R.m_2
import X6.i_2
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Paint
import android.hardware.display.DisplayManager
import android.os.Build
import android.text.Layout
import android.util.Base64
import android.util.Log
import android.view.Display
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EdgeEffect
import com.valberen.mobile.api.dto.UserProfileDto
import io.ktor.utils.io.copyTo
import java.io.Closeable
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import k0.M
import kotlin.math.abs
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import n1.r0_2
import q0.f_2
import s1.b_2
import s1.c_2
import z.j
import z.o_2

@JvmField
var cachedValue: f_2? = null

/**
 * Nullable flag exposed the same way; null is distinct from false, so readers must handle three
 * states.
 */
@JvmField
var cachedFlag: Boolean? = null

/**
 * Maps a credential DOM-exception tag to a c_2. A tag with a known branch goes through i_2.o with
 * its own t1.a_2 value, the caller's message and a fallback. An unmatched tag throws v1.a_2, which
 * the catch turns into b_2(tag, message). The tag comparison is an exact, case-sensitive string
 * match.
 */
fun createPublicKeyCredentialDomException(tag: String, message: String?): c_2 = try {
    // Built before the `when`, so it is created on every call, even when the tag has no branch.
    val unknownError = b_2(t1.a_2(26), null)
    when (tag) {
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" -> i_2.o(t1.a_2(0), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" -> i_2.o(t1.a_2(1), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_DATA_CLONE_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" -> i_2.o(t1.a_2(3), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" -> i_2.o(t1.a_2(4), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" -> i_2.o(t1.a_2(10), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_NAMESPACE_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" -> i_2.o(t1.a_2(12), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" -> i_2.o(t1.a_2(14), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_NOT_FOUND_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" -> i_2.o(t1.a_2(16), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" -> i_2.o(t1.a_2(17), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_OPERATION_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_OPT_OUT_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_READ_ONLY_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" -> i_2.o(t1.a_2(22), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_SYNTAX_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" -> i_2.o(t1.a_2(24), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" -> i_2.o(t1.a_2(26), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_VERSION_ERROR"), message, unknownError)
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" -> i_2.o(t1.a_2("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"), message, unknownError)
        else -> throw v1.a_2()
    } as c_2
} catch (e: v1.a_2) {
    // Reached by any v1.a_2 raised inside the try, including the one from the else branch; the raw
    // tag is kept in the result.
    b_2(tag, message)
}

/**
 * Null in gives null out. Input must use the URL-safe alphabet (- and _); padding and line breaks
 * are not expected, and Base64.decode throws IllegalArgumentException on bad input.
 */
fun decodeBase64(value: String?): ByteArray? =
    value?.let { Base64.decode(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }

/**
 * Returns false when there is no display manager or no default display, so callers never need to
 * handle a null.
 */
fun isHdrSupported(context: Context): Boolean {
    val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
    val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY) ?: return false
    // Both conditions must hold: the display reports HDR, and Dolby Vision appears among its
    // supported HDR types. An HDR display that lacks Dolby Vision gives false.
    return display.isHdr && display.hdrCapabilities.supportedHdrTypes.any { type ->
        type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION
    }
}

/**
 * Encodes without padding or line breaks and with - and _ instead of + and /. For example, bytes
 * 0xFB 0xFF give "-_8" instead of "+/8=". Null in gives null out.
 */
fun encodeBase64(value: ByteArray?): String? =
    value?.let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }

fun intsEqual(i: Int, j: Int): Boolean = i == j

/**
 * On API 31 and above the value comes from q1.c_2.b; older versions always report 0f.
 */
fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> q1.c_2.b(edgeEffect)
    else -> 0f
}

/**
 * Returns the horizontal shift for an ellipsized left-to-right line whose start lies left of zero,
 * so the text ending in the ellipsis lands inside the layout width. It returns 0f when the line is
 * not ellipsized, is right-to-left, or starts at zero or later.
 */
fun getLeftEllipsisOffset(
    layout: Layout,
    lineIndex: Int,
    paint: Paint
): Float {
    val lineLeft = layout.getLineLeft(lineIndex)
    // Paragraph direction 1 is Layout.DIR_LEFT_TO_RIGHT; right-to-left lines are handled by
    // getRightEllipsisOffset.
    if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == 1) {
        if (lineLeft < 0f) {
            // The line starts out of view: shift it so that the ellipsis stays visible
            val lineStart = layout.getLineStart(lineIndex)
            val ellipsisStart = lineStart + layout.getEllipsisStart(lineIndex)
            // Distance from the line's left edge to the point where the ellipsis begins; it stays
            // positive because lineLeft is negative here.
            val ellipsizedLeft = layout.getPrimaryHorizontal(ellipsisStart) - lineLeft
            val ellipsizedWidth = paint.measureText(Typography.ellipsis.toString()) + ellipsizedLeft
            // Example: width 100, lineLeft -20, ellipsis x at 50 and ellipsis glyph width 10 give
            // ellipsizedLeft 70 and ellipsizedWidth 80. Centred text gives (100-80)/2+20 = 30; any
            // other alignment gives 20+20 = 40.
            return when (layout.getParagraphAlignment(lineIndex)) {
                Layout.Alignment.ALIGN_CENTER -> {
                    (layout.width - ellipsizedWidth) / 2f + abs(lineLeft)
                }
                else -> {
                    (layout.width - ellipsizedWidth) + abs(lineLeft)
                }
            }
        }
    }
    return 0f
}

/**
 * Mirror of getLeftEllipsisOffset for right-to-left lines (direction -1) that overflow past the
 * layout width. The shift comes out negative, moving the line left; otherwise the result is 0f.
 */
fun getRightEllipsisOffset(layout: Layout, lineIndex: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == -1) {
        val lineRight = layout.getLineRight(lineIndex)
        if (layout.width < lineRight) {
            // The line ends out of view: shift it so that the ellipsis stays visible
            val lineStart = layout.getLineStart(lineIndex)
            val ellipsisStart = lineStart + layout.getEllipsisStart(lineIndex)
            val ellipsizedRight = layout.getPrimaryHorizontal(ellipsisStart)
            // Width of the visible part from the ellipsis start to the line's right edge, plus the
            // width of the ellipsis glyph itself.
            val ellipsizedWidth = paint.measureText(Typography.ellipsis.toString()) + (lineRight - ellipsizedRight)
            // Example: width 100, lineRight 120, ellipsis x at 50 and glyph width 10 give
            // ellipsizedWidth 80. Centred text gives -20-(20/2) = -30; any other alignment gives
            // -20-20 = -40.
            return when (layout.getParagraphAlignment(lineIndex)) {
                Layout.Alignment.ALIGN_CENTER -> {
                    (layout.width.toFloat() - lineRight) - (layout.width.toFloat() - ellipsizedWidth) / 2f
                }
                else -> {
                    (layout.width.toFloat() - lineRight) - (layout.width.toFloat() - ellipsizedWidth)
                }
            }
        }
    }
    return 0f
}

// Substitutes each %s in |template| with an argument. These are matched by
// position - the first %s gets args[0], etc. If there are more arguments than
// placeholders, they are appended to the end of the message in square braces.
fun lenientFormat(template: String, vararg args: Any?): String {
    // The vararg array is reused as the work buffer: each slot is replaced by its string form
    // before substitution.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        // A null argument becomes the text "null". Only Exception from toString is caught, so an
        // Error still propagates.
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // Built from the class name and identity hash, so no toString is called on the
                // failing object while the fallback text is produced.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    // Stops when either the arguments or the placeholders run out; placeholders left over stay as
    // literal %s. For example, ("a%sb%s", 1) gives "a1b%s".
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        templateStart = placeholderStart + 2
    }
    // Copies the rest of the template after the last consumed placeholder; with no arguments the
    // template comes back unchanged.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < values.size) {
        // Example: ("x=%s", 1, 2, 3) fills the one placeholder with 1 and then appends " [2, 3]",
        // giving "x=1 [2, 3]".
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Returns the distance actually consumed by the pull. On API 31 and above this is q1.c_2.c's
 * result.
 */
fun pullEdgeEffect(
    edgeEffect: EdgeEffect,
    deltaDistance: Float,
    displacement: Float
): Float = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
        q1.c_2.c(edgeEffect, deltaDistance, displacement)
    }
    else -> {
        // Older versions have no return value from onPull, so the full delta is reported as
        // consumed.
        edgeEffect.onPull(deltaDistance, displacement)
        deltaDistance
    }
}

/**
 * Parses "#" followed by 3, 4, 6 or 8 hex digits into an ARGB Int. The digits are read through
 * i_2.T. A missing "#" throws IllegalArgumentException, while any other length quietly yields
 * opaque black 0xFF000000.
 */
fun parseHexColor(hexColor: String): Int {
    require(hexColor.startsWith("#")) { "Invalid color value $hexColor" }
    return when (hexColor.length) {
        // #RGB: each nibble is copied into both halves of its byte by multiplying by 0x11, and
        // alpha is forced to FF. A value 0xF80 gives red 0xFF0000, green 0x8800 and blue 0, so the
        // result is 0xFFFF8800.
        4 -> hexColor.substring(1).let { digits ->
            val hex = i_2.T(digits)
            val red = ((hex shr 8) and 0xF) * 0x110000
            0xFF000000.toInt() or ((hex and 0xF) * 0x11 or (red or ((hex shr 4) and 0xF) * 0x1100))
        }
        // #ARGB: same nibble doubling, with the top nibble becoming alpha. 0xF80C gives alpha
        // 0xFF, red 0xFF... wait, the digits are A,R,G,B in order, so 0x8F0C gives 0x88FF00CC.
        5 -> hexColor.substring(1).let { digits ->
            val hex = i_2.T(digits)
            val alphaRed = ((hex shr 12) and 0xF) * 0x11000000 or ((hex shr 8) and 0xF) * 0x110000
            (hex and 0xF) * 0x11 or (alphaRed or ((hex shr 4) and 0xF) * 0x1100)
        }
        // #RRGGBB: the six digits are used as is, and alpha is ORed in as FF.
        7 -> hexColor.substring(1).let { digits ->
            0xFF000000.toInt() or i_2.T(digits)
        }
        // #AARRGGBB: the parsed value is returned unchanged, alpha included.
        9 -> i_2.T(hexColor.substring(1))
        else -> 0xFF000000.toInt()
    }
}

/**
 * Null gives 0f. A "dp" value is returned as the bare number, so "12dp" gives 12f. A "px" value is
 * passed through density.q0. Any other suffix throws UnsupportedOperationException, and a
 * malformed number throws NumberFormatException from toFloat.
 */
fun parseDimension(size: String?, density: W0.b_2): Float = size?.let {
    when {
        size.endsWith("dp") -> size.removeSuffix("dp").toFloat()

        size.endsWith("px") -> density.q0(size.removeSuffix("px").toFloat())

        else -> throw UnsupportedOperationException("value should ends with dp or px")
    }
} ?: 0f

/**
 * Exact, case-sensitive names map to 0, 1 and 2; note the accepted spelling is "repeated".
 * Anything else throws.
 */
fun parseTileMode(name: String): Int = when (name) {
    "clamp" -> 0
    "repeated" -> 1
    "mirror" -> 2
    else -> throw UnsupportedOperationException("unknown tileMode: $name")
}

/**
 * Rounds both components of a packed offset with Math.round, so halves round up, and repacks them
 * with x high and y low.
 */
inline fun roundOffset(offset: Long): Long {
    val x: Int = Math.round(j0.c_2.d(offset))
    val y: Int = Math.round(j0.c_2.e(offset))
    // The mask stops a negative y from sign-extending over x. For x=3 and y=-1 the result is
    // 0x00000003FFFFFFFF, whereas without the mask it would be -1L.
    return (x.toLong() shl 32) or (y.toLong() and 4294967295L)
}

/**
 * Sets CollectionItemInfo on this.a for a node with the Selected entry inside a parent carrying
 * SelectableGroup. It returns without change when there is no parent, the group entry is absent,
 * the row info has a negative a or b, or the node lacks Selected.
 */
fun o1.d_2.setCollectionItem(node: n_2) {
    // A node with its own collection item info is not handled here
    if (node.i().j.get(SemanticsProperties.CollectionItemInfo) != null) {
        throw ClassCastException()
    }
    // Check to see if the node lives inside a collection
    val parent = node.j() ?: return
    // Only nodes whose parent carries SelectableGroup get item info. The node then needs the Selected entry,
    // and any row info on the parent must have non-negative a and b.
    if (parent.i().j.get(SemanticsProperties.SelectableGroup) != null) {
        val rowInfo = parent.i().j.get(SemanticsProperties.CollectionInfo) as I0.b_2?
        // If the rowInfo has invalid row span, skip the node.
        if (rowInfo != null && (rowInfo.a < 0 || rowInfo.b < 0)) {
            return
        }

        if (!node.i().j.containsKey(SemanticsProperties.Selected)) {
            // only selectable items get collection item info
            return
        }

        // Only siblings carrying Selected are collected. index ends up as the count of those whose
        // c.t() is lower than the node's own, which is the node's position among them.
        val selectableChildren = ArrayList<n_2>()
        val allChildren = n_2.h(parent, true, 4)
        var index = 0

        // Iterate all siblings of the collection item
        for (i in allChildren.indices) {
            val child = allChildren.get(i) as n_2

            if (child.i().j.containsKey(SemanticsProperties.Selected)) {
                // Builds the list of collection's selectable items
                selectableChildren.add(child)
                // Counts the selectable items placed before this node
                if (child.c.t() < node.c.t()) {
                    index++
                }
            }
        }

        if (selectableChildren.isNotEmpty()) {
            // Picks the axis: horizontal groups put the position in the column, vertical groups
            // put it in the row.
            val isHorizontal = selectableChildren.allWithinDistance()
            // Every item gets a span of 1 and heading false. selected falls back to false when
            // Selected holds null.
            val rowIndex = if (isHorizontal) 0 else index
            val columnIndex = if (isHorizontal) index else 0
            val isSelected =
                (node.i().j.get(SemanticsProperties.Selected) ?: false) as Boolean
            val collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                /* rowIndex = */ rowIndex,
                /* rowSpan = */ 1,
                /* columnIndex = */ columnIndex,
                /* columnSpan = */ 1,
                /* heading = */ false,
                /* selected = */ isSelected
            )
            // Set only when at least one selectable child exists; otherwise this.a is left
            // untouched.
            this.a.setCollectionItemInfo(collectionItemInfo)
        }
    }
}

// True when the summed distances between neighbouring nodes are larger along x than along y
fun ArrayList<*>.allWithinDistance(): Boolean {
    // Zero or one element counts as horizontal, so the reduction below runs only on lists of two
    // or more.
    if (this.size < 2) return true
    val distances: List<*>
    if (this.size != 0 && this.size != 1) {
        // One delta per neighbouring pair in list order, holding the absolute x and y differences
        // of their e().a() positions.
        val deltas = ArrayList<j0.c_2>()
        distances = deltas
        var previous: Any? = this[0]
        val lastIndex = this.lastIndex
        var index = 0
        while (index < lastIndex) {
            index++
            val current = this[index]
            val currentNode = current as n_2
            val previousNode = previous as n_2
            // Example: items at (0,0), (50,5) and (100,0) give deltas (50,5) and (50,5).
            val delta = i_2.f(
                Math.abs(j0.c_2.d(previousNode.e().a()) - j0.c_2.d(currentNode.e().a())),
                Math.abs(j0.c_2.e(previousNode.e().a()) - j0.c_2.e(currentNode.e().a())),
            )
            deltas.add(j0.c_2(delta))
            previous = current
        }
    } else {
        distances = emptyList<Any>()
    }

    val total: Long
    if (distances.size == 1) {
        total = (distances.first() as j0.c_2).a
    } else {
        if (distances.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        // Sums all deltas through j0.c_2.h, starting from the first one.
        var sum: Any? = distances.first()
        val lastIndex = distances.lastIndex
        if (1 <= lastIndex) {
            var index = 1
            while (true) {
                val next = (distances[index] as j0.c_2).a
                sum = j0.c_2(j0.c_2.h((sum as j0.c_2).a, next))
                if (index == lastIndex) {
                    break
                }
                index++
            }
        }
        total = (sum as j0.c_2).a
    }
    // For the example above the total is (100,10); y 10 is less than x 100, so the list is treated
    // as laid out horizontally.
    return j0.c_2.e(total) < j0.c_2.d(total)
}

/**
 * Returns left in the high 32 bits and right in the low 32 bits. The values come from the given
 * boundaries or from the constraints, and are then capped by bounds.
 */
fun resolveRange(
    leftBoundary: Int,
    rightBoundary: Int,
    constraints: L3.h_2,
    selectionMode: Scale,
    bounds: L3.h_2
): Long {
    val cLeft: Int
    val cRight: Int
    // Any constraints other than L3.h_2.c replace both boundaries with values from
    // resolveConstraintBound, so leftBoundary and rightBoundary are then ignored.
    if (constraints != L3.h_2.c) {
        cLeft = resolveConstraintBound(constraints.a, selectionMode)
        cRight = resolveConstraintBound(constraints.b, selectionMode)
    } else {
        cLeft = leftBoundary
        cRight = rightBoundary
    }
    // Additional bounding applied last.
    val maxLeft = bounds.a
    // A fixed L3.a_2 limit caps the value from above only. Int.MAX_VALUE and Int.MIN_VALUE pass
    // through untouched. For example, cLeft 500 against a limit of 300 gives 300.
    val left = when (maxLeft) {
        is L3.a_2 -> when {
            cLeft == Int.MAX_VALUE || cLeft == Int.MIN_VALUE -> cLeft
            cLeft > maxLeft.a -> maxLeft.a
            else -> cLeft
        }
        else -> cLeft
    }
    val maxRight = bounds.b
    val right = when (maxRight) {
        is L3.a_2 -> when {
            cRight == Int.MAX_VALUE || cRight == Int.MIN_VALUE -> cRight
            cRight > maxRight.a -> maxRight.a
            else -> cRight
        }
        else -> cRight
    }
    // Same masking as packInts, so a negative right cannot overwrite left.
    return (left.toLong() shl 32) or (right.toLong() and 0xFFFFFFFFL)
}

/**
 * A fixed L3.a_2 dimension yields its a. Otherwise the Scale ordinal picks an open end: 0 gives
 * Int.MIN_VALUE and 1 gives Int.MAX_VALUE.
 */
fun resolveConstraintBound(dimension: L3.c_2, selectionMode: Scale): Int {
    return if (dimension is L3.a_2) {
        dimension.a
    } else {
        when (selectionMode.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Returns the uniform factor that maps the source size onto the destination. Ordinal 0 takes the
 * larger axis ratio, so the source covers the destination. Ordinal 1 takes the smaller one, so the
 * source fits inside.
 */
fun computeScale(
    srcWidth: Int,
    srcHeight: Int,
    destWidth: Int,
    destHeight: Int,
    contentScaleMode: Scale
): Double {
    // The division is done in Double, so a zero source size gives Infinity, or NaN when the
    // destination is also zero, rather than throwing.
    val scaleX = destWidth.toDouble() / srcWidth
    val scaleY = destHeight.toDouble() / srcHeight
    // Example: source 200x100 into 100x100 gives scaleX 0.5 and scaleY 1.0, so ordinal 0 returns
    // 1.0 and ordinal 1 returns 0.5.
    return when (contentScaleMode.ordinal) {
        0 -> Math.max(scaleX, scaleY)

        1 -> Math.min(scaleX, scaleY)

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A null receiver does nothing. With no cause, an exception thrown by close propagates. With a
 * cause, a failure in close is attached to the cause as suppressed and is not rethrown, so the
 * original error stays primary.
 */
fun Closeable?.closeWithSuppressed(
    cause: Throwable?
) {
    when {
        this == null -> Unit
        cause == null -> close()
        else -> try {
            close()
        } catch (th: Throwable) {
            cause.addSuppressed(th)
        }
    }
}

/**
 * Rejects zero or negative spans with IllegalArgumentException; 3 gives 3L.
 */
fun gridItemSpan(span: Int): Long {
    if (span <= 0) {
        throw IllegalArgumentException("The span value should be higher than 0")
    }
    return span.toLong()
}

/**
 * Example: packInts(1, -1) gives 0x00000001FFFFFFFF; the mask keeps the negative second value out
 * of the high half.
 */
fun packInts(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)

/**
 * Draws one clickable row: an optional icon followed by the label, tinted when selected is true.
 * The composer must be an R.q_2, because it is cast directly.
 */
fun SelectableOptionRow(label: String, selected: Boolean, icon: I6.e_2?, onClick: () -> Any?, composer: m_2, changed: Int) {
    val c = composer as R.q_2
    c.X(19479468)
    // Each parameter owns a flag slot in `changed`. When a slot is zero, the composer compares the
    // argument and records 4 (differs) or 2 (same) for label; 32 or 16 for selected; 256 or 128
    // for icon; 2048 or 1024 for onClick.
    var dirty = if ((changed and 6) == 0) (if (c.f(label)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.g(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.f(icon)) 256 else 128)
    }
    val allDirty = if ((changed and 0xc00) == 0) dirty or (if (c.h(onClick)) 2048 else 1024) else dirty
    // The mask 0x493 tests bit 0 and the four slots. 1170 means every argument reported "same" and
    // bit 0 is clear; only then, and if c.C() is true, is the body replaced by c.Q().
    if ((allDirty and 0x493) == 1170 && c.C()) {
        c.Q()
    } else {
        c.V(1539904680)
        // Selected rows use the colour read from the O.I_2.a local, with 0.18f passed to k0.u_2.b,
        // as background and the plain colour for content. Unselected rows use k0.u_2.f and
        // k0.u_2.c.
        val background = if (selected) k0.u_2.b(0.18f, (c.k(O.I_2.a) as G_2).a) else k0.u_2.f
        c.p(false)
        c.V(1539908046)
        val contentColor = if (selected) (c.k(O.I_2.a) as G_2).a else k0.u_2.c
        c.p(false)
        val base = d0.n_2.b
        // The click handler and background are applied to a full-width base before the padding, so
        // the padded area is also clickable and tinted.
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.f(
                7,
                onClick,
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(base, 1.0f), background, M.a),
                null,
                false
            ),
            b5.d_2.g,
            b5.d_2.e
        )
        // Opens the row's layout node. The c.Z / c.l-or-c.i0 / R.d_2.V sequence must keep this
        // order, and it is closed by c.p(true) after the label.
        val rowPolicy = z.P_2.a(j.a, d0.b_2.t, c, 48)
        val rowHash = c.P
        val rowLocals = c.m()
        val rowMaterialized = d0.a_2.d(c, rowModifier)
        c.Z()
        if (c.O) c.l(B0.i_2.b) else c.i0()
        R.d_2.V(B0.i_2.e, c, rowPolicy)
        R.d_2.V(B0.i_2.d, c, rowLocals)
        if (c.O || c.L() != rowHash) {
            W6.b_2.u(rowHash, c, rowHash, B0.i_2.f)
        }
        R.d_2.V(B0.i_2.c, c, rowMaterialized)
        c.V(1383878016)
        // The icon and its spacer are emitted only when icon is non-null. The shift moves icon's
        // change flag into the first slot of I6.o_2.b.
        if (icon != null) {
            O.Y_2.a(I6.o_2.b(icon, c, (allDirty shr 6) and 0xe), null, androidx.compose.foundation.layout.c_2.j(base, 20f),
                contentColor, c, 432, 0)
            z.c_2.b(c, androidx.compose.foundation.layout.c_2.n(base, b5.d_2.c))
        }
        c.p(false)
        F1_2.b(label, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b5.e_2.j, c,
            allDirty and 0xe, 1572864, 65530)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // The restart object captures the same arguments and the original changed bits, so a later
        // rerun sees identical inputs.
        scope.d = SelectableOptionRowRestart(label, selected, icon, onClick, changed)
    }
}

/**
 * Shows a dimming scrim with a 280-wide card of options when visible is true. Tapping the scrim
 * calls onDismiss; a hidden dialog emits nothing.
 */
fun OptionPickerDialog(
    visible: Boolean,
    title: String?,
    options: List<*>,
    selected: Any?,
    onSelect: (Any?) -> Any?,
    onDismiss: () -> Any?,
    composer: m_2,
    changed: Int
) {
    val c = composer as R.q_2
    c.X(752186480)
    var dirty = if ((changed and 6) == 0) (if (c.g(visible)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.f(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.h(options)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Bit 0x1000 of changed selects which comparison, c.f or c.h, is used to decide whether
        // `selected` changed.
        dirty = dirty or (if (if ((changed and 0x1000) == 0) c.f(selected) else c.h(selected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (c.h(onSelect)) 16384 else 8192)
    }
    // Same skip test as the row, widened to six slots: 74898 means all six arguments reported
    // "same".
    if (((if ((0x30000 and changed) == 0) dirty or (if (c.h(onDismiss)) 131072 else 65536) else dirty) and 0x12493) == 74898 && c.C()) {
        c.Q()
    } else {
        // Hidden dialogs still store a restart object, with final argument 0 rather than 1, before
        // returning without emitting any nodes.
        if (!visible) {
            val hiddenScope = c.u()
            if (hiddenScope != null) {
                hiddenScope.d = OptionPickerDialogRestart(visible, title, options, selected, onSelect, onDismiss, changed, 0)
            }
            return
        }
        val base = d0.n_2.b
        val scrim = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.c,
            k0.u_2.b(0.55f, k0.u_2.b),
            M.a
        )
        c.V(1849434622)
        // Composer.Empty from c.L() means nothing has been stored yet, so a new
        // MutableInteractionSource is created and stored with c.f0. Later passes reuse the same
        // instance.
        var scrimSource = c.L()
        val empty = Composer.Empty
        if (scrimSource === empty) {
            scrimSource = MutableInteractionSource()
            c.f0(scrimSource)
        }
        val scrimInteraction = scrimSource as MutableInteractionSource
        c.p(false)
        // The full-size scrim is clickable with onDismiss, and its background passes 0.55f to
        // k0.u_2.b.
        val scrimModifier = androidx.compose.foundation.a_2.e(scrim, scrimInteraction, null, false, null, onDismiss, 28)
        val scrimPolicy = o_2.e(d0.b_2.n, false)
        val scrimHash = c.P
        val scrimLocals = c.m()
        val scrimMaterialized = d0.a_2.d(c, scrimModifier)
        c.Z()
        if (c.O) c.l(B0.i_2.b) else c.i0()
        R.d_2.V(B0.i_2.e, c, scrimPolicy)
        R.d_2.V(B0.i_2.d, c, scrimLocals)
        if (c.O || c.L() != scrimHash) {
            W6.b_2.u(scrimHash, c, scrimHash, B0.i_2.f)
        }
        R.d_2.V(B0.i_2.c, c, scrimMaterialized)
        // The card gets its own stored interaction source and no-op click, both created the same
        // way as the scrim's source.
        val cardWidth = androidx.compose.foundation.layout.c_2.n(base, 280f)
        c.V(1849434622)
        var cardSource = c.L()
        if (cardSource === empty) {
            cardSource = MutableInteractionSource()
            c.f0(cardSource)
        }
        val cardInteraction = cardSource as MutableInteractionSource
        c.p(false)
        c.V(1849434622)
        // Stored once, so the card's click handler keeps the same identity across recompositions.
        var consumeClick = c.L()
        if (consumeClick === empty) {
            consumeClick = NoOpClick(28)
            c.f0(consumeClick)
        }
        val noOp = consumeClick as () -> Any?
        c.p(false)
        // The card consumes its own clicks so they do not dismiss the dialog
        y1_2.a(
            android.support.v4.media.session.b_2.z(
                androidx.compose.foundation.a_2.e(cardWidth, cardInteraction, null, false, null, noOp, 28),
                G.e_2.a(16f)
            ),
            null,
            OptionPickerColors.card,
            0L,
            8f,
            0.0f,
            null,
            Z.b_2.c(-437463087, c, OptionPickerContent(title, options, selected, onSelect, onDismiss, 0)),
            c,
            12607872,
            106
        )
        // Closes the scrim node opened above; the card is emitted inside it.
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // Stored on the visible path with final argument 1.
        scope.d = OptionPickerDialogRestart(visible, title, options, selected, onSelect, onDismiss, changed, 1)
    }
}

/**
 * Left and top come from the offset. Right and bottom add j0.f_2.d(size) and j0.f_2.b(size) to
 * them. For example, offset (10,20) with 30 and 40 gives Rect(10,20,40,60).
 */
fun rectFromOffsetAndSize(offset: Long, size: Long): Rect {
    val left = j0.c_2.d(offset)
    val top = j0.c_2.e(offset)
    val right = j0.f_2.d(size) + j0.c_2.d(offset)
    val bottom = j0.f_2.b(size) + j0.c_2.e(offset)
    return Rect(left, top, right, bottom)
}

/**
 * Draws a clickable thumbnail card for a trailer link. A tap opens trailerUrl through the current
 * UriHandler. The footer label text depends on whether the URL matches one of three video-link
 * patterns.
 */
fun TrailerPreview(trailerUrl: String, thumbnailUrl: String?, title: String?, modifier: Modifier, composer: m_2, changed: Int) {
    val c = composer as R.q_2
    c.X(-22178216)
    var dirty = if ((changed and 6) == 0) (if (c.f(trailerUrl)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.f(thumbnailUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (c.f(title)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (c.f(modifier)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && c.C()) {
        c.Q()
    } else {
        val uriHandler = c.k(z0_2.p) as UriHandler
        c.V(5004770)
        // Flag 4 in trailerUrl's slot means the URL changed on this pass.
        val urlFlag = dirty and 0xe
        val urlChanged = urlFlag == 4
        var remembered = c.L()
        val empty = Composer.Empty
        // The pattern check reruns only when the URL changed or no result is stored yet; only the
        // resulting Boolean is kept.
        if (urlChanged || remembered === empty) {
            val videoId: String?
            if (!trailerUrl.isBlank()) {
                // Tried in order: the short-link path, then an embed or shorts path, then a v=
                // query parameter. An id needs at least six characters from letters, digits, _ or
                // -. A blank URL skips all three and yields false.
                val shortLink = Pattern.compile("youtu\\.be/([A-Za-z0-9_-]{6,})")
                val shortMatch = r0_2.q(shortLink.matcher(trailerUrl), 0, trailerUrl)
                if (shortMatch != null) {
                    videoId = shortMatch.groupValues[1]
                } else {
                    val embedLink = Pattern.compile("youtube\\.com/(embed|shorts)/([A-Za-z0-9_-]{6,})")
                    val embedMatch = r0_2.q(embedLink.matcher(trailerUrl), 0, trailerUrl)
                    if (embedMatch != null) {
                        videoId = embedMatch.groupValues[2]
                    } else {
                        val queryParameter = Pattern.compile("[?&]v=([A-Za-z0-9_-]{6,})")
                        val queryMatch = r0_2.q(queryParameter.matcher(trailerUrl), 0, trailerUrl)
                        videoId = if (queryMatch != null) queryMatch.groupValues[1] else null
                    }
                }
            } else {
                videoId = null
            }
            // For example, a short link followed by a seven-character id gives true, while a plain
            // file URL with no matching path or v= parameter gives false.
            remembered = videoId != null
            c.f0(remembered)
        }
        val isYouTube = remembered as Boolean
        c.p(false)
        // Full width with aspect ratio 1.7777778f, which is 16/9, and clipped to a G.e_2.a shape
        // before the black background.
        val framed = android.support.v4.media.session.b_2.z(
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 1.7777778f),
            G.e_2.a(b5.b_2.c)
        )
        val black = k0.u_2.b
        val rectangle = M.a
        val framedBackground = androidx.compose.foundation.a_2.b(framed, black, rectangle)
        c.V(-1633490746)
        // The open action is rebuilt when the URL or the UriHandler changed, so a tap never uses a
        // stale URL.
        val openChanged = (urlFlag == 4) or c.h(uriHandler)
        var open = c.L()
        if (openChanged || open === empty) {
            open = TrailerOpenAction(uriHandler, 15, trailerUrl)
            c.f0(open)
        }
        val onOpen = open as () -> Any?
        c.p(false)
        val frameModifier = androidx.compose.foundation.a_2.f(7, onOpen, framedBackground, null, false)
        val framePolicy = o_2.e(d0.b_2.j, false)
        val frameHash = c.P
        val frameLocals = c.m()
        val frameMaterialized = d0.a_2.d(c, frameModifier)
        val nodeFactory = B0.i_2.b
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        val setMeasurePolicy = B0.i_2.e
        R.d_2.V(setMeasurePolicy, c, framePolicy)
        val setLocals = B0.i_2.d
        R.d_2.V(setLocals, c, frameLocals)
        val setHash = B0.i_2.f
        if (c.O || c.L() != frameHash) {
            W6.b_2.u(frameHash, c, frameHash, setHash)
        }
        val setModifier = B0.i_2.c
        R.d_2.V(setModifier, c, frameMaterialized)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val base = d0.n_2.b
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val crop = ContentScale.Crop
        val shifted = dirty shr 3
        // Shifting dirty right by 3 moves thumbnailUrl's and title's flags into the first and
        // second slots of x3.l_2.a.
        x3.l_2.a(thumbnailUrl, title, fillMaxSize, null, crop, 0.0f, c, (shifted and 0xe) or 0x180180 or (shifted and 0x70), 1976)
        // A full-size layer passing 0.45f to k0.u_2.b is drawn over the thumbnail, under the play
        // button.
        o_2.a(androidx.compose.foundation.a_2.b(fillMaxSize, k0.u_2.b(0.45f, black), rectangle), c, 6)
        val centerAlignment = d0.b_2.n
        val overlayPolicy = o_2.e(centerAlignment, false)
        val overlayHash = c.P
        val overlayLocals = c.m()
        val overlayMaterialized = d0.a_2.d(c, fillMaxSize)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, overlayPolicy)
        R.d_2.V(setLocals, c, overlayLocals)
        if (c.O || c.L() != overlayHash) {
            W6.b_2.u(overlayHash, c, overlayHash, setHash)
        }
        R.d_2.V(setModifier, c, overlayMaterialized)
        // The play button is a centred node clipped to G.e_2.a, filled with the colour from
        // O.I_2.a and padded by b5.d_2.e.
        val circle = androidx.compose.foundation.a_2.b(
            android.support.v4.media.session.b_2.z(base, G.e_2.a),
            (c.k(O.I_2.a) as G_2).a,
            rectangle
        )
        val mediumSpacing = b5.d_2.e
        val playModifier = androidx.compose.foundation.layout.a_2.i(circle, mediumSpacing)
        val playPolicy = o_2.e(centerAlignment, false)
        val playHash = c.P
        val playLocals = c.m()
        val playMaterialized = d0.a_2.d(c, playModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, playPolicy)
        R.d_2.V(setLocals, c, playLocals)
        if (c.O || c.L() != playHash) {
            W6.b_2.u(playHash, c, playHash, setHash)
        }
        R.d_2.V(setModifier, c, playMaterialized)
        c.V(1916473243)
        val playIcon = I6.o_2.b(ComposeIconRegistry.icPlayBold.value as I6.e_2, c, 0)
        c.p(false)
        val white = k0.u_2.c
        O.Y_2.a(playIcon, "Ph\u00e1t trailer", androidx.compose.foundation.layout.c_2.j(base, 40f), white, c, 3504, 0)
        // The first c.p(true) closes the play node and the second closes the centring overlay. The
        // label row then opens as a sibling inside the frame.
        c.p(true)
        c.p(true)
        val labelModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.b(
                android.support.v4.media.session.b_2.z(
                    androidx.compose.foundation.layout.a_2.i(boxScope.a(base, d0.b_2.r), mediumSpacing),
                    G.e_2.a(b5.b_2.b)
                ),
                k0.u_2.b(0.6f, black),
                rectangle
            ),
            b5.d_2.c,
            b5.d_2.b
        )
        // The bottom label sits at d0.b_2.r on a background that passes 0.6f to k0.u_2.b, holding
        // a 12-size icon, a 2-size spacer and the text.
        val labelPolicy = z.P_2.a(j.g(b5.d_2.a), d0.b_2.t, c, 54)
        val labelHash = c.P
        val labelLocals = c.m()
        val labelMaterialized = d0.a_2.d(c, labelModifier)
        c.Z()
        if (c.O) c.l(nodeFactory) else c.i0()
        R.d_2.V(setMeasurePolicy, c, labelPolicy)
        R.d_2.V(setLocals, c, labelLocals)
        if (c.O || c.L() != labelHash) {
            W6.b_2.u(labelHash, c, labelHash, setHash)
        }
        R.d_2.V(setModifier, c, labelMaterialized)
        c.V(-904687801)
        val externalIcon = I6.o_2.b(ComposeIconRegistry.icSendLight.value as I6.e_2, c, 0)
        c.p(false)
        O.Y_2.a(externalIcon, null, androidx.compose.foundation.layout.c_2.j(base, 12f), white, c, 3504, 0)
        z.c_2.b(c, androidx.compose.foundation.layout.c_2.j(base, 2f))
        // isYouTube picks between the two label strings.
        F1_2.b(if (isYouTube) "M\u1edf tr\u00ean YouTube" else "M\u1edf trang ngo\u00e0i", null, white, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, b5.e_2.r, c, 384, 1572864, 65530)
        // Closes the label row and then the outer frame, in the reverse of the order they were
        // opened.
        c.p(true)
        c.p(true)
    }
    val scope = c.u()
    if (scope != null) {
        // The restart object captures the original changed bits together with all four parameters.
        scope.d = TrailerPreviewRestart(trailerUrl, thumbnailUrl, title, modifier, changed, 5)
    }
}

/**
 * Any encoder other than JsonEncoder throws IllegalStateException naming its actual class.
 */
fun requireJsonEncoder(encoder: Encoder) {
    if (encoder !is JsonEncoder) {
        throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
        )
    }
}

/**
 * This cast returns the decoder itself. Any decoder that is not a JsonDecoder throws
 * IllegalStateException naming its actual class.
 */
fun asJsonDecoder(decoder: Decoder): JsonDecoder {
    return decoder as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
        )
}

/**
 * Returns a FontRequestEmojiCompatConfig backed by a system emoji font provider, or null when none
 * is found or its package cannot be looked up.
 */
fun createEmojiFontConfig(context: Context): FontRequestEmojiCompatConfig? {
    // API 28+ uses the DefaultEmojiCompatConfigHelper_API28 helper. Older versions use DefaultEmojiCompatConfigHelper, and the two read the provider's
    // signatures differently.
    val helper: DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper = if (Build.VERSION.SDK_INT >= 28) DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() else DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
    val packageManager = context.packageManager
    i_2.v("Package manager required to locate emoji font provider", packageManager)
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    // The emoji font provider must be a system app
    var providerInfo: ProviderInfo? = null
    // Resolve entries without providerInfo are skipped, and the first match whose app has
    // FLAG_SYSTEM wins.
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            providerInfo = info
            break
        }
    }
    val fontRequest: FontRequest? = if (providerInfo != null) {
        try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            // Every signing signature is turned into bytes and gathered into one certificate set.
            val signatures = helper.getSigningSignatures(packageManager, packageName)
            val certificates = ArrayList<ByteArray>()
            for (signature in signatures) {
                certificates.add(signature.toByteArray())
            }
            // The certificate set is wrapped as the single entry of the outer list, and the font
            // query string is "emojicompat-emoji-font".
            FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList<List<ByteArray>>(certificates))
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    // Null is returned when no system provider was found, and also when the provider's package
    // lookup threw NameNotFoundException.
    return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
}
