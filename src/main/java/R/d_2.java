package R;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/** Compose runtime's functions as compiled-form code calls them: Updater.set and updateChangedFlags. */
public final class d_2 {
    private d_2() {}

    /** Updater.set(value, setter) of a node being composed: applied when inserting or when the value changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void V(Function2 setter, q_2 composer, Object value) {
        if (composer.composer.getInserting() || !java.util.Objects.equals(composer.composer.rememberedValue(), value)) {
            composer.composer.updateRememberedValue(value);
            composer.composer.apply(value, setter);
        }
    }

    /** updateChangedFlags(flags): a restart lambda's changed bits as the composable expects them again. */
    public static int Z(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
