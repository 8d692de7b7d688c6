package app.player.ui;

import A5.a_2;
import A5.p;
import R.d_2;
import R.m_2;
import app.movie.ui.MovieDetailComponents;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** Re-invokes {@code showPlayerMenu} with the captured arguments when its scope recomposes. */
public final class PlayerMenuRestartLambda implements p {

    public final String title;
    public final a_2 onBack;
    public final a_2 onSpeed;
    public final a_2 onSleepTimer;
    public final a_2 onSubtitles;
    public final a_2 onAudio;
    public final a_2 onServer;
    public final a_2 onEpisodes;
    public final boolean showEpisodes;
    public final Modifier modifier;
    /**
     * A single flag word, since showPlayerMenu takes one flags int after the composer.
     */
    public final int changedFlags;

    public PlayerMenuRestartLambda(String title, a_2 onBack,
            a_2 onSpeed, a_2 onSleepTimer,
            a_2 onSubtitles, a_2 onAudio,
            a_2 onServer, a_2 onEpisodes,
            boolean showEpisodes, Modifier modifier, int changedFlags) {
        this.title = title;
        this.onBack = onBack;
        this.onSpeed = onSpeed;
        this.onSleepTimer = onSleepTimer;
        this.onSubtitles = onSubtitles;
        this.onAudio = onAudio;
        this.onServer = onServer;
        this.onEpisodes = onEpisodes;
        this.showEpisodes = showEpisodes;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg1 must be a non-null Integer, or the cast below throws; only the composer is used
        // from the arguments.
        m_2 composer = (m_2) arg0;
        ((Integer) arg1).getClass();
        // Bit 0 is set before d_2.Z; for example, 0 becomes 1 and 6 becomes 7.
        int changed = d_2.Z(changedFlags | 1);
        // Several a_2 slots sit next to each other, so a reordering here still compiles. The order
        // must match showPlayerMenu, with modifier before composer.
        MovieDetailComponents.showPlayerMenu(
                title,
                onBack,
                onSpeed,
                onSleepTimer,
                onSubtitles,
                onAudio,
                onServer,
                onEpisodes,
                showEpisodes,
                modifier,
                composer,
                changed
        );
        return Unit.INSTANCE;
    }
}
