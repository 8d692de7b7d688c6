package app.callback

import kotlinx.coroutines.flow.MutableStateFlow

/** MutableStateFlow.compareAndSet under its renamed name. */
fun <T> MutableStateFlow<T>.g(expect: T, update: T): Boolean = compareAndSet(expect, update)
