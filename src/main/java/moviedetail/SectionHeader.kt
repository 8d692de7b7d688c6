package moviedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Known only as a case of app.actor.ScreenContentLambda, which passes it a modifier alone; it shows nothing. */
@Composable
fun SectionHeader(modifier: Modifier) = Unit
