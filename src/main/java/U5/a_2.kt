package U5

import M5.D_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

/**
 * Registers a timeout clause with a select: a timeout that is not positive selects at once,
 * otherwise an action is scheduled to run after the timeout.
 */
class a_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The casts throw unless the arguments are a b_2 clause and a select instance.
        val clause = p1 as b_2
        val instance = p2 as SelectInstance<*>
        val timeMillis = clause.a
        // A zero or negative timeout selects at once by setting n to Unit, and nothing is
        // scheduled.
        if (timeMillis <= 0L) {
            (instance as SelectImplementation<*>).n = Unit
        } else {
            val action = N5.d_2(instance, 2, clause)
            val select = instance as SelectImplementation<*>
            val context = select.j
            // The result of scheduling the action after timeMillis is kept in l.
            select.l = D_2.o(context).s(timeMillis, action, context)
        }
        return Unit
    }

    companion object {
        /**
         * Shared registration function for b_2 clauses; arity 3 matches invoke.
         */
        @JvmField
        val j = a_2(3, b_2::class.java, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
