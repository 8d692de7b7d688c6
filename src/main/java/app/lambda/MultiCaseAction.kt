package app.lambda

import android.graphics.Shader
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.brush.ShaderBrushState
import app.editing.TextInputHost
import app.field.FieldScroller
import app.field.FieldState
import app.geometry.Dimension
import app.geometry.Point
import app.graphics.LayerScope
import app.input.InputConnectionHost
import app.input.InputManagerHost
import app.interaction.HttpCall
import app.interaction.ResetState
import app.lazy.SaveableHolder
import app.maps.HashIndexMap
import app.modifier.ElementNode
import app.overview.ApiOverviewContext
import app.picker.ItemSource
import app.picker.ItemSourceAdapter
import app.platform.SessionHolder
import app.platform.VideoPlayer
import app.runtime.EntryIndex
import app.runtime.FrameScheduler
import app.runtime.GroupEntries
import app.runtime.GroupEntry
import app.runtime.JoinedKey
import app.runtime.SchedulerState
import app.runtime.ValueState
import app.saveable.SaveableEntry
import app.saveable.StateRegistry
import app.scroll.ScrollSource
import app.selection.SelectionAnimation
import app.switches.SwitchNode
import app.switches.ToggleHolder
import app.text.AnnotatedTextNode
import app.text.TextNode
import app.api.ApiConfig
import app.web.WebViewHolder
import core.ui.model.App
import core.ui.model.CompatNode
import core.ui.model.ComposeModel
import core.ui.model.Coordinator
import core.ui.model.NodeInvalidator
import core.ui.model.PinchZoom
import core.ui.model.ViewHost
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel

/**
 * No-argument function object that runs one of several actions, chosen by [caseIndex],
 * on the [captured] value.
 */
