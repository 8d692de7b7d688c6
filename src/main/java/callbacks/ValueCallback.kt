package callbacks

/** A one-argument callback, as the shared lambda classes name it. */
typealias ValueCallback = (Any?) -> Any?
