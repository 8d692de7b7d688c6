package androidx.fragment.app

/** androidx.fragment's Fragment, under its shrunk name. */
typealias F_2 = Fragment
