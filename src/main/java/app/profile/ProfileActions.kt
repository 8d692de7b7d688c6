package app.profile

import app.callback.CallbackDispatcher
import app.callback.ViewActionFunction

// The profile models' actions. Their bodies stand in the dispatchers' cases (ViewActionFunction,
// CallbackDispatcher), which the function references below run.

fun ChangePasswordScreenModel.setCurrent(value: String) {
    CallbackDispatcher(1, this, ChangePasswordScreenModel::class.java, "setCurrent", "setCurrent(Ljava/lang/String;)V", 0, 20)(value)
}

fun ChangePasswordScreenModel.setNew(value: String) {
    CallbackDispatcher(1, this, ChangePasswordScreenModel::class.java, "setNew", "setNew(Ljava/lang/String;)V", 0, 21)(value)
}

fun ChangePasswordScreenModel.setConfirm(value: String) {
    CallbackDispatcher(1, this, ChangePasswordScreenModel::class.java, "setConfirm", "setConfirm(Ljava/lang/String;)V", 0, 22)(value)
}

fun ChangePasswordScreenModel.toggleShowCurrent() {
    ViewActionFunction(0, this, ChangePasswordScreenModel::class.java, "toggleShowCurrent", "toggleShowCurrent()V", 0, 16)()
}

fun ChangePasswordScreenModel.toggleShowNew() {
    ViewActionFunction(0, this, ChangePasswordScreenModel::class.java, "toggleShowNew", "toggleShowNew()V", 0, 17)()
}

fun ChangePasswordScreenModel.toggleShowConfirm() {
    ViewActionFunction(0, this, ChangePasswordScreenModel::class.java, "toggleShowConfirm", "toggleShowConfirm()V", 0, 18)()
}

/** Checks the three fields and, when they pass, sends the change. */
fun ChangePasswordScreenModel.submit() {
    ViewActionFunction(0, this, ChangePasswordScreenModel::class.java, "submit", "submit()V", 0, 19)()
}

fun EditProfileModel.setName(value: String) {
    CallbackDispatcher(1, this, EditProfileModel::class.java, "setName", "setName(Ljava/lang/String;)V", 0, 23)(value)
}

/** Checks the name and, when it passes and has changed, saves it. */
fun EditProfileModel.save() {
    ViewActionFunction(0, this, EditProfileModel::class.java, "save", "save()V", 0, 20)()
}

/**
 * The profile page's action [id] as its parts take a callback: 21 clear the avatar error, 22 resend
 * the verification email, 23 check again (reload the profile), 24 dismiss the resend message,
 * 25 toggle dark mode, 26 log out.
 */
fun ProfileViewModel.action(id: Int, name: String): () -> Any? =
    ViewActionFunction(0, this, ProfileViewModel::class.java, name, "$name()V", 0, id).let { case -> callback { case() } }
