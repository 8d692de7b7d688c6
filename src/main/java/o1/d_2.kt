package o1

import android.view.accessibility.AccessibilityNodeInfo

/** androidx.core's AccessibilityNodeInfoCompat: [a] is the wrapped framework node info. */
class d_2(@JvmField val a: AccessibilityNodeInfo)
