package o5

/** kotlin.coroutines' Continuation, as the shrunk Java code types the hidden parameter of a suspend function. */
interface c_2<in T> : kotlin.coroutines.Continuation<T>
