/*
 * Groups small helpers used around fragment effects. Some map numeric operation and visibility
 * codes to names, and one applies a visibility state to a view inside its container. Others
 * provide hash-combining steps, builders for Ktor requests, and string concatenation. Two more
 * throw NullPointerException when a flag is zero, passing the exception and r_2's class name to
 * r_2.h before throwing.
 */
package fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.Url
import io.ktor.http.takeFrom
import kotlin.jvm.internal.r_2
import t.HashMath

/**
 * Codes 1 to 3 map to names; any other value yields the literal text "null", not a null reference.
 */
fun operationStateName(int: Int): String = when (int) {
    1 -> "NONE"
    2 -> "ADDING"
    3 -> "REMOVING"
    else -> "null"
}

fun visibilityName(int: Int): String = when (int) {
    1 -> "REMOVED"
    2 -> "VISIBLE"
    3 -> "GONE"
    4 -> "INVISIBLE"
    else -> "null"
}

fun applyVisibility(state: Int, view: View, container: ViewGroup) {
    // The result of HashMath.ordinal(state) selects the action, and a result outside 0 to 3 leaves
    // the view untouched.
    when (HashMath.ordinal(state)) {
        2 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
            }
            view.visibility = View.GONE
        }

        3 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
            }
            view.visibility = View.INVISIBLE
        }

        1 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
            }
            // A view whose parent is not a ViewGroup, such as a detached view, is added to
            // container first. A view already attached elsewhere stays where it is.
            if (view.parent !is ViewGroup) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Adding view $view to Container $container"
                    )
                }
                container.addView(view)
            }
            view.visibility = View.VISIBLE
        }

        0 -> {
            // The view is removed from whatever ViewGroup holds it, which need not be container,
            // and its visibility is left as it was.
            val parent = view.parent as? ViewGroup
            if (parent != null) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Removing view $view from container $parent"
                    )
                }
                parent.removeView(view)
            }
        }
    }
}

// Hash-combining steps: (hash of the value + accumulator) * multiplier.
fun hashStepFloat(value: Float, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

/**
 * Example: acc 1, multiplier 31 and value 5L give (5 + 1) * 31 = 186.
 */
fun hashStepLong(acc: Int, multiplier: Int, value: Long): Int = (value.hashCode() + acc) * multiplier

fun hashStepList(acc: Int, multiplier: Int, list: List<*>): Int = (list.hashCode() + acc) * multiplier

fun hashStepBoolean(acc: Int, value: Boolean, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

fun buildRequest(block: (HttpRequestBuilder) -> Unit): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
    // The block receives the fresh builder before it is returned, so all its changes are in the
    // result.
    block(builder)
    return builder
}

fun buildRequestWithUrl(urlString: String, block: (HttpRequestBuilder) -> Unit): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
    // The URL is set before the block runs, so the block can still change or override it.
    builder.url(urlString)
    block(builder)
    return builder
}

fun concatInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String =
    StringBuilder(prefix).append(fragment).append(suffix).toString()

fun concatTwo(first: String, second: String): String = StringBuilder(first).append(second).toString()

fun concatThree(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()

/**
 * This and the next two helpers append to the caller's builder, changing it, and return all of its
 * accumulated text, not only the appended part.
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, end: Char): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun builderWithTwoInts(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

fun builderWithInt(value: Int, prefix: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun builderWithLong(prefix: String, value: Long, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun builderWithStrings(prefix: String, middle: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(middle).append(suffix)

fun throwNpeIfZero(flag: Int) {
    // Only a zero flag throws; any other value returns without effect.
    if (flag == 0) {
        val e = NullPointerException()
        r_2.h(e, r_2::class.java.name)
        throw e
    }
}

// When flag is 0, throws a null-parameter exception naming the first caller outside r_2.
fun throwParameterIsNullIfZero(flag: Int, paramName: String) {
    if (flag == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        val name = r_2::class.java.name
        var index = 0
        // The first loop reaches the first r_2 frame and the second skips every consecutive r_2
        // frame, so element is the frame just past them.
        while (stackTrace[index].className != name) index++
        while (stackTrace[index].className == name) index++
        val element = stackTrace[index]
        // Example: class a.B, method m and paramName "x" give "Parameter specified as non-null is
        // null: method a.B.m, parameter x".
        val message = "Parameter specified as non-null is null: method " + element.className + "." +
            element.methodName + ", parameter " + paramName
        val e = NullPointerException(message)
        r_2.h(e, r_2::class.java.name)
        throw e
    }
}

fun takeUrlAndApply(
    builder: HttpRequestBuilder,
    url: Url,
    block: (HttpRequestBuilder) -> Unit,
    target: HttpRequestBuilder,
) {
    // The URL is copied into builder, but the block is applied to target, which may be a different
    // builder.
    builder.url.takeFrom(url)
    block(target)
}
