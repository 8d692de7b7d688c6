package home

import kotlinx.coroutines.CoroutineScope

/** The coroutine that ViewActionFunction's home refresh starts: reloads the home sections. */
class HomeRefreshTask(
    private val viewModel: HomeViewModel,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
