/*
 * Adapts a one-argument movie handler to Function0 by capturing it together with a MovieDto;
 * invoke passes that movie, drops the handler's result and returns Unit.INSTANCE.
 */
package app.actor;

import com.valberen.mobile.api.dto.MovieDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MovieClickLambda implements Function0 {

    public final int variant;
    public final Function1 onMovieClick;
    public final MovieDto movie;

    public MovieClickLambda(Function1 onClick, MovieDto movie, int variant) {
        this.variant = variant;
        this.onMovieClick = onClick;
        // The movie is fixed here, so each invoke reports this same object.
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        // Every variant forwards the movie to the click handler.
        onMovieClick.invoke(movie);
        return Unit.INSTANCE;
    }
}
