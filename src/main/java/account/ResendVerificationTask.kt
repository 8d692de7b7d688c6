package account

import app.profile.ProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that ViewActionFunction's resend case starts once it has set the in-flight flag. */
class ResendVerificationTask(
    private val vm: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.resendVerification()
}
