package app.detail

import app.callback.CallbackDispatcher
import app.callback.ViewActionFunction
import app.callback.ViewFunctionRef
import app.movie.MovieDetailScreen
import app.player.ui.DispatchLambda

// The detail model's actions, each running its case of the shared callback classes.

/** Loads the movie of the detail screen [screen] (DispatchLambda 7). */
fun DetailViewModel.load(screen: MovieDetailScreen) {
    DispatchLambda(this, 7, screen).invoke()
}

/** Adds the movie to the watchlist or takes it off, for a signed-in user (ViewActionFunction 10). */
fun DetailViewModel.toggleBookmark() {
    ViewActionFunction(0, this, DetailViewModel::class.java, "toggleBookmark", "toggleBookmark()V", 0, 10).invoke()
}

/** Opens the rating dialog for a signed-in user (ViewActionFunction 11). */
fun DetailViewModel.openRatingDialog() {
    ViewActionFunction(0, this, DetailViewModel::class.java, "openRatingDialog", "openRatingDialog()V", 0, 11).invoke()
}

/** Closes the rating dialog (ViewActionFunction 9). */
fun DetailViewModel.closeRatingDialog() {
    ViewActionFunction(0, this, DetailViewModel::class.java, "closeRatingDialog", "closeRatingDialog()V", 0, 9).invoke()
}

/** Clears the message a post or a report left (ViewActionFunction 8). */
fun DetailViewModel.clearCommentError() {
    ViewActionFunction(0, this, DetailViewModel::class.java, "clearCommentError", "clearCommentError()V", 0, 8).invoke()
}

/** Sends the user's [stars] (CallbackDispatcher 18). */
fun DetailViewModel.rate(stars: Int) {
    CallbackDispatcher(1, this, DetailViewModel::class.java, "rate", "rate(I)V", 0, 18).invoke(stars)
}

/** Shows [tab], loading the related movies or the comments the first time (CallbackDispatcher 19). */
fun DetailViewModel.selectTab(tab: DetailTab) {
    CallbackDispatcher(1, this, DetailViewModel::class.java, "selectTab", "selectTab(Lapp/detail/DetailTab;)V", 0, 19).invoke(tab)
}

/** Shows or hides the replies of [commentId], loading them the first time (CallbackDispatcher 16). */
fun DetailViewModel.toggleReplies(commentId: String) {
    CallbackDispatcher(1, this, DetailViewModel::class.java, "toggleReplies", "toggleReplies(Ljava/lang/String;)V", 0, 16).invoke(commentId)
}

/** Posts [content] as a comment on the movie (CallbackDispatcher 17). */
fun DetailViewModel.submitComment(content: String) {
    CallbackDispatcher(1, this, DetailViewModel::class.java, "submitComment", "submitComment(Ljava/lang/String;)V", 0, 17).invoke(content)
}

/** Reports the comment [commentId] for [reason] (ViewFunctionRef's report case). */
fun DetailViewModel.reportComment(commentId: String, reason: String, description: String?) {
    ViewFunctionRef(3, this, DetailViewModel::class.java, "reportComment", "reportComment(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 3)
        .invoke(commentId, reason, description)
}
