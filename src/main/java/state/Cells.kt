package state

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Compose's State, as the shared lambda classes name it. */
typealias ReadableValue = State<Any?>

/** Compose's MutableState, as the shared lambda classes name it. */
typealias ValueCell = MutableState<Any?>

/** Compose's MutableFloatState, as the shared lambda classes name it. */
typealias FloatCell = MutableFloatState

/** Compose's MutableIntState, as the shared lambda classes name it. */
typealias IntCell = MutableIntState

/** Compose's MutableLongState, as the shared lambda classes name it. */
typealias LongCell = MutableLongState

/** Sets the float value. */
fun FloatCell.setFloat(value: Float) {
    floatValue = value
}

/** Sets the int value. */
fun IntCell.setInt(value: Int) {
    intValue = value
}

/** Sets the long value. */
fun LongCell.setLong(value: Long) {
    longValue = value
}
