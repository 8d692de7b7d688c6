package app.format.formatter

/** kotlinx-datetime's formatter structure: the constant [text] a format piece prints (empty for none). */
class FormatterStructure(val text: String = "")
