package composable

/** Compose's ComposableLambdaImpl, as the list builders name it. */
typealias TrackedLambda = Z.a_2
