package account

import app.profile.EditProfileModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that ViewActionFunction's name check starts: saves the checked, trimmed [name]. */
class SaveProfileTask(
    private val vm: EditProfileModel,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.saveProfile(name)
}
