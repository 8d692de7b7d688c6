package app.picker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.io.ByteArrayOutputStream

/**
 * Opens the system's image picker; the picked image reaches [onPicked] as JPEG bytes (the avatar
 * upload labels its bytes image/jpeg). A cancelled pick, or a file that is not an image, gives
 * nothing.
 */
@Composable
fun rememberPickerLauncher(onPicked: (ByteArray) -> Unit): () -> Unit {
    val resolver = LocalContext.current.contentResolver
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val bytes = uri?.let { resolver.openInputStream(it)?.use { input -> input.readBytes() } } ?: return@rememberLauncherForActivityResult
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@rememberLauncherForActivityResult
        val jpeg = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
        onPicked(jpeg.toByteArray())
    }
    return { launcher.launch("image/*") }
}
