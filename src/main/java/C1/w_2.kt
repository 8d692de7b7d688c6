package C1

import androidx.emoji2.text.FontRequestEmojiCompatConfig

/** emoji2's FontRequestEmojiCompatConfig, built on the loader's context and font request. */
class w_2(loader: v_2) : FontRequestEmojiCompatConfig(loader.context, loader.request)
