package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that builds the duration rows and posts them to the view model's result.
 */
class EditSoundLoader(
    private val viewModel: EditSoundViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // postValue, not setValue, since this may run off the main thread; of quick posts, only
        // the last is delivered.
        viewModel.result.postValue(SelectionResult(viewModel.durations()))
    }
}
