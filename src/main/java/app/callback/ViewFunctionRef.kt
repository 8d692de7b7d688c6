package app.callback

import android.view.View
import app.detail.ReportComment
import app.detail.DetailViewModel

/**
 * Bound three-argument function reference; [actionId] selects which action runs on the bound `receiver`.
 */
class ViewFunctionRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String, sig: String, flags: Int, val actionId: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (actionId) {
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
