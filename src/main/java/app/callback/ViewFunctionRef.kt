package app.callback

import C0.C_2
import C0.T_2
import android.view.View
import app.detail.ReportComment
import app.detail.DetailViewModel

/**
 * Bound three-argument function reference; [actionId] selects which action runs on the bound `receiver`.
 */
class ViewFunctionRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String, sig: String, flags: Int, val actionId: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (actionId) {
            0 -> {
                // A non-null first argument is rejected, and this branch reads only p2 and p3.
                if (p1 != null) {
                    throw ClassCastException()
                }
                val size = (p2 as j0.f_2).a
                @Suppress("UNCHECKED_CAST")
                val drawDecoration = p3 as (Any?) -> Unit
                val view: View = receiver as C_2
                // Shadow density follows the host view's display metrics and font scale
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val shadowDensity = W0.c_2(density, fontScale)
                val shadowBuilder = g0.a_2(shadowDensity, size, drawDecoration)
                return T_2.a.a(view, null, shadowBuilder)
            }
            1 -> {
                val context = p3 as o5.h_2
                // Throws NullPointerException when the receiver's k is null.
                val onUndeliveredElement = (receiver as O5.k_2).k!!
                R5.a_2.a(onUndeliveredElement, p2, context)
                return Unit
            }
            2 -> {
                val result = (p2 as O5.s_2).a
                val context = p3 as o5.h_2
                val onUndeliveredElement = (receiver as O5.k_2).k!!
                // Throws NullPointerException if O5.s_2.a yields null for result.
                val element = O5.s_2.a(result)!!
                R5.a_2.a(onUndeliveredElement, element, context)
                return Unit
            }
            else -> {
                // The third argument may be null, but the first two may not.
                val first = p1 as String
                val second = p2 as String
                val third = p3 as String?
                val vm = receiver as DetailViewModel
                M5.D_2.y(
                    android.support.v4.media.session.b_2.H(vm),
                    null,
                    null,
                    ReportComment(vm, first, second, third, null),
                    3
                )
                return Unit
            }
        }
    }
}
