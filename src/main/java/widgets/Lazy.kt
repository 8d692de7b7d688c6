package widgets

import R.composeIn
import R.m_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import ui.theme.Spacing

/**
 * A list whose rows (each item as text) call [onSelect] with their item, and a last row that
 * closes it ([onDismiss]), as compiled-form code calls it (restarted by ScreenActionLambda).
 */
fun SelectableList(items: List<*>, onSelect: (Any?) -> Any?, onDismiss: () -> Any?, composer: m_2, changed: Int) = composeIn(composer) {
    LazyColumn {
        items(items) { item ->
            Text(item.toString(), Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(Spacing.md))
        }
        item { Text("Đóng", Modifier.fillMaxWidth().clickable { onDismiss() }.padding(Spacing.md)) }
    }
}
