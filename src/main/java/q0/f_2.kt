package q0

/** The library class whose instance the shrunk code caches in UiHelpersKt.cachedValue; nothing here reads its members. */
class f_2
