package n1

import k5.m_2

/** Kotlin's `lazy(initializer)`. */
object r0_2 {
    @JvmStatic
    fun Q(initializer: () -> Any?): m_2 {
        val value = lazy(initializer)
        return object : m_2 {
            override fun getValue(): Any? = value.value
        }
    }
}
