package z;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** foundation-layout's maybeCachedBoxMeasurePolicy, which an inlined Box lays its children out with, and [a] the empty Box(modifier). */
public final class o_2 {
    private o_2() {}

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content, run in the caller's composer. */
    public static void a(Modifier modifier, R.m_2 composer, int changed) {
        BoxKt.Box(modifier, ((R.q_2) composer).composer, changed);
    }
}
