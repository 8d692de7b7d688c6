/*
 * Holds the arguments of one MovieDetailComponents.showPlayerMenu call: the title, seven Function0
 * callbacks, the showEpisodes switch, the modifier and one flag word. It makes that call again
 * each time invoke runs. invoke reads the composer from its first argument and forces bit 0 of the
 * flag word. It then passes everything back to showPlayerMenu and returns Unit.INSTANCE.
 */
package app.player.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import R.d_2;
import R.m_2;
import app.movie.ui.MovieDetailComponents;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** Re-invokes {@code showPlayerMenu} with the captured arguments when its scope recomposes. */
public final class PlayerMenuRestartLambda implements Function2 {

    public final String title;
    public final Function0 onBack;
    public final Function0 onSpeed;
    public final Function0 onSleepTimer;
    public final Function0 onSubtitles;
    public final Function0 onAudio;
    public final Function0 onServer;
    public final Function0 onEpisodes;
    public final boolean showEpisodes;
    public final Modifier modifier;
    /**
     * The only flag word this class keeps. invoke sets its bit 0 before passing it to d_2.Z.
     */
    public final int changedFlags;

    public PlayerMenuRestartLambda(String title, Function0 onBack,
            Function0 onSpeed, Function0 onSleepTimer,
            Function0 onSubtitles, Function0 onAudio,
            Function0 onServer, Function0 onEpisodes,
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
        // A non-m_2 arg0 or a non-Integer arg1 throws ClassCastException, and a null arg1 throws
        // NullPointerException. The value of arg1 is not used.
        m_2 composer = (m_2) arg0;
        ((Integer) arg1).getClass();
        // For example, a changedFlags of 0b110 reaches d_2.Z as 0b111.
        int changed = d_2.Z(changedFlags | 1);
        // Several Function0 slots sit next to each other, so a reordering here still compiles. The order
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
