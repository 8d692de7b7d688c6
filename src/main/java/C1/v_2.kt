package C1

import android.content.Context
import androidx.core.provider.FontRequest

/** emoji2's FontRequestMetadataLoader: the context and font request the downloadable emoji font is loaded with. */
class v_2(@JvmField val context: Context, @JvmField val request: FontRequest)
