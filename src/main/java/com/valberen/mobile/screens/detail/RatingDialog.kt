/*
 * Shows ScreenLambda's rating content inside a dialog surface. The star count is held in state
 * shared with that content.
 */
package com.valberen.mobile.screens.detail

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.detail.ScreenLambda
import ui.theme.Corners

/** The rating screen (ScreenLambda's variant 0) in a dialog, starting from the user's [initialStars]. */
@Composable
fun RatingDialog(initialStars: Int?, onDismiss: () -> Unit, onSubmit: (Int) -> Unit) {
    // The count starts at initialStars, or 0 when it is null. remember has no key, so a later
    // change of initialStars does not reset it.
    val rating = remember { mutableIntStateOf(initialStars ?: 0) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(Corners.large), color = MaterialTheme.colorScheme.surface) {
            // ScreenLambda builds a function that is invoked at once to draw the content.
            ScreenLambda(rating, onDismiss, onSubmit, 0)()
        }
    }
}
