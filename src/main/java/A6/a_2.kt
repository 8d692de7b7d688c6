package A6

import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.emoji2.text.DefaultEmojiCompatConfig

/**
 * emoji2's DefaultEmojiCompatConfigHelper: [q] reads a package's signing signatures. The two
 * constructor values are the shrinker's merged-class id and flag; the helper does not use them.
 */
open class a_2(id: Int, flag: Boolean) {
    open fun q(packageManager: PackageManager, packageName: String): Array<Signature> =
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper().getSigningSignatures(packageManager, packageName)
}
