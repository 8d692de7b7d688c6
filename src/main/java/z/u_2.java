package z;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** foundation-layout's columnMeasurePolicy, which an inlined Column lays its children out with. */
public final class u_2 {
    private u_2() {}

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, R.m_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, ((R.q_2) composer).composer, changed);
    }
}
