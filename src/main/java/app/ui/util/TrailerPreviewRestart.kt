package app.ui.util

import androidx.compose.ui.Modifier

/** The restart block TrailerPreview leaves in its scope (kind 5): it runs the preview again with the same arguments. */
class TrailerPreviewRestart(
    private val trailerUrl: Any?,
    private val thumbnailUrl: Any?,
    private val title: Any?,
    private val modifier: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        TrailerPreview(trailerUrl as String, thumbnailUrl as String?, title as String?, modifier as Modifier, R.q_2.of(composer!!), R.d_2.Z(changed or 1))
        return Unit
    }
}
