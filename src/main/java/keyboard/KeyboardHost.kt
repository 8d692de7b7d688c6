package keyboard

/** Holds the insets [controller] that hides the software keyboard. */
class KeyboardHost(val controller: Any)
