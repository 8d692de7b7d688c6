/*
 * Handles the three-argument comment report callback. invoke casts its arguments to a comment id,
 * a reason and an optional description, then launches a ReportComment task on the bound
 * DetailViewModel.
 */
package app.callback

import android.view.View
import app.detail.ReportComment
import app.detail.DetailViewModel
import kotlinx.coroutines.launch

/**
 * Bound three-argument function reference; [actionId] selects which action runs on the bound `receiver`.
 */
class ViewFunctionRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String, sig: String, flags: Int, val actionId: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // There is no per-id branch, so every actionId reports a comment.
        when (actionId) {
            else -> {
                val commentId = first as String
                val reason = second as String
                // Only the description may be null; a null comment id or reason fails its cast.
                val description = third as String?
                val vm = receiver as DetailViewModel
                android.support.v4.media.session.b_2.H(vm).launch(
                    block = ReportComment(vm, commentId, reason, description, null),
                )
                return Unit
            }
        }
    }
}
