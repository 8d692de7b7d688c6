/*
 * Runs one of several no-argument actions, chosen by caseIndex, on the captured value. Case 2 runs
 * a child placement pass on an App's layout node. It marks every child unplaced, clears alignment
 * usage, places the children, then compares place orders and records alignment usage. Case 9 sends
 * a held WebView back, and case 10 only builds a text describing saved web view state. Case 26
 * groups entries by key into an EntryIndex, and every other index saves a SaveableEntry's value
 * with its saver.
 */
package app.lambda

import android.graphics.Shader
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.geometry.Dimension
import app.maps.HashIndexMap
import app.runtime.EntryIndex
import app.runtime.GroupEntries
import app.runtime.GroupEntry
import app.runtime.JoinedKey
import app.saveable.SaveableEntry
import app.api.ApiConfig
import app.web.WebViewHolder
import core.ui.model.App
import core.ui.model.ComposeModel
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel

/**
 * No-argument function object that runs one of several actions, chosen by [caseIndex],
 * on the [captured] value.
 */
class MultiCaseAction(val caseIndex: Int, val captured: Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when (caseIndex) {
            // Order matters here: place orders are set to Int.MAX_VALUE before placeChildren, so
            // any child still at Int.MAX_VALUE afterwards was not placed in this pass.
            2 -> {
                val delegate = captured as App
                val layout = delegate.layoutDelegate
                layout.placeCounter = 0
                // Remember each child's previous place order and mark it as not yet placed
                val children = layout.node.children()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var i = 0
                    do {
                        val child = (content[i] as ComposeModel).layoutDelegate.measureDelegate
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        child.isPlaced = false
                        if (child.usage == 2) {
                            child.usage = 3
                        }
                    } while (++i < childCount)
                }
                // Alignment usage is cleared before placement, and the last loop copies whatever
                // placement left in usedInLayout into previousUsedInLayout.
                val layoutAfter = delegate.layoutDelegate
                val children2 = layoutAfter.node.children()
                val childCount2 = children2.size
                if (childCount2 > 0) {
                    val content = children2.content
                    var i = 0
                    do {
                        (content[i] as ComposeModel).layoutDelegate.measureDelegate.alignment.usedInLayout = false
                    } while (++i < childCount2)
                }
                delegate.coordinator().result().placeChildren()
                val node = layoutAfter.node
                val children3 = node.children()
                val childCount3 = children3.size
                if (childCount3 > 0) {
                    val content = children3.content
                    var i = 0
                    do {
                        val child = content[i] as ComposeModel
                        // A child whose order moved, for example from 0 to 1, invalidates the
                        // parent's order and requests layout, and one left at Int.MAX_VALUE is
                        // also marked not placed.
                        if (child.layoutDelegate.measureDelegate.previousPlaceOrder != child.placeOrder()) {
                            node.invalidateOrder()
                            node.requestLayout()
                            if (child.placeOrder() == Int.MAX_VALUE) {
                                child.layoutDelegate.measureDelegate.markNotPlaced()
                            }
                        }
                    } while (++i < childCount3)
                }
                val children4 = node.children()
                val childCount4 = children4.size
                if (childCount4 > 0) {
                    val content = children4.content
                    var i = 0
                    do {
                        val alignment = (content[i] as ComposeModel).layoutDelegate.measureDelegate.alignment
                        alignment.previousUsedInLayout = alignment.usedInLayout
                    } while (++i < childCount4)
                }
                Unit
            }
            // A null holder makes this a no-op through the safe call.
            9 -> {
                (captured as WebViewHolder?)?.let { it.webView.goBack() }
                Unit
            }
            // Only returns the text, and a missing key appears as "null" because string
            // concatenation converts null that way.
            10 -> {
                "WebViewStateSaver Restore: ${(captured as Map<*, *>).let { "" + it["pagetitle"] + ", " + it["lastloaded"] + ", " + it["scrollOffset"] + ", " + it["bundle"] }}"
            }
            // For entries with keys A, B, A, key A ends up holding the list [first, third] and B
            // holds its single entry; a fourth A would be appended to that same list.
            26 -> {
                // Indexes entries by key; entries sharing a key are collected into one list
                val groups = captured as GroupEntries
                val index = HashIndexMap(groups.entries.size)
                val entries = groups.entries
                val count = entries.size
                for (i in 0 until count) {
                    val entry = entries[i] as GroupEntry
                    var value: Any = entry
                    val objectKey = entry.objectKey
                    val keyValue = entry.key
                    // When objectKey is non-null the lookup key is a JoinedKey of key and
                    // objectKey, otherwise the plain key.
                    val key: Any = if (objectKey != null) {
                        JoinedKey(keyValue, entry.objectKey)
                    } else {
                        keyValue
                    }
                    // A negative slot means the key is absent, and slot.inv() gives the insert
                    // position, so -4 becomes 3.
                    val slot = index.findIndex(key)
                    val absent = slot < 0
                    val existing = if (absent) null else index.values[slot]
                    // A second entry under a key turns the stored single entry into a two-element
                    // list, and later entries are added to that list.
                    if (existing != null) {
                        value = if (existing is MutableList<*>) {
                            val list = existing as MutableList<Any?>
                            list.add(value)
                            list
                        } else {
                            mutableListOf(existing, value)
                        }
                    }
                    if (absent) {
                        val insertAt = slot.inv()
                        index.keys[insertAt] = key
                        index.values[insertAt] = value
                    } else {
                        index.values[slot] = value
                    }
                }
                EntryIndex(index)
            }
            else -> {
                // A null value throws IllegalArgumentException, and otherwise the saver's result
                // for this entry and value is returned.
                val entry = captured as SaveableEntry
                val saver = entry.saver
                val value = entry.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(entry, value)
            }
        }
}
