package app.player.ui;

import A5.a_2;
import A5.l_2;
import A5.p;
import R.d_2;
import R.m_2;
import app.movie.ui.MovieDetailComponents;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/** Re-invokes {@code PlayerControls} with the captured arguments when its scope recomposes. */
public final class MovieDetailLambda implements p {

    public final String title;

    public final boolean enabled;

    public final boolean visible;

    public final boolean selected;

    public final boolean loading;

    public final long timeoutMillis;

    public final long durationMillis;

    public final boolean expanded;

    public final a_2 leadingContent;

    public final l_2 onValueChange;

    public final a_2 headerContent;

    public final a_2 onClick;

    public final a_2 onLongClick;

    public final a_2 onDismiss;

    public final a_2 onConfirm;

    public final a_2 placeholderContent;

    public final a_2 supportingContent;

    public final a_2 prefixContent;

    public final a_2 suffixContent;

    public final a_2 trailingContent;

    public final a_2 iconContent;

    public final a_2 actionContent;

    public final a_2 labelContent;

    public final a_2 hintContent;

    public final a_2 errorContent;

    public final boolean isEnabled;

    public final boolean isReadOnly;

    public final boolean isError;

    public final Modifier style;

    public final int changedFlags;

    public final int changedFlags1;

    public final int changedFlags2;

    /**
     * Stores every argument as given, with no checks; nulls reach PlayerControls unchanged when
     * the lambda is invoked.
     */
    public MovieDetailLambda(String title, boolean enabled, boolean visible, boolean selected, boolean loading,
            long timeoutMillis, long durationMillis, boolean expanded, a_2 leadingContent,
            l_2 onValueChange, a_2 headerContent,
            a_2 onClick, a_2 onLongClick, a_2 onDismiss,
            a_2 onConfirm, a_2 placeholderContent,
            a_2 supportingContent, a_2 prefixContent,
            a_2 suffixContent, a_2 trailingContent,
            a_2 iconContent, a_2 actionContent, a_2 labelContent,
            a_2 hintContent, a_2 errorContent, boolean isEnabled,
            boolean isReadOnly, boolean isError, Modifier style,
            int changedFlags, int changedFlags1, int changedFlags2) {
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.loading = loading;
        this.timeoutMillis = timeoutMillis;
        this.durationMillis = durationMillis;
        this.expanded = expanded;
        this.leadingContent = leadingContent;
        this.onValueChange = onValueChange;
        this.headerContent = headerContent;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.placeholderContent = placeholderContent;
        this.supportingContent = supportingContent;
        this.prefixContent = prefixContent;
        this.suffixContent = suffixContent;
        this.trailingContent = trailingContent;
        this.iconContent = iconContent;
        this.actionContent = actionContent;
        this.labelContent = labelContent;
        this.hintContent = hintContent;
        this.errorContent = errorContent;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.isError = isError;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Bit 0 is forced on only in the first flag word; changedFlags1 and changedFlags2 go to
        // d_2.Z as stored. For example, changedFlags 0b100 becomes 0b101 before Z.
        int i = 1;
        // arg1 must be an Integer: the cast on the next line throws ClassCastException otherwise,
        // and a null arg1 throws NullPointerException. Its value is not used further.
        m_2 composer = (m_2) arg0;
        ((Integer) arg1).getClass();
        int changed = d_2.Z(changedFlags | i);
        int changed1 = d_2.Z(changedFlags1);
        int changed2 = d_2.Z(changedFlags2);
        boolean isError = this.isError;
        Modifier style = this.style;
        int param = changed;
        // Arguments follow PlayerControls' parameter order, with the composer after style and the
        // three flag words last. Many slots share the type a_2, so swapping two of them still
        // compiles; keep this order in step with PlayerControls.
        MovieDetailComponents.PlayerControls(
                title,
                enabled,
                visible,
                selected,
                loading,
                timeoutMillis,
                durationMillis,
                expanded,
                leadingContent,
                onValueChange,
                headerContent,
                onClick,
                onLongClick,
                onDismiss,
                onConfirm,
                placeholderContent,
                supportingContent,
                prefixContent,
                suffixContent,
                trailingContent,
                iconContent,
                actionContent,
                labelContent,
                hintContent,
                errorContent,
                isEnabled,
                isReadOnly,
                isError,
                style,
                composer,
                param,
                changed1,
                changed2
        );
        // Every call returns the same Unit.INSTANCE value, whatever PlayerControls did.
        return Unit.INSTANCE;
    }
}
