package d0;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose ui's materializeModifier, which a Layout runs on its modifier before setting it on the node. */
public final class a_2 {
    private a_2() {}

    public static Modifier d(R.q_2 composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer.composer, modifier);
    }
}
