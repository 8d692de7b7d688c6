package plan

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.player.ui.ScreenLambda
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * A plan or feature that is not offered yet (premium, downloads): its title, what it will be, and
 * the way back. The body is the compiled "coming soon" screen, ScreenLambda's kind 1.
 */
class PlanInfo(val title: String, val description: String) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val body = remember(navigator) { ScreenLambda(this, 1, r3.a_2.of(navigator)) }
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            body(R.q_2.of(currentComposer), 0)
        }
    }
}
