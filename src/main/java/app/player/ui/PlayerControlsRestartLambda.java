package app.player.ui;

import kotlin.jvm.functions.*;
import R.d_2;
import R.m_2;
import app.movie.ui.MovieDetailComponents;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** Re-invokes {@code PlayerControls} with the captured arguments when its scope recomposes. */
public final class PlayerControlsRestartLambda implements Function2 {

    public final String title;

    public final boolean isPlaying;

    public final boolean isBuffering;

    public final boolean isLocked;

    public final boolean isMuted;

    public final long positionMs;

    public final long durationMs;

    public final boolean isLandscape;

    public final Function0 onPlayPause;

    public final Function1 onSeek;

    public final Function0 onRewind;

    public final Function0 onForward;

    public final Function0 onToggleOrientation;

    public final Function0 onToggleLock;

    public final Function0 onBack;

    public final Function0 onSpeed;

    public final Function0 onSleepTimer;

    public final Function0 onSubtitles;

    public final Function0 onAudio;

    public final Function0 onServer;

    public final Function0 onToggleMute;

    public final Function0 onEpisodes;

    public final Function0 onPrevious;

    public final Function0 onNext;

    public final Function0 onMore;

    public final boolean hasPrevious;

    public final boolean hasNext;

    public final boolean showEpisodes;

    public final Modifier modifier;

    public final int changedFlags;

    public final int changedFlags1;

    public final int changedFlags2;

    /**
     * Stores every argument as given, with no checks; nulls reach PlayerControls unchanged when
     * the lambda is invoked.
     */
    public PlayerControlsRestartLambda(String title, boolean isPlaying, boolean isBuffering, boolean isLocked, boolean isMuted,
            long positionMs, long durationMs, boolean isLandscape, Function0 onPlayPause,
            Function1 onSeek, Function0 onRewind,
            Function0 onForward, Function0 onToggleOrientation, Function0 onToggleLock,
            Function0 onBack, Function0 onSpeed,
            Function0 onSleepTimer, Function0 onSubtitles,
            Function0 onAudio, Function0 onServer,
            Function0 onToggleMute, Function0 onEpisodes, Function0 onPrevious,
            Function0 onNext, Function0 onMore, boolean hasPrevious,
            boolean hasNext, boolean showEpisodes, Modifier modifier,
            int changedFlags, int changedFlags1, int changedFlags2) {
        this.title = title;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.isLocked = isLocked;
        this.isMuted = isMuted;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.isLandscape = isLandscape;
        this.onPlayPause = onPlayPause;
        this.onSeek = onSeek;
        this.onRewind = onRewind;
        this.onForward = onForward;
        this.onToggleOrientation = onToggleOrientation;
        this.onToggleLock = onToggleLock;
        this.onBack = onBack;
        this.onSpeed = onSpeed;
        this.onSleepTimer = onSleepTimer;
        this.onSubtitles = onSubtitles;
        this.onAudio = onAudio;
        this.onServer = onServer;
        this.onToggleMute = onToggleMute;
        this.onEpisodes = onEpisodes;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onMore = onMore;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
        this.showEpisodes = showEpisodes;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Bit 0 is forced on only in the first flag word; changedFlags1 and changedFlags2 go to
        // d_2.Z as stored. For example, changedFlags 0b100 becomes 0b101 before Z.
        // arg1 must be an Integer: the cast on the next line throws ClassCastException otherwise,
        // and a null arg1 throws NullPointerException. Its value is not used further.
        m_2 composer = (m_2) arg0;
        ((Integer) arg1).getClass();
        int changed = d_2.Z(changedFlags | 1);
        int changed1 = d_2.Z(changedFlags1);
        int changed2 = d_2.Z(changedFlags2);
        // Arguments follow PlayerControls' parameter order, with the composer after modifier and the
        // three flag words last. Many slots share the type a_2, so swapping two of them still
        // compiles; keep this order in step with PlayerControls.
        MovieDetailComponents.PlayerControls(
                title,
                isPlaying,
                isBuffering,
                isLocked,
                isMuted,
                positionMs,
                durationMs,
                isLandscape,
                onPlayPause,
                onSeek,
                onRewind,
                onForward,
                onToggleOrientation,
                onToggleLock,
                onBack,
                onSpeed,
                onSleepTimer,
                onSubtitles,
                onAudio,
                onServer,
                onToggleMute,
                onEpisodes,
                onPrevious,
                onNext,
                onMore,
                hasPrevious,
                hasNext,
                showEpisodes,
                modifier,
                composer,
                changed,
                changed1,
                changed2
        );
        // Every call returns the same Unit.INSTANCE value, whatever PlayerControls did.
        return Unit.INSTANCE;
    }
}
