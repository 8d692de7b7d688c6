package account

import app.profile.ChangePasswordScreenModel
import app.profile.ChangePasswordState
import app.profile.submitPasswordChange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that ViewActionFunction's password check starts: sends the change for the checked [state]. */
class ChangePasswordTask(
    private val vm: ChangePasswordScreenModel,
    private val state: ChangePasswordState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.submitPasswordChange(state)
}
