/*
 * Forwards a call that marks its defaulted parameters in a bitmask to Foundation's LazyColumn. A
 * set bit in defaults discards that argument, and a null nullable argument falls back to the same
 * default value.
 */
package l5

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import R.composeIn
import R.m_2

/** Foundation's LazyColumn, as compiled-form code calls it. */
object y_2 {
    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, content): each parameter whose bit is
     * set in [defaults] takes its default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun i(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        // Bit 8 set means reverseLayout takes its default of false; otherwise the passed value is
        // used. It is worked out before the call because the default vertical arrangement depends
        // on it: a reversed list defaults to Arrangement.Bottom, any other to Arrangement.Top.
        val reverse = defaults and 8 == 0 && reverseLayout
        // Bits are 1 modifier, 2 state, 4 contentPadding, 8 reverseLayout, 16 verticalArrangement,
        // 32 horizontalAlignment, 64 flingBehavior and 128 userScrollEnabled. For example,
        // defaults = 129 gives a plain Modifier and enables scrolling whatever userScrollEnabled
        // says. A set state bit or a null state remembers a fresh list state.
        LazyColumn(
            modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
            state = if (defaults and 2 != 0 || state == null) rememberLazyListState() else state,
            contentPadding = if (defaults and 4 != 0) PaddingValues(0.dp) else contentPadding ?: PaddingValues(0.dp),
            reverseLayout = reverse,
            verticalArrangement = (if (defaults and 16 != 0) null else verticalArrangement) ?: if (reverse) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment = (if (defaults and 32 != 0) null else horizontalAlignment) ?: Alignment.Start,
            flingBehavior = (if (defaults and 64 != 0) null else flingBehavior) ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled = defaults and 128 != 0 || userScrollEnabled,
            content = content as (LazyListScope) -> Unit,
        )
    }
}
