package app.player.ui;

import A5.a_2;
import A5.p;
import R.d_2;
import R.m_2;
import app.movie.ui.MovieDetailComponents;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** Re-invokes {@code showPlayerMenu} with the captured arguments when its scope recomposes. */
public final class RetryActionLambda implements p {

    public final String title;
    public final a_2 onRetry;
    public final a_2 onCancel;
    public final a_2 leadingContent;
    public final a_2 bodyContent;
    public final a_2 footerContent;
    public final a_2 actionContent;
    public final a_2 iconContent;
    public final boolean isVisible;
    public final Modifier modifier;
    /**
     * A single flag word, since showPlayerMenu takes one flags int after the composer.
     */
    public final int changedFlags;

    public RetryActionLambda(String title, a_2 onRetry,
            a_2 onCancel, a_2 leadingContent,
            a_2 bodyContent, a_2 footerContent,
            a_2 actionContent, a_2 iconContent,
            boolean isVisible, Modifier modifier, int changedFlags) {
        this.title = title;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.leadingContent = leadingContent;
        this.bodyContent = bodyContent;
        this.footerContent = footerContent;
        this.actionContent = actionContent;
        this.iconContent = iconContent;
        this.isVisible = isVisible;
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
        String title = this.title;
        a_2 onRetry = this.onRetry;
        a_2 onCancel = this.onCancel;
        a_2 leadingContent = this.leadingContent;
        a_2 bodyContent = this.bodyContent;
        a_2 footerContent = this.footerContent;
        a_2 actionContent = this.actionContent;
        a_2 iconContent = this.iconContent;
        boolean isVisible = this.isVisible;
        Modifier modifier = this.modifier;
        // Several a_2 slots sit next to each other, so a reordering here still compiles. The order
        // must match showPlayerMenu, with modifier before composer.
        MovieDetailComponents.showPlayerMenu(
                title,
                onRetry,
                onCancel,
                leadingContent,
                bodyContent,
                footerContent,
                actionContent,
                iconContent,
                isVisible,
                modifier,
                composer,
                changed
        );
        return Unit.INSTANCE;
    }
}
