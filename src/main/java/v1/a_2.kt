package v1

/** androidx.credentials' FrameworkClassParsingException: an error type it cannot map. */
class a_2 : Exception()
