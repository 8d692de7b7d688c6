package l6

/** kotlinx.serialization's JsonEncoder, under its shrunk name. */
typealias G_2 = kotlinx.serialization.json.JsonEncoder