class MultiCaseAction(val caseIndex: Int, val captured: Any?) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each case casts [captured] (and, for some cases, reads nothing else) to the type that case
     * expects, so a mismatched index and value fails with a ClassCastException.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                // The invalidated flag is cleared before the pending lists are drained.
                val manager = captured as LocalUpdateManager
                manager.invalidated = false
                // A set, so a consumer reached from several keys or from both lists is updated
                // only once, after all keys are walked.
                val toUpdate = HashSet<CompatNode>()
                val removed = manager.removedNodes
                val removedCount = removed.size
                val removedKeys = manager.removedKeys
                if (removedCount > 0) {
                    val removedContent = removed.content
                    var i = 0
                    do {
                        val node = removedContent[i] as ComposeModel
                        // The key lists run parallel to the node lists: the key at index i belongs
                        // to the node at index i, so each pair must be added and cleared together.
                        val key = removedKeys.content[i] as ActionHolder
                        val head = node.nodeChain.head as ElementNode
                        // Only removed nodes whose chain head is still attached are walked;
                        // detached ones are dropped without notifying consumers.
                        if (head.isAttached) {
                            LocalUpdateManager.invalidateConsumers(head, key, toUpdate)
                        }
                    } while (++i < removedCount)
                }
                // Both lists are cleared even when nothing was walked, so the next run starts from
                // empty lists.
                removed.clear()
                removedKeys.clear()
                val inserted = manager.insertedNodes
                val insertedCount = inserted.size
                val insertedKeys = manager.insertedKeys
                if (insertedCount > 0) {
                    val insertedContent = inserted.content
                    var j = 0
                    do {
                        val node = insertedContent[j] as CompatNode
                        val key = insertedKeys.content[j] as ActionHolder
                        if (node.isAttached) {
                            LocalUpdateManager.invalidateConsumers(node, key, toUpdate)
                        }
                    } while (++j < insertedCount)
                }
                inserted.clear()
                insertedKeys.clear()
                // Consumers are updated only after both lists are drained, so each sees the
                // combined removals and insertions.
                for (node in toUpdate) {
                    node.updateConsumer()
                }
                Unit
            }
            1 -> {
                val layout = (captured as ComposeModel).layoutDelegate
                // The lookahead delegate may be null; when present it is flagged the same way as
                // the measure delegate.
                layout.measureDelegate.layoutPending = true
                layout.lookaheadDelegate?.layoutPending = true
                Unit
            }
            2 -> {
                val delegate = captured as App
                val layout = delegate.layoutDelegate
                // Before placement every child gets placeOrder Int.MAX_VALUE, so any child still
                // holding that value afterwards was not placed in this pass.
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
                val layoutAfter = delegate.layoutDelegate
                val children2 = layoutAfter.node.children()
                val childCount2 = children2.size
                if (childCount2 > 0) {
                    val content = children2.content
                    var i = 0
                    do {
                        (content[i] as ComposeModel).layoutDelegate.measureDelegate.alignment.javaClass
                    } while (++i < childCount2)
                }
                // Children are placed only after the reset, so the comparison below is against the
                // order recorded just before.
                delegate.coordinator().result().placeChildren()
                val node = layoutAfter.node
                val children3 = node.children()
                val childCount3 = children3.size
                if (childCount3 > 0) {
                    val content = children3.content
                    var i = 0
                    do {
                        val child = content[i] as ComposeModel
                        // A child whose order changed, e.g. from 2 to 0, makes the parent
                        // invalidate its order and request layout again.
                        if (child.layoutDelegate.measureDelegate.previousPlaceOrder != child.placeOrder()) {
                            node.invalidateOrder()
                            node.requestLayout()
                            // Still at Int.MAX_VALUE means placeChildren skipped this child.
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
                        (content[i] as ComposeModel).layoutDelegate.measureDelegate.alignment.usedInLayout = false
                    } while (++i < childCount4)
                }
                Unit
            }
            3 -> {
                (captured as PinchZoom).apply {
                    host().remeasure(pendingConstraints)
                }
                Unit
            }
            4 -> {
                (captured as Coordinator).wrapped?.invalidateLayer()
                Unit
            }
            5 -> {
                val scope = Coordinator.sharedScope
                (captured as (LayerScope) -> Any?).invoke(scope)
                scope.outline = scope.shape.outlineFor(scope.size, scope.direction, scope.density)
                Unit
            }
            6 -> {
                SaveableHolder(captured as StateRegistry, emptyMap())
            }
            7 -> {
                (captured as VideoPlayer).scope.cancel(null)
                Unit
            }
            8 -> {
                (captured as SessionHolder).session = null
                Unit
            }
            9 -> {
                (captured as WebViewHolder?)?.let { it.webView.goBack() }
                Unit
            }
            10 -> {
                "WebViewStateSaver Restore: ${(captured as Map<*, *>).let { "" + it["pagetitle"] + ", " + it["lastloaded"] + ", " + it["scrollOffset"] + ", " + it["bundle"] }}"
            }
            11 -> {
                (captured as ApiConfig).apply { onToggle.invoke(!enabled) }
                Unit
            }
            12 -> {
                (captured as HttpCall).state.value = ResetState
                Unit
            }
            13 -> {
                (captured as FieldState).snapshot()
            }
            14 -> {
                FieldScroller(captured as ScrollSource, 0.0f)
            }
            15 -> {
                ((captured as InputManagerHost).view as View).context.getSystemService("input_method") as InputMethodManager
            }
            16 -> {
                BaseInputConnection((captured as InputConnectionHost).view, false)
            }
            17 -> {
                (captured as TextNode).let {
                    it.layoutCache = null
                    NodeInvalidator.invalidateDraw(it)
                    NodeInvalidator.invalidateMeasurement(it)
                    NodeInvalidator.invalidateSemantics(it)
                    // The cached layout is dropped first so the following draw, measurement and
                    // semantics passes cannot reuse it.
                    true
                }
            }
            18 -> {
                (captured as AnnotatedTextNode).let {
                    it.layoutCache = null
                    NodeInvalidator.invalidateDraw(it)
                    NodeInvalidator.invalidateMeasurement(it)
                    NodeInvalidator.invalidateSemantics(it)
                    // Same invalidation order as the plain text node.
                    true
                }
            }
            19 -> {
                SelectionAnimation.spec
                Point(((captured as ValueState).value as Point).packed)
            }
            20 -> {
                (captured as ToggleHolder).let { it.checked.value = !(it.checked.value as Boolean) }
                Unit
            }
            21 -> {
                NodeInvalidator.invalidateSemantics(captured as SwitchNode)
                Unit
            }
            22 -> {
                (captured as ApiOverviewContext).resolve(125)
            }
            23 -> {
                ItemSourceAdapter(captured as ItemSource)
            }
            24 -> {
                ((captured as ViewHost).view as View).context.getSystemService("input_method") as InputMethodManager
            }
            25 -> {
                BaseInputConnection((captured as TextInputHost).view, false)
            }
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
                    // When an object key is present, the two keys are joined, so entries that
                    // share a key but differ in object key fall into separate groups.
                    val key: Any = if (objectKey != null) {
                        JoinedKey(keyValue, entry.objectKey)
                    } else {
                        keyValue
                    }
                    // findIndex returns the slot when the key exists and a negative value when
                    // absent; its bitwise inverse is where to insert, e.g. -4 becomes 3.
                    val slot = index.findIndex(key)
                    val absent = slot < 0
                    val existing = if (absent) null else index.values[slot]
                    if (existing != null) {
                        // The first entry for a key is stored alone; the second turns it into a
                        // list of both, and later ones are appended to that list.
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
            27 -> {
                val scheduler = captured as FrameScheduler
                val awaiter = synchronized(scheduler.lock) {
                    // The awaiter is taken while holding the lock; on shutdown or any state
                    // ordered below it, it is dropped and a CancellationException is thrown.
                    val next = scheduler.takeAwaiter()
                    if ((scheduler.state.value as SchedulerState) <= SchedulerState.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume", scheduler.closeCause)
                    }
                    next
                }
                // Resumed outside the lock, so the resumed code never runs while the lock is held;
                // a null awaiter means there was nothing to resume.
                awaiter?.resume(Unit)
                Unit
            }
            28 -> {
                val brushState = captured as ShaderBrushState
                var shader: Shader? = null
                // A shader is built only when the packed size differs from this fixed value and is
                // not empty; otherwise null is returned.
                if ((brushState.size.value as Dimension).packed != 9205357640488583168L) {
                    val size = brushState.size
                    if (!Dimension.isEmpty((size.value as Dimension).packed)) {
                        val packed = (size.value as Dimension).packed
                        shader = brushState.brush.createShader(packed)
                    }
                }
                shader
            }
            else -> {
                val entry = captured as SaveableEntry
                val saver = entry.saver
                // Saving fails with IllegalArgumentException when the entry has no value yet.
                val value = entry.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(entry, value)
            }
        }
}
