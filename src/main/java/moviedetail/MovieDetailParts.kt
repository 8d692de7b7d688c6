package moviedetail

import androidx.compose.runtime.Composable

// Parts known only as cases of app.actor.ScreenContentLambda, the lambda that reruns a part's
// Content when its inputs change. Nothing in the program makes one or says what it holds, so each
// has its Content alone and shows nothing.

class GenreRowContent {
    @Composable
    fun Content() = Unit
}

class CastRowContent {
    @Composable
    fun Content() = Unit
}

class RatingContent {
    @Composable
    fun Content() = Unit
}

class ReviewContent {
    @Composable
    fun Content() = Unit
}

class PosterContent {
    @Composable
    fun Content() = Unit
}

class TrailerContent {
    @Composable
    fun Content() = Unit
}
