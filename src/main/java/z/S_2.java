package z;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** foundation-layout's RowScope.weight as the shrinker left it: [b] is Modifier.weight(1f) in a Row. */
public final class S_2 {
    private S_2() {}

    public static Modifier b() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
    }
}
