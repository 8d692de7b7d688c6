package C1

import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.emoji2.text.DefaultEmojiCompatConfig

/** emoji2's DefaultEmojiCompatConfigHelper_API28, which reads the signing certificates. */
class d_2(id: Int, flag: Boolean) : A6.a_2(id, flag) {
    override fun q(packageManager: PackageManager, packageName: String): Array<Signature> =
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28().getSigningSignatures(packageManager, packageName)
}
