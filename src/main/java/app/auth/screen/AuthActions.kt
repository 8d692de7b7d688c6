package app.auth.screen

import app.callback.CallbackDispatcher
import app.callback.ViewActionFunction

// The login and register screens' actions whose bodies stand in the multi-case classes: each runs
// its case on the model.

/** Checks the login form, then signs in (ViewActionFunction case 4). */
fun AuthViewModel.signIn() {
    ViewActionFunction(0, this, AuthViewModel::class.java, "signIn", "signIn()V", 0, 4).invoke()
}

/** Checks the register form and its captcha token, then registers (ViewActionFunction case 5). */
fun AuthViewModel.signUp() {
    ViewActionFunction(0, this, AuthViewModel::class.java, "signUp", "signUp()V", 0, 5).invoke()
}

/** The register form's display name (CallbackDispatcher case 7). */
fun AuthViewModel.setName(name: String) {
    CallbackDispatcher(1, this, AuthViewModel::class.java, "setName", "setName(Ljava/lang/String;)V", 0, 7).invoke(name)
}
