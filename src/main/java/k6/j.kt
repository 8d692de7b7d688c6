package k6

/** kotlinx.serialization's JsonDecoder, under its shrunk name. */
typealias j = kotlinx.serialization.json.JsonDecoder
