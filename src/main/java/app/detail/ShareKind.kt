package app.detail

/** What a share target does: hand the text to the system's share sheet, or copy the link. */
enum class ShareKind { SEND, COPY_LINK }
